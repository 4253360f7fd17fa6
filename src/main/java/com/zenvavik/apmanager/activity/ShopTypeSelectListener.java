/*
 * Reuses ShopAddMenuListener's onLocationConfirmed hook for the shop-type popup: the chosen code
 * goes into shopParam's biz type and the display name into tvDisplayShopType.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.menu.PopupMenu2;

class ShopTypeSelectListener extends ShopAddMenuListener {
    final ShopAddActivity activity;

    ShopTypeSelectListener(ShopAddActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onLocationConfirmed(PopupMenu2 popupMenu, String code, String displayName) {
        activity.shopParam.setBizType(code);
        activity.tvDisplayShopType.setText(displayName);
    }
}
