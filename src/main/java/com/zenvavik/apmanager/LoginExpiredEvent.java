/*
 * Carries the server's message for a session that is no longer valid. Subscribers of this type
 * receive it from the default bus.
 */
package com.zenvavik.apmanager;

/**
 * Posted on the default bus when the server says the session is no longer valid.
 */
public class LoginExpiredEvent {
    public final String message;

    public LoginExpiredEvent(String message) {
        this.message = message;
    }
}
