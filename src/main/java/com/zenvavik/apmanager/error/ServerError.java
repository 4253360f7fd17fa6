/*
 * A BizException subtype with no fields; each constructor passes straight through to BizException.
 */
package com.zenvavik.apmanager.error;

import com.zenvavik.apmanager.exception.BizException;

public class ServerError extends BizException {
    
    public ServerError() {
        super();
    }

    public ServerError(String detailMessage) {
        super(detailMessage);
    }

}
