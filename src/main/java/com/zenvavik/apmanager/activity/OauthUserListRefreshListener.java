package com.zenvavik.apmanager.activity;

import android.view.View;

import com.zenvavik.apmanager.xrefresh.XRefreshListener;

/**
 * The filter button clears the search and opens the filter menu.
 */
class OauthUserListRefreshListener implements XRefreshListener {
    final OauthUserListActivity activity;

    OauthUserListRefreshListener(OauthUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        this.activity.clearSearch();
        this.activity.filterMenu.open();
    }
}
