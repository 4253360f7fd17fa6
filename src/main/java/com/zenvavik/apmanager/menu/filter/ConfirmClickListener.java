/*
 * Debounced click handler that forwards a tap to FilterMenuFragment.confirm.
 */
package com.zenvavik.apmanager.menu.filter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final FilterMenuFragment$$ViewBinder viewBinder;
  final FilterMenuFragment fragment;

  ConfirmClickListener(FilterMenuFragment$$ViewBinder viewBinder,
      FilterMenuFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  /**
   * DebouncingOnClickListener ignores clicks that follow a handled one too closely, so a quick
   * double tap confirms once.
   */
  @Override public void doClick(View p0) {
      fragment.confirm();
    }

}
