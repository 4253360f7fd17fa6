/*
 * ButterKnife binder that looks up the required pb_count view in the fragment's layout and stores
 * it in pbCount. Unbind clears the field again.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class SmartConfigSendFragment$$ViewBinder<T extends com.zenvavik.apmanager.tool.smartconfig.SmartConfigSendFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with this field description if the layout has no pb_count view.
    view = finder.findRequiredView(source, R.id.pb_count, "field 'pbCount'");
    target.pbCount = finder.castView(view, R.id.pb_count, "field 'pbCount'");
  }

  @Override public void unbind(T target) {
    // CountdownUpdateListener's null check relies on this field being cleared.
    target.pbCount = null;
  }
}
