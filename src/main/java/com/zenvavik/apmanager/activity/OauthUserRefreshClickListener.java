/*
 * Undebounced click handler that reloads the user list through the screen's refreshList, with
 * whatever filters are currently set.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class OauthUserRefreshClickListener implements View.OnClickListener {
    final OauthUserListActivity activity;

    OauthUserRefreshClickListener(OauthUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.refreshList();
    }
}
