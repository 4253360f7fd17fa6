/*
 * When the dialog is shown, this listener advances its progress by the index passed at
 * construction. The dialog must be a MaterialDialog, or the cast in onShow throws.
 */
package com.zenvavik.apmanager.fragment;

import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

class SelectOnShowListener implements DialogInterface.OnShowListener {
    final MineUpdateCallback callback;
    final int index;

    SelectOnShowListener(MineUpdateCallback mineUpdateCallback, int i) {
        this.callback = mineUpdateCallback;
        this.index = i;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ((MaterialDialog) dialog).incrementProgress(this.index);
    }
}
