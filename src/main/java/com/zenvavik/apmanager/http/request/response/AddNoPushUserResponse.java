/*
 * Empty subclass of CommonResponse; it adds no fields or methods.
 */
package com.zenvavik.apmanager.http.request.response;

public class AddNoPushUserResponse extends CommonResponse {
}
