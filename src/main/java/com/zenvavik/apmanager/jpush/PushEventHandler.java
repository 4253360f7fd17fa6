/*
 * Handles JPush events delivered through JPushReceiver. Each received notification becomes a
 * Message that is saved on TaskExecutor. An opened notification goes straight to the detail
 * screen, or, when the user is not logged in, is parked in MessageStore.pendingMessage while
 * SplashActivity is launched. Connection, custom-message and registration events are accepted and
 * do nothing.
 */
package com.zenvavik.apmanager.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenvavik.apmanager.activity.SplashActivity;
import com.zenvavik.apmanager.bean.Message;
import com.zenvavik.apmanager.task.TaskExecutor;
import com.zenvavik.apmanager.util.DeviceUtil;
import com.zenvavik.apmanager.util.JsonUtil;

public class PushEventHandler implements JPushReceiverListener {

    /**
     * Builds a Message from the notification extras. Fields are filled only when the extras JSON
     * is non-empty; otherwise a blank Message is returned. A JSON parse failure leaves url as an
     * empty string instead of aborting.
     */
    private Message buildMessage(Intent pIntent) {
        Bundle bundle = pIntent.getExtras();
        String msgContent = bundle.getString(JPushInterface.EXTRA_ALERT);
        String msgContent1 = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
        String msgTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);

        Message message = new Message();
        if (!TextUtils.isEmpty(msgContent1)) {
            String url = "";
            try {
                JPushMessage content1 = JsonUtil.fromJson(msgContent1, JPushMessage.class);
                url = content1.url;
            } catch (Exception e) {
            }
            message.content = msgContent;
            message.url = url;
            // New pushes are stored as unread with msgType 5, stamped with the device clock at the
            // moment of handling.
            message.isReaded = 0;
            message.msgType = 5;
            message.title = msgTitle;
            message.gmtCreated = System.currentTimeMillis();
            message.msgId = msgId;
        }
        return message;
    }

    private boolean isLoggedIn(Context context) {
        return DeviceUtil.isLoggedIn(context);
    }

    @Override
    public void onConnectionChange(Context context, Intent intent) {

    }

    @Override
    public void onNotificationOpened(Context pContext, Intent pIntent) {
        Message message = buildMessage(pIntent);
        if (message != null) {
            //判断是否登录
            if (isLoggedIn(pContext)) {
                MessageNavigator.openDetail(pContext, message);
            } else {    //没登录，先跳转到SplashActivity，由SplashActivity完成后续工作。
                // Single static handoff slot: a later logged-out open overwrites any message still
                // pending here.
                MessageStore.pendingMessage = message;
                Intent intent = new Intent(pContext, SplashActivity.class);
                // MAIN plus LAUNCHER makes this the same kind of intent the launcher sends.
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                //必须添加FLAG_ACTIVITY_NEW_TASK, 否则启动失败.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pContext.startActivity(intent);
            }
        }
    }

    /**
     * Runs for every delivered notification, before the user opens it, so stored messages include
     * ones never tapped.
     */
    @Override
    public void onNotificationReceived(Context pContext, Intent pIntent) {
        //收到通知时将其保存到本地
        Message message = buildMessage(pIntent);
        //在异步任务中处理消息的保存
        TaskExecutor.execute(new MessageSaveTask(this, pContext, message));
    }

    @Override
    public void onMessageReceived(Context pContext, Intent pIntent) {

    }

    @Override
    public void onRegistrationId(Context pContext, Intent pIntent) {

    }
}
