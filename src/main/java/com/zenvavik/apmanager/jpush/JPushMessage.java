/*
 * Shape of the extras JSON that PushEventHandler parses; only the url field is read from it.
 */
package com.zenvavik.apmanager.jpush;

import java.io.Serializable;

public class JPushMessage implements Serializable {
    public String url;
}
