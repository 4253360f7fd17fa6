package com.zenvavik.apmanager.activity;

import android.view.View;

import com.zenvavik.apmanager.xrefresh.XRefreshListener;

/**
 * On reset, clears the search term and the filter menu together so no stale condition survives.
 */
class OauthUserListRefreshListener implements XRefreshListener {
    final OauthUserListActivity activity;

    OauthUserListRefreshListener(OauthUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset(View view) {
        this.activity.clearSearch();
        this.activity.filterMenu.reset();
    }
}
