/*
 * Wraps a support PopupMenu anchored to a view, fills it from a list of strings and reports the
 * picked item's list index to an ItemSelectListener. The showing flag is set by show(). It is
 * cleared by dismiss() and by the menu's own dismiss callback, which also covers dismissals the
 * helper did not start.
 */
package com.zenvavik.apmanager.widget;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

public class PopupMenuHelper implements PopupMenu.OnDismissListener, PopupMenu.OnMenuItemClickListener {

    private PopupMenu popupMenu;
    private ItemSelectListener listener;
    private boolean showing;

    public PopupMenuHelper(Context context, View anchor) {
        popupMenu = new PopupMenu(context, anchor);
        popupMenu.setOnDismissListener(this);
        popupMenu.setOnMenuItemClickListener(this);
    }

    public void show() {
        popupMenu.show();
        showing = true;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> newSet) {
        if (newSet == null) {
            throw new IllegalArgumentException("dataSet can not be null");
        }

        Menu menu = popupMenu.getMenu();
        // Clearing first makes each call replace the items rather than append to them.
        menu.clear();
        for (int i = 0; i < newSet.size(); i++) {
            // Id and order are both the list index, so for ["A", "B"] tapping B reports 1.
            menu.add(0, i, i, newSet.get(i));
        }
    }

    public void dismiss() {
        popupMenu.dismiss();
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        showing = false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (listener != null) {
            // Returning true marks the click as handled.
            listener.onItemSelected(item.getOrder());
            return true;
        }

        // Returning false when no listener is set leaves the click unhandled.
        return false;
    }
}
