package com.zenvavik.apmanager.http.request.response;

/**
 * Api ChangeDeviceAuth
 **/
public class ChangeDeviceAuthResponse extends CommonResponse {
}
