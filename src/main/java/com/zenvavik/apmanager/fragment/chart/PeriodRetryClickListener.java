/*
 * Retry click handler for the period chart that asks its fragment to request the visit trend
 * again.
 */
package com.zenvavik.apmanager.fragment.chart;

import android.view.View;

class PeriodRetryClickListener implements View.OnClickListener {
    final HisStatPeriodChartFragment fragment;

    PeriodRetryClickListener(HisStatPeriodChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestVisitTrend();
    }
}
