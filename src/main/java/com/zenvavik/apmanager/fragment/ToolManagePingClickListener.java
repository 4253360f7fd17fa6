/*
 * Debounced ButterKnife click handler for ToolFragment that drops rapid repeat clicks and sends
 * each accepted click to gotoManagePingActivity, ignoring the clicked view.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolManagePingClickListener extends DebouncingOnClickListener {
  final ToolFragment$$ViewBinder binder;
  final ToolFragment fragment;

  ToolManagePingClickListener(ToolFragment$$ViewBinder binder, ToolFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.gotoManagePingActivity();
  }
}
