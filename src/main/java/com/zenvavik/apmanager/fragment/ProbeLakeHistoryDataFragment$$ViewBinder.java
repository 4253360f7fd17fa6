/*
 * Attaches ProbeLakeHistoryDataFragment's week and month TextViews and its StateView to an
 * inflated layout by id, and clears them again. bind stops with an error naming the field if an id
 * is missing or the view has the wrong type. unbind nulls the same nine fields, so the fragment
 * must not touch them after unbind.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class ProbeLakeHistoryDataFragment$$ViewBinder<T extends com.zenvavik.apmanager.fragment.ProbeLakeHistoryDataFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_week_date, "field 'tvWeekDate'");
    target.tvWeekDate = finder.castView(view, R.id.tv_week_date, "field 'tvWeekDate'");
    view = finder.findRequiredView(source, R.id.tv_week_detect_count, "field 'tvWeekDetectCount'");
    target.tvWeekDetectCount = finder.castView(view, R.id.tv_week_detect_count, "field 'tvWeekDetectCount'");
    view = finder.findRequiredView(source, R.id.tv_week_send_count, "field 'tvWeekSendCount'");
    target.tvWeekSendCount = finder.castView(view, R.id.tv_week_send_count, "field 'tvWeekSendCount'");
    view = finder.findRequiredView(source, R.id.tv_week_visit_count, "field 'tvWeekVisitCount'");
    target.tvWeekVisitCount = finder.castView(view, R.id.tv_week_visit_count, "field 'tvWeekVisitCount'");
    view = finder.findRequiredView(source, R.id.tv_month_date, "field 'tvMonthDate'");
    target.tvMonthDate = finder.castView(view, R.id.tv_month_date, "field 'tvMonthDate'");
    view = finder.findRequiredView(source, R.id.tv_month_detect_count, "field 'tvMonthDetectCount'");
    target.tvMonthDetectCount = finder.castView(view, R.id.tv_month_detect_count, "field 'tvMonthDetectCount'");
    view = finder.findRequiredView(source, R.id.tv_month_send_count, "field 'tvMonthSendCount'");
    target.tvMonthSendCount = finder.castView(view, R.id.tv_month_send_count, "field 'tvMonthSendCount'");
    view = finder.findRequiredView(source, R.id.tv_month_visit_count, "field 'tvMonthVisitCount'");
    target.tvMonthVisitCount = finder.castView(view, R.id.tv_month_visit_count, "field 'tvMonthVisitCount'");
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    // StateView is bound like the TextViews. The fragment hands it to its base class right after
    // binding.
    target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
  }

  @Override
  public void unbind(T target) {
    target.tvWeekDate = null;
    target.tvWeekDetectCount = null;
    target.tvWeekSendCount = null;
    target.tvWeekVisitCount = null;
    target.tvMonthDate = null;
    target.tvMonthDetectCount = null;
    target.tvMonthSendCount = null;
    target.tvMonthVisitCount = null;
    target.stateView = null;
  }
}
