package com.zenvavik.apmanager.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.bean.Message;
import com.zenvavik.apmanager.jpush.MessageNavigator;

/**
 * When the dialog button wired to this callback is clicked, opens the detail view for the message
 * captured at construction. Because the message is fixed per instance, each dialog needs its own
 * listener.
 */
class MainTabsMessageDialogListener implements MaterialDialog.SingleButtonCallback {
    final MainTabsActivity activity;
    final Message message;

    MainTabsMessageDialogListener(MainTabsActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        MessageNavigator.openDetail(activity, message);
    }
}
