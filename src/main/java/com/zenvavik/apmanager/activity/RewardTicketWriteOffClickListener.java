/*
 * Debounced click handler that calls RewardTicketWriteOffActivity.writeOffRewardTicket, so a burst
 * of quick taps triggers a single write-off instead of several.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RewardTicketWriteOffClickListener extends DebouncingOnClickListener {
  final RewardTicketWriteOffActivity$$ViewBinder binder;
  final RewardTicketWriteOffActivity activity;

  RewardTicketWriteOffClickListener(RewardTicketWriteOffActivity$$ViewBinder binder, RewardTicketWriteOffActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.writeOffRewardTicket();
  }
}
