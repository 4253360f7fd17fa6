package com.zenvavik.apmanager.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.http.client.ApiConfig;

/**
 * Applies the API environment picked in a single-choice dialog, and returns true so that the
 * dialog accepts the choice.
 */
class LoginItemSelectListener implements MaterialDialog.ListCallbackSingleChoice {
    final LoginActivity activity;

    LoginItemSelectListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
        // The index is shifted down by one, so the first entry (which = 0) passes -1 and the
        // second passes 0.
        ApiConfig.setApiEnv(activity, which - 1);
        return true;
    }
}
