/*
 * Response for setting authentication info, with no fields beyond CommonResponse.
 */
package com.zenvavik.apmanager.http.request.response;

public class SetAuthInfoResponse extends CommonResponse{
}
