/*
 * Finds the horizontal bar chart, state view and custom legend by ID in the given source, casts
 * each to its field's type and stores it on the fragment; unbind sets all three fields back to
 * null.
 */
package com.zenvavik.apmanager.fragment.chart;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

public class StatProbeTodayChartFragment$$ViewBinder<T extends com.zenvavik.apmanager.fragment.chart.StatProbeTodayChartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error instead of yielding null when the layout lacks that ID, so
    // the layout must contain all three.
    view = finder.findRequiredView(source, R.id.barChart, "field 'barChart'");
    target.barChart = finder.castView(view, R.id.barChart, "field 'barChart'");
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
    view = finder.findRequiredView(source, R.id.legend, "field 'legend'");
    target.legend = finder.castView(view, R.id.legend, "field 'legend'");
  }

  @Override public void unbind(T target) {
    target.barChart = null;
    target.stateView = null;
    target.legend = null;
  }
}
