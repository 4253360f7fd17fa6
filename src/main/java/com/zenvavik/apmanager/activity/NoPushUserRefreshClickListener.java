/*
 * Plain click handler, without debouncing, that reloads the no-push list from page 1.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class NoPushUserRefreshClickListener implements View.OnClickListener {
    final NoPushUserActivity activity;

    NoPushUserRefreshClickListener(NoPushUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.requestNoPushList(1);
    }
}
