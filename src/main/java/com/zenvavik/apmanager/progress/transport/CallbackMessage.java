/*
 * Pairs a TransmitCallback with either a Bundle payload or an Exception; each constructor sets at
 * most one of the two and leaves the other null, so a reader tells them apart by which getter is
 * non-null.
 */
package com.zenvavik.apmanager.progress.transport;

import android.os.Bundle;

public class CallbackMessage {
    private TransmitCallback listener;
    private Bundle bundle;
    private Exception exception;

    public CallbackMessage(TransmitCallback listener) {
        this.listener = listener;
    }

    public CallbackMessage(TransmitCallback listener, Bundle bundle) {
        this.listener = listener;
        this.bundle = bundle;
    }

    public CallbackMessage(TransmitCallback listener, Exception e) {
        this.listener = listener;
        this.exception = e;
    }

    public TransmitCallback getListener() {
        return listener;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Exception getException() {
        return exception;
    }
}
