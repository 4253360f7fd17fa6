/*
 * EventBus message holding a result code. The callbacks here post 3 on probe success and 5 on a
 * send timeout.
 */
package com.zenvavik.apmanager.tool.smartconfig;

public class ConfigEvent {
    public ConfigEvent(int code) {
        this.code = code;
    }

    public int code;
    public ConfigParams config;
}
