/*
 * Handles the two buttons of a dialog on the main tabs screen. The positive button calls clickOk
 * on an ApiService created for the activity, and the negative button opens the feedback screen.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.service.ApiService;

class MainTabsDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final MainTabsActivity activity;

    MainTabsDialogCallback(MainTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        ApiService.create(activity).clickOk();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}
