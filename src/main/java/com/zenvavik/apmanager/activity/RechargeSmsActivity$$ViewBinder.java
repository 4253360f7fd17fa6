/*
 * Binds the recharge screen's views onto a RechargeSmsActivity. bind finds each of the eight ids
 * in source, casts the view to its field type and stores it, and gives only the recharge button a
 * debounced listener that calls gotoWebRechargeSms. unbind clears the same eight fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

public class RechargeSmsActivity$$ViewBinder<T extends RechargeSmsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw at bind time, and its message names the field.
    view = finder.findRequiredView(source, R.id.authSms, "field 'authSms'");
    target.authSms = finder.castView(view, R.id.authSms, "field 'authSms'");
    view = finder.findRequiredView(source, R.id.marketSms, "field 'marketSms'");
    target.marketSms = finder.castView(view, R.id.marketSms, "field 'marketSms'");
    view = finder.findRequiredView(source, R.id.authNum, "field 'authNum'");
    target.authNum = finder.castView(view, R.id.authNum, "field 'authNum'");
    view = finder.findRequiredView(source, R.id.marketNum, "field 'marketNum'");
    target.marketNum = finder.castView(view, R.id.marketNum, "field 'marketNum'");
    view = finder.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge' and method 'gotoWebRechargeSms'");
    target.btnRecharge = finder.castView(view, R.id.btnRecharge, "field 'btnRecharge'");
    // The debounced listener drops extra taps until its posted reset runs, so one burst opens a
    // single web page.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoWebRechargeSms();
        }
      });
    view = finder.findRequiredView(source, R.id.rvRecharge, "field 'rvRecharge'");
    target.rvRecharge = finder.castView(view, R.id.rvRecharge, "field 'rvRecharge'");
    view = finder.findRequiredView(source, R.id.tvRechargeHistory, "field 'tvRechargeHistory'");
    target.tvRechargeHistory = finder.castView(view, R.id.tvRechargeHistory, "field 'tvRechargeHistory'");
    view = finder.findRequiredView(source, R.id.layoutRecharge, "field 'layoutRecharge'");
    target.layoutRecharge = finder.castView(view, R.id.layoutRecharge, "field 'layoutRecharge'");
  }

  /**
   * The click listener stays on the button view; only the activity's references are cleared.
   */
  @Override public void unbind(T target) {
    target.authSms = null;
    target.marketSms = null;
    target.authNum = null;
    target.marketNum = null;
    target.btnRecharge = null;
    target.rvRecharge = null;
    target.tvRechargeHistory = null;
    target.layoutRecharge = null;
  }
}
