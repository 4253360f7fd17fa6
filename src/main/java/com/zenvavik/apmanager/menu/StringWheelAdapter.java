/*
 * Wheel adapter over a plain list of strings: each row shows the string at that index, and a null
 * list gives zero rows until setItems supplies one.
 */
package com.zenvavik.apmanager.menu;

import android.content.Context;

import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class StringWheelAdapter extends AbstractWheelTextAdapter {
    private List<String> items;

    protected StringWheelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return items.get(index);
    }

    public void setItems(List<String> items) { this.items = items; }
}
