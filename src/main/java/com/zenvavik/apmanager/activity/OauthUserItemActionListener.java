/*
 * Routes the three per-user row actions to the list screen: selecting a user opens its
 * authorization records, editing opens the whitelist dialog, and removing opens the forbid dialog
 * for that user.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.adapter.OauthUserActionListener;
import com.zenvavik.apmanager.bean.OauthUser;

class OauthUserItemActionListener implements OauthUserActionListener {
    final OauthUserListActivity activity;

    OauthUserItemActionListener(OauthUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserSelected(OauthUser user) {
        this.activity.openAuthRecords(user);
    }

    @Override
    public void onUserEdited(OauthUser user) {
        this.activity.showAddWhiteListDialog(user);
    }

    @Override
    public void onUserRemoved(OauthUser user) {
        this.activity.showForbidDialog(user);
    }
}
