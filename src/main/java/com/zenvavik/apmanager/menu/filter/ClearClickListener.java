/*
 * Debounced click handler that forwards a tap to FilterMenuFragment.clearSelectedItems.
 */
package com.zenvavik.apmanager.menu.filter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearClickListener extends DebouncingOnClickListener {
  final FilterMenuFragment$$ViewBinder viewBinder;
  final FilterMenuFragment fragment;

  ClearClickListener(FilterMenuFragment$$ViewBinder viewBinder,
      FilterMenuFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  /**
   * DebouncingOnClickListener ignores clicks that follow a handled one too closely, so a quick
   * double tap clears once.
   */
  @Override public void doClick(View p0) {
      fragment.clearSelectedItems();
    }

}
