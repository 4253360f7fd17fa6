/*
 * A BizException subtype with no fields; both constructors forward to BizException unchanged.
 */
package com.zenvavik.apmanager.exception;

public class NotLoggedException extends BizException {

    public NotLoggedException() {
        super();
    }

    public NotLoggedException(String detailMessage) {
        super(detailMessage);
    }

}
