/*
 * Finds the bar chart and state view by ID in the given source, casts each to its field's type and
 * stores it on the fragment; unbind sets both fields back to null once the fragment's view is
 * gone.
 */
package com.zenvavik.apmanager.fragment.chart;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

public class HisStatProbeHistoryChartFragment$$ViewBinder<T extends com.zenvavik.apmanager.fragment.chart.HisStatProbeHistoryChartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the layout has no view
    // with this ID.
    view = finder.findRequiredView(source, R.id.barChart, "field 'barChart'");
    target.barChart = finder.castView(view, R.id.barChart, "field 'barChart'");
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
  }

  @Override public void unbind(T target) {
    target.barChart = null;
    target.stateView = null;
  }
}
