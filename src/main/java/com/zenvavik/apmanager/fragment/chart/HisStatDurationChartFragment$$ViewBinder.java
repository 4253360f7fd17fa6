/*
 * Wires the duration fragment to its layout: bind looks up the pie chart, state view and legend by
 * id and casts each into the matching field, with the quoted field name used in the error if a
 * view is missing. unbind sets all three fields back to null.
 */
package com.zenvavik.apmanager.fragment.chart;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

public class HisStatDurationChartFragment$$ViewBinder<T extends HisStatDurationChartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pieChart, "field 'pieChart'");
    target.pieChart = finder.castView(view, R.id.pieChart, "field 'pieChart'");
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
    view = finder.findRequiredView(source, R.id.legend, "field 'legend'");
    target.legend = finder.castView(view, R.id.legend, "field 'legend'");
  }

  @Override public void unbind(T target) {
    target.pieChart = null;
    target.stateView = null;
    target.legend = null;
  }
}
