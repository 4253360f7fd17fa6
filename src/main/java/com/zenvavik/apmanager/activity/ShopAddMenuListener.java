/*
 * Receives location choices from a PopupMenu2 for the shop-add screen; both the changed and the
 * confirmed callbacks have empty bodies, so the two strings passed in are dropped.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.menu.LocationListener;
import com.zenvavik.apmanager.menu.PopupMenu2;

class ShopAddMenuListener implements LocationListener {
    final ShopAddActivity activity;

    ShopAddMenuListener(ShopAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(PopupMenu2 menu, String first, String second) {
    }

    @Override
    public void onLocationConfirmed(PopupMenu2 menu, String first, String second) {
    }
}
