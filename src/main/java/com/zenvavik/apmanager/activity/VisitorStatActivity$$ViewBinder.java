/*
 * Binds ten views of a VisitorStatActivity to its fields by resource id. The three summary layouts
 * also get click listeners that call the activity's navigation methods. unbind clears the same ten
 * fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class VisitorStatActivity$$ViewBinder<T extends VisitorStatActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without any one of these ids fails during bind. The
   * quoted text identifies the field, or the field and method, in that failure.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_now_visitor_count, "field 'tvNowVisitorCount'");
    target.tvNowVisitorCount = finder.castView(view, R.id.tv_now_visitor_count, "field 'tvNowVisitorCount'");
    view = finder.findRequiredView(source, R.id.tv_today_visitor_count, "field 'tvTodayVisitorCount'");
    target.tvTodayVisitorCount = finder.castView(view, R.id.tv_today_visitor_count, "field 'tvTodayVisitorCount'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_visitor_count, "field 'tvYesterdayVisitorCount'");
    target.tvYesterdayVisitorCount = finder.castView(view, R.id.tv_yesterday_visitor_count, "field 'tvYesterdayVisitorCount'");
    view = finder.findRequiredView(source, R.id.tv_thirty_visitor_count, "field 'tvThirtyVisitorCount'");
    target.tvThirtyVisitorCount = finder.castView(view, R.id.tv_thirty_visitor_count, "field 'tvThirtyVisitorCount'");
    view = finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.lineChart, "field 'lineChart'");
    // This view is used twice: it is stored in layoutStatToday and it also receives the click
    // handler. That is why its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.layout_stat_today, "field 'layoutStatToday' and method 'gotoVisitorStatTodayActivity'");
    target.layoutStatToday = finder.castView(view, R.id.layout_stat_today, "field 'layoutStatToday'");
    // ButterKnife's debouncing listener drops a click that closely follows another, so a double
    // tap opens the detail screen once. The target parameter is declared final so that this inner
    // class can capture it.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoVisitorStatTodayActivity();
        }
      });
    // Same pattern as the today panel, opening the yesterday view.
    view = finder.findRequiredView(source, R.id.layout_stat_yesterday, "field 'layoutStatYesterday' and method 'gotoVisitorStatYesterdayActivity'");
    target.layoutStatYesterday = finder.castView(view, R.id.layout_stat_yesterday, "field 'layoutStatYesterday'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoVisitorStatYesterdayActivity();
        }
      });
    // Same pattern again, opening the thirty-day view.
    view = finder.findRequiredView(source, R.id.layout_stat_30days, "field 'layoutStat30days' and method 'gotoVisitorStatThirtydayActivity'");
    target.layoutStat30days = finder.castView(view, R.id.layout_stat_30days, "field 'layoutStat30days'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoVisitorStatThirtydayActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_chart_title, "field 'tvChartTitle'");
    target.tvChartTitle = finder.castView(view, R.id.tv_chart_title, "field 'tvChartTitle'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay attached to the views and
   * keep their reference to the target.
   */
  @Override public void unbind(T target) {
    target.tvNowVisitorCount = null;
    target.tvTodayVisitorCount = null;
    target.tvYesterdayVisitorCount = null;
    target.tvThirtyVisitorCount = null;
    target.lineChart = null;
    target.layoutStatToday = null;
    target.layoutStatYesterday = null;
    target.layoutStat30days = null;
    target.tvNumber = null;
    target.tvChartTitle = null;
  }
}
