/*
 * Common parent for the error types in this group, itself an ApiError; both constructors only
 * forward to ApiError.
 */
package com.zenvavik.apmanager.exception;

import com.zenvavik.apmanager.service.ApiError;

public class BizException extends ApiError {

    public BizException() {
        super();
    }

    public BizException(String detailMessage) {
        super(detailMessage);
    }

}
