/*
 * Reads the messages MessageStore keeps on the device and wraps them in a LocalMessageList, with
 * no network request. execute2 forwards to getLocalMessage, which never reads its params argument.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.bean.Message;
import com.zenvavik.apmanager.jpush.MessageStore;
import com.zenvavik.apmanager.service.ApiCall;

import java.util.List;
import java.util.Map;

public class GetLocalMessage extends ApiCall {
    public LocalMessageList getLocalMessage(Context context, Map<String, Object> params) throws Exception {
        LocalMessageList localMessages = new LocalMessageList();
        localMessages.messages=MessageStore.getMessages(context);
        return localMessages;
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getLocalMessage(context, params);
    }

    /**
     * Plain holder for whatever list MessageStore.getMessages returns, so the untyped result is a
     * single object.
     */
    public static class LocalMessageList {
        public List<Message> messages;
    }
}
