/*
 * Retry click handler that re-runs the multi-day history request through the package-level reload
 * hook of HisStatChartFragment.
 */
package com.zenvavik.apmanager.fragment.chart;

import android.view.View;

class StatRetryClickListener implements View.OnClickListener {
    final HisStatChartFragment fragment;

    StatRetryClickListener(HisStatChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HisStatChartFragment.reload(fragment);
    }
}
