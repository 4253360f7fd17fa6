/*
 * Runnable that stores one Message through MessageStore.saveMessage on whatever thread runs it.
 * Exceptions are printed and swallowed, so they do not reach the executor.
 */
package com.zenvavik.apmanager.jpush;

import android.content.Context;

import com.zenvavik.apmanager.bean.Message;

class MessageSaveTask implements Runnable {
    final PushEventHandler owner;
    final Context context;
    final Message message;

    MessageSaveTask(PushEventHandler pushEventHandler, Context context, Message message) {
        owner = pushEventHandler;
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            MessageStore.saveMessage(context, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
