/*
 * Returns a list of messages of a given type, taken either from device storage or from the server
 * depending on the "type" param. For type 5 a successful response is built locally from
 * MessageStore; any other type calls the server with the same params and checks the status code
 * and body. execute2 forwards to getMessageList.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.bean.Message;
import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetMessageListResponse;
import com.zenvavik.apmanager.http.request.response.GetMessageListResponse.ResultEntity;
import com.zenvavik.apmanager.jpush.MessageStore;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class GetMessageList extends ApiCall {
    public GetMessageListResponse getMessageList(Context context, Map<String, Object> params) throws Exception {
        // The cast and unboxing need "type" to be present as an Integer: a missing key gives a
        // NullPointerException and any other value type a ClassCastException.
        int type=(Integer)params.get("type");
        GetMessageListResponse getMessageListResponse;
        // type 5 is served from the locally stored messages
        if (type==5){
            List<Message> messages = MessageStore.getMessages(context);
            ResultEntity resultEntity = new GetMessageListResponse.ResultEntity();
            resultEntity.list = messages;
            int totalSize;
            // A null store result counts as zero messages, so totalSize becomes 0 while list stays
            // null.
            if (messages==null){
                totalSize=0;
            }else{
                totalSize = messages.size();
            }
            resultEntity.totalSize = totalSize;
            getMessageListResponse=new GetMessageListResponse();
            getMessageListResponse.setSuccess(true);
            getMessageListResponse.result = resultEntity;
        }else{
            Response<GetMessageListResponse> response = ApiProvider.getApi().getMessageListByType(params).execute();
            getMessageListResponse = response.body();
            ResponseChecker.checkResponse(response.code(), getMessageListResponse);
        }
        return getMessageListResponse;
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getMessageList(context, params);
    }
}
