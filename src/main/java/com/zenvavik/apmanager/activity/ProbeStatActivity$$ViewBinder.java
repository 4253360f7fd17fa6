/*
 * Binds the probe statistics screen's views into ProbeStatActivity fields and wires its two
 * buttons to activity methods. Each view is looked up by ID, cast and assigned in turn. If a view
 * is absent, lookup fails with the quoted description naming the field. The toggle and restart
 * buttons get debouncing click listeners that call toggleProbeDetect and restartDevice. unbind
 * clears the same ten fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

public class ProbeStatActivity$$ViewBinder<T extends ProbeStatActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The description string only shows up in the failure message when the layout lacks this ID,
    // so it must match the field it describes.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_deviceName, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_deviceName, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tv_authState, "field 'tvAuthState'");
    target.tvAuthState = finder.castView(view, R.id.tv_authState, "field 'tvAuthState'");
    view = finder.findRequiredView(source, R.id.tv_toggle, "field 'tvToggle'");
    target.tvToggle = finder.castView(view, R.id.tv_toggle, "field 'tvToggle'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.btn_toggle, "field 'btnToggle' and method 'toggleProbeDetect'");
    target.btnToggle = finder.castView(view, R.id.btn_toggle, "field 'btnToggle'");
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself, so a
    // quick double tap triggers one toggle request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toggleProbeDetect();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_restart, "field 'btnRestart' and method 'restartDevice'");
    target.btnRestart = finder.castView(view, R.id.btn_restart, "field 'btnRestart'");
    // The same debouncing applies here, so a fast repeated tap opens one restart screen instead of
    // stacking several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.restartDevice();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_now_visitor_count, "field 'tvNowVisitorCount'");
    target.tvNowVisitorCount = finder.castView(view, R.id.tv_now_visitor_count, "field 'tvNowVisitorCount'");
    view = finder.findRequiredView(source, R.id.tv_today_visitor_count, "field 'tvTodayVisitorCount'");
    target.tvTodayVisitorCount = finder.castView(view, R.id.tv_today_visitor_count, "field 'tvTodayVisitorCount'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_visitor_count, "field 'tvYesterdayVisitorCount'");
    target.tvYesterdayVisitorCount = finder.castView(view, R.id.tv_yesterday_visitor_count, "field 'tvYesterdayVisitorCount'");
    view = finder.findRequiredView(source, R.id.tv_total_visitor_count, "field 'tvTotalVisitorCount'");
    target.tvTotalVisitorCount = finder.castView(view, R.id.tv_total_visitor_count, "field 'tvTotalVisitorCount'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.tvDeviceName = null;
    target.tvAuthState = null;
    target.tvToggle = null;
    target.btnToggle = null;
    target.btnRestart = null;
    target.tvNowVisitorCount = null;
    target.tvTodayVisitorCount = null;
    target.tvYesterdayVisitorCount = null;
    target.tvTotalVisitorCount = null;
  }
}
