package com.zenvavik.apmanager.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.ButtonCallback;
import com.zenvavik.apmanager.bean.OauthUser;

/**
 * On confirm, lets the user captured when the dialog was built go online without authentication.
 */
class OauthUserDeleteConfirmListener extends ButtonCallback {
    final OauthUserListActivity activity;
    final OauthUser user;

    OauthUserDeleteConfirmListener(OauthUserListActivity activity, OauthUser oauthUser) {
        this.activity = activity;
        this.user = oauthUser;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this.activity.freeAuth(this.user);
    }
}
