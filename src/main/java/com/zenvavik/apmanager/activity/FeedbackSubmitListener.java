/*
 * Submits the feedback form through the activity when a bound view is clicked. The debouncing base
 * class ignores clicks that come in quick succession.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackSubmitListener extends DebouncingOnClickListener {

    final FeedbackActivity$$ViewBinder viewBinder;
    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity$$ViewBinder viewBinder, FeedbackActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
