package com.zenvavik.apmanager.http.request.response;

/**
 * Api ClickOk
 **/
public class ClickOkResponse extends CommonResponse {
}
