/*
 * Click handler that ShopEmptyCheckTask attaches when a filtered search finds no shops; a tap
 * calls reset on the shop list fragment.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

class EmptyRetryClickListener implements View.OnClickListener {
    final ShopEmptyCheckTask owner;

    EmptyRetryClickListener(ShopEmptyCheckTask shopEmptyCheckTask) {
        this.owner = shopEmptyCheckTask;
    }

    @Override
    public void onClick(View v) {
        this.owner.fragment.reset();
    }
}
