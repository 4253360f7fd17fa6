package com.zenvavik.apmanager.fragment.chart;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

/**
 * Connects the location fragment to its layout: bind finds the horizontal bar chart, state view
 * and legend by id and casts each into the target's field, failing with the quoted field name if
 * one is absent. unbind nulls all three.
 */
public class HisStatLocationChartFragment$$ViewBinder<T extends HisStatLocationChartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
