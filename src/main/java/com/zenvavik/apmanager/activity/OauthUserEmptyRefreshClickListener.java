/*
 * Refresh action for the empty-list view: reaches the list screen through the empty-state runnable
 * it was built with and reloads the list.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class OauthUserEmptyRefreshClickListener implements View.OnClickListener {
    final OauthUserEmptyRunnable emptyRunnable;

    OauthUserEmptyRefreshClickListener(OauthUserEmptyRunnable oauthUserEmptyRunnable) {
        this.emptyRunnable = oauthUserEmptyRunnable;
    }

    @Override
    public void onClick(View v) {
        this.emptyRunnable.activity.refreshList();
    }
}
