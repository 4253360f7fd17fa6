/*
 * Binds the history screen's tab strip and view pager into ProbeStatHistoryActivity, looking each
 * view up by ID and casting it into its field.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class ProbeStatHistoryActivity$$ViewBinder<T extends ProbeStatHistoryActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPagerTab, "field 'viewPagerTab'");
    target.viewPagerTab = finder.castView(view, R.id.viewPagerTab, "field 'viewPagerTab'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Clears both references, so code that touches them after unbinding sees null.
   */
  @Override public void unbind(T target) {
    target.viewPagerTab = null;
    target.viewPager = null;
  }
}
