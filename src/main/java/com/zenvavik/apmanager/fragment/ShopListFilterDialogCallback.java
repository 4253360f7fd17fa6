/*
 * Positive-button callback of a delete dialog. It deletes the shop whose merchant id was captured
 * when the callback was built, so the id cannot change while the dialog is open.
 */
package com.zenvavik.apmanager.fragment;

import com.afollestad.materialdialogs.MaterialDialog;

class ShopListFilterDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final ShopListFragment fragment;
    final String merchantId;

    ShopListFilterDialogCallback(ShopListFragment shopListFragment, String str) {
        this.fragment = shopListFragment;
        this.merchantId = str;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        this.fragment.deleteShop(this.merchantId);
    }
}
