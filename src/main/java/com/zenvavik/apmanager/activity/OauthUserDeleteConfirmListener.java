package com.zenvavik.apmanager.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.l;
import com.zenvavik.apmanager.bean.OauthUser;

/**
 * On confirm, deletes the user captured when the dialog was built.
 */
class OauthUserDeleteConfirmListener extends l {
    final OauthUserListActivity activity;
    final OauthUser user;

    OauthUserDeleteConfirmListener(OauthUserListActivity activity, OauthUser oauthUser) {
        this.activity = activity;
        this.user = oauthUser;
    }

    @Override
    public void b(MaterialDialog dialog) {
        this.activity.deleteOauthUser(this.user);
    }
}
