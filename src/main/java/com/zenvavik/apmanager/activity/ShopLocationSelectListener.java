/*
 * Handles confirmation in the location popup: the chosen code goes into shopParam's area code and
 * the display name into tvDisplayLocation, keeping stored value and label in step.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.menu.PopupMenu2;

class ShopLocationSelectListener extends ShopAddMenuListener {

    final ShopAddActivity activity;

    ShopLocationSelectListener(ShopAddActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onLocationConfirmed(PopupMenu2 popupMenu, String code, String displayName) {
        activity.shopParam.setAreaCode(code);
        activity.tvDisplayLocation.setText(displayName);
    }
}
