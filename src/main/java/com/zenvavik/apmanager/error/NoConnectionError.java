/*
 * A BizException subtype with no state of its own; both constructors simply forward to
 * BizException.
 */
package com.zenvavik.apmanager.error;

import com.zenvavik.apmanager.exception.BizException;

public class NoConnectionError extends BizException {
   
    public NoConnectionError() {
        super();
    }

    public NoConnectionError(String detailMessage) {
        super(detailMessage);
    }

}
