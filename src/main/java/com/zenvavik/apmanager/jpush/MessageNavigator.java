/*
 * Opens the message detail screen for a Message, passing the message as the "message" extra. A
 * missing url is first filled from the message content via StringUtil.extractUrl.
 */
package com.zenvavik.apmanager.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvavik.apmanager.activity.MessageDetailActivity;
import com.zenvavik.apmanager.bean.Message;
import com.zenvavik.apmanager.util.StringUtil;

public class MessageNavigator {

    public static void openDetail(Context context, Message message) {
        if (message != null) {
            if (TextUtils.isEmpty(message.url)) {
                // Writes to the caller's object, so the extracted url stays on that Message
                // afterwards.
                message.url = StringUtil.extractUrl(message.content);
            }

            Intent messageDetail = new Intent(context, MessageDetailActivity.class);
            // Required because callers such as PushEventHandler start it from a broadcast receiver
            // context, not from an activity.
            messageDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            messageDetail.putExtra("message", message);
            context.startActivity(messageDetail);
        }
    }
}
