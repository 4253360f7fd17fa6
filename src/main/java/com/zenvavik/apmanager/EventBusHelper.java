/*
 * Wraps the default EventBus so that registering twice is harmless and unregistering an object
 * that never registered is skipped. Every screen can therefore call it unconditionally.
 */
package com.zenvavik.apmanager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Registers with the default bus at most once; a class without subscriber methods is skipped.
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            try {
                // The bus throws EventBusException for a class that has no @Subscribe method. That
                // is swallowed, so such screens simply stay unregistered.
                bus.register(subscriber);
            } catch (EventBusException e) {
                // no @Subscribe method: nothing to deliver
            }
        }
    }

    public static void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }
}
