/*
 * Debounced click handler that forwards a tap on the back label to FilterSubMenuFragment.goBack.
 */
package com.zenvavik.apmanager.menu.filter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoBackClickListener extends DebouncingOnClickListener {
  final FilterSubMenuFragment$$ViewBinder viewBinder;
  final FilterSubMenuFragment fragment;

  GoBackClickListener(FilterSubMenuFragment$$ViewBinder viewBinder,
      FilterSubMenuFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  /**
   * DebouncingOnClickListener ignores clicks that follow a handled one too closely, so a double
   * tap runs goBack once.
   */
  @Override public void doClick(View p0) {
      fragment.goBack();
    }

}
