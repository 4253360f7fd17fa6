/*
 * Response for an SMS code request, adding nothing to CommonResponse.
 */
package com.zenvavik.apmanager.http.request.response;

public class GetSmsCodeResponse extends CommonResponse{
}
