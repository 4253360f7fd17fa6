/*
 * Plain click handler without debouncing; every tap asks ProbeStatHistoryActivity to request its
 * history again.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class ProbeHistoryClickListener implements View.OnClickListener {

    final ProbeStatHistoryActivity activity;

    ProbeHistoryClickListener(ProbeStatHistoryActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.requestHistory();
    }
}
