/*
 * Stores and reads Serializable values in a Bundle keyed by the simple class name, so each class
 * name gets one slot per bundle. put uses the value's runtime class, while get uses the class
 * passed in, so a subclass instance is not found by asking for its parent.
 */
package com.zenvavik.apmanager.util;

import android.os.Bundle;

import java.io.Serializable;

public class BundleUtil {

    public static <T> T getSerializable(Bundle bundle, Class<T> clazz) {
        if (bundle == null || clazz == null) {
            return null;
        } else {
            @SuppressWarnings("unchecked")
            T t = (T) bundle.getSerializable(clazz.getSimpleName());
            return t;
        }
    }

    public static void putSerializable(Bundle bundle, Serializable s) {
        if (bundle != null && s != null) {
            bundle.putSerializable(s.getClass().getSimpleName(), s);
        }
    }

}
