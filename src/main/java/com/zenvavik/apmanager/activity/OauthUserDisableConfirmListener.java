/*
 * Binds one confirm dialog to one user: the activity and user are fixed when the dialog is built,
 * and only the positive button reaches forbidAccess; other buttons do nothing here.
 */
package com.zenvavik.apmanager.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.ButtonCallback;
import com.zenvavik.apmanager.bean.OauthUser;

/**
 * On confirm, calls forbidAccess with false for the captured user.
 */
class OauthUserDisableConfirmListener extends ButtonCallback {
    final OauthUserListActivity activity;
    final OauthUser user;

    OauthUserDisableConfirmListener(OauthUserListActivity activity, OauthUser oauthUser) {
        this.activity = activity;
        this.user = oauthUser;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this.activity.forbidAccess(this.user, false);
    }
}
