/*
 * Reloads the shop detail on each click; as a plain OnClickListener it has no debouncing, so every
 * tap starts a load.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class ShopDetailClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadShopDetail();
    }
}
