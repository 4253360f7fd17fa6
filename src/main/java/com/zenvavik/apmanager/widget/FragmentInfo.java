/*
 * Holds a fragment's tag, class and argument bundle as final fields, plus a mutable slot for the
 * Fragment instance.
 */
package com.zenvavik.apmanager.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class FragmentInfo {
    final String tag;
    final Class<?> clazz;
    final Bundle args;
    Fragment fragment;

    FragmentInfo(String tag, Class<?> clazz, Bundle args) {
        this.tag = tag;
        this.clazz = clazz;
        this.args = args;
    }
}
