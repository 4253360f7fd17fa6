package com.zenvavik.apmanager.jpush;

import android.content.Context;

import com.zenvavik.apmanager.bean.Message;
import com.zenvavik.apmanager.event.Counter;
import com.zenvavik.apmanager.util.ListPrefs;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MessageStore {

    /**
     * 本地消息的存储键名
     */
    private static final String key_messages = "push_message";
    /**
     * 被点击的推送消息。由于点击推送消息需要首先启动SplashActivity， 所以这里通过变量把消息传递给SplashActivity。
     */
    public static Message pendingMessage;

    /**
     * The loop starts at index type rather than 0, so the first type entries (newest first) are
     * skipped.
     */
    public static Message getUnreadMessage(Context context, int type) throws Exception {
        List<Message> messages = getMessages(context);
        if (messages != null) {
            int size = messages.size();
            for (int i = type; i < size; i++) {
                Message item = messages.get(i);
                if (item.isReaded == 0) {
                    return item;
                }
            }
        }
        return null;
    }

    public static List<Message> getMessages(Context context) throws Exception {
        return ListPrefs.getList(context, key_messages, Message.class);
    }

    /**
     * Newest first: the message is inserted at index 0. Then a Counter carrying its msgType is
     * posted on the default EventBus.
     */
    public static void saveMessage(Context pContext, Message pMessage) throws Exception {
        if (pMessage == null) return;
        List<Message> messages = getMessages(pContext);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(0, pMessage);
        ListPrefs.putList(pContext, key_messages, messages);

        Counter counter = new Counter();
        counter.count = pMessage.msgType;
        EventBus.getDefault().post(counter);
    }

    /**
     * Marks only the first entry with a matching id; it writes back only when one matched. pMsgId
     * must not be null.
     */
    public static void markAsRead(Context pContext, String pMsgId) throws Exception {
        List<Message> messages = getMessages(pContext);
        if (messages != null) {
            boolean needSave = false;
            for (int i = 0; i < messages.size(); i++) {
                Message item = messages.get(i);
                if (pMsgId.equals(item.msgId)) {
                    needSave = true;
                    item.isReaded = 1;
                    break;
                }
            }
            if (needSave) {
                ListPrefs.putList(pContext, key_messages, messages);
            }
        }
    }


}
