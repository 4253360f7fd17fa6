/*
 * A BizException subtype adding nothing; both constructors forward to BizException unchanged.
 */
package com.zenvavik.apmanager.exception;

public class NullDataException extends BizException {
    
    public NullDataException() {
        super();
    }

    public NullDataException(String detailMessage) {
        super(detailMessage);
    }

}
