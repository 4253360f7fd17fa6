/*
 * Retry click handler that calls tryLoadData on its single-day chart fragment to repeat today's
 * statistics request.
 */
package com.zenvavik.apmanager.fragment.chart;

import android.view.View;

class TodayStatRetryClickListener implements View.OnClickListener {
    final TodayStatChartFragment fragment;

    TodayStatRetryClickListener(TodayStatChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tryLoadData();
    }
}
