/*
 * Plain click handler without debouncing; every tap asks RechargeSmsActivity to refresh its
 * recharge records.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class RechargeSmsClickListener implements View.OnClickListener {

    final RechargeSmsActivity activity;

    RechargeSmsClickListener(RechargeSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshRecords();
    }
}
