/*
 * Holds the icon, message and click listener of an empty, error or custom state that must wait for
 * the loading minimum, and applies them when the posted delay ends. A later hide, loading or
 * custom call removes it before it runs.
 */
package com.valrato.stateview;

import android.graphics.drawable.Drawable;
import android.view.View;

class ShowCustomTask implements Runnable {
    final StateView view;
    final Drawable drawable;
    final String message;
    final View.OnClickListener listener;

    ShowCustomTask(StateView view, Drawable drawable, String msg, View.OnClickListener listener) {
        this.view = view;
        this.drawable = drawable;
        this.message = msg;
        this.listener = listener;
    }

    @Override
    public void run() {
        view.applyCustom(drawable, message, listener);
    }
}
