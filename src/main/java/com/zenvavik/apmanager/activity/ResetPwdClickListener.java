/*
 * Debounced click handler that calls ResetPwdActivity.doRestPwd, so a burst of quick taps starts
 * one password reset.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPwdClickListener extends DebouncingOnClickListener {
  final ResetPwdActivity$$ViewBinder binder;
  final ResetPwdActivity activity;

  ResetPwdClickListener(ResetPwdActivity$$ViewBinder binder, ResetPwdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.doRestPwd();
  }
}
