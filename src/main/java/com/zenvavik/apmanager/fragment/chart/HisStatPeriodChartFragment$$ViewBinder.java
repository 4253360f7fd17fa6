/*
 * Connects the period fragment to its layout: bind finds both line charts, the state view, the
 * first chart's container, the single-day count container and its text view by id and casts each
 * into the target's field. The quoted field name is used in the error when a view is missing.
 */
package com.zenvavik.apmanager.fragment.chart;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

public class HisStatPeriodChartFragment$$ViewBinder<T extends HisStatPeriodChartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lineChart1, "field 'lineChart1'");
    target.lineChart1 = finder.castView(view, R.id.lineChart1, "field 'lineChart1'");
    view = finder.findRequiredView(source, R.id.lineChart2, "field 'lineChart2'");
    target.lineChart2 = finder.castView(view, R.id.lineChart2, "field 'lineChart2'");
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
    view = finder.findRequiredView(source, R.id.layout_chart1, "field 'layoutChart1'");
    target.layoutChart1 = finder.castView(view, R.id.layout_chart1, "field 'layoutChart1'");
    view = finder.findRequiredView(source, R.id.layout_day_visit_count, "field 'layoutDayVisitCount'");
    target.layoutDayVisitCount = finder.castView(view, R.id.layout_day_visit_count, "field 'layoutDayVisitCount'");
    view = finder.findRequiredView(source, R.id.tv_day_visit_count, "field 'tvDayVisitCount'");
    target.tvDayVisitCount = finder.castView(view, R.id.tv_day_visit_count, "field 'tvDayVisitCount'");
  }

  /**
   * Clears all six view references, so that after onDestroyView calls ButterKnife.unbind the
   * fragment no longer points into the old layout.
   */
  @Override public void unbind(T target) {
    target.lineChart1 = null;
    target.lineChart2 = null;
    target.stateView = null;
    target.layoutChart1 = null;
    target.layoutDayVisitCount = null;
    target.tvDayVisitCount = null;
  }
}
