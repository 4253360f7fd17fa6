/*
 * Holds an Operator result in a public field that getResult also returns.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.Operator;

/**
 * Api GetOperatorPermission
 **/
public class GetOperatorPermissionResponse extends CommonResponse {

    public Operator result;

    public Operator getResult() {
        return result;
    }
}
