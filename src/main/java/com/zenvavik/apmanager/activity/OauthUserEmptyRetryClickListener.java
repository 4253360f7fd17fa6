/*
 * Retry action shown when a search finds no users: clears the search conditions through the
 * empty-state runnable's activity.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class OauthUserEmptyRetryClickListener implements View.OnClickListener {
    final OauthUserEmptyRunnable emptyRunnable;

    OauthUserEmptyRetryClickListener(OauthUserEmptyRunnable oauthUserEmptyRunnable) {
        this.emptyRunnable = oauthUserEmptyRunnable;
    }

    @Override
    public void onClick(View v) {
        this.emptyRunnable.activity.clearSearch();
    }
}
