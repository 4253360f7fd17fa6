/*
 * Attaches a FilterSubMenuFragment to its inflated layout: it stores the list view in lvData and
 * routes taps on the back label to goBack through GoBackClickListener.
 */
package com.zenvavik.apmanager.menu.filter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class FilterSubMenuFragment$$ViewBinder<T extends FilterSubMenuFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lvData'");
        target.lvData = finder.castView(view, R.id.lv_data, "field 'lvData'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'goBack'");
    view.setOnClickListener(new GoBackClickListener(this, target));
  }

  /**
   * Only lvData is cleared; the back label keeps its listener.
   */
  @Override public void unbind(T target) {
    target.lvData = null;
  }
}
