/*
 * Holds a message id and a local-message flag under same-named @MapField keys.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class SetMessageReadParam implements Serializable {

    /**
     * The field is named isLocalMsg, so its accessors are isLocalMsg and setLocalMsg, while the
     * key keeps the is- prefix.
     */
    @MapField(key = "isLocalMsg")
    private boolean isLocalMsg;

    @MapField(key = "msgId")
    private String msgId;

    public String getMsgId() {
        return this.msgId;
    }

    public boolean isLocalMsg() {
        return this.isLocalMsg;
    }

    public void setLocalMsg(boolean isLocalMsg) {
        this.isLocalMsg = isLocalMsg;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
