/*
 * Plain click handler without debouncing; every tap makes RewardTicketWriteOffActivity load the
 * ticket information again.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class RewardTicketWriteOffOnClickListener implements View.OnClickListener {
    final RewardTicketWriteOffActivity activity;

    RewardTicketWriteOffOnClickListener(RewardTicketWriteOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadTicketInfo();
    }
}
