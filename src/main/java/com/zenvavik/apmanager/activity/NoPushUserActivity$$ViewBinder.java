/*
 * Binds NoPushUserActivity's phone input, blacklist RecyclerView, state view, pull-to-refresh
 * layout and add button, and wires the add button's click to add. unbind clears all five field
 * references.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class NoPushUserActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.NoPushUserActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    // Each findRequiredView fails with the quoted description if its id is absent from the layout.
    view = finder.findRequiredView(source, R.id.editInputPhone, "field 'editInputPhone'");
    target.editInputPhone = finder.castView(view, R.id.editInputPhone, "field 'editInputPhone'");
    view = finder.findRequiredView(source, R.id.lvBlackList, "field 'lvBlackList'");
    target.lvBlackList = finder.castView(view, R.id.lvBlackList, "field 'lvBlackList'");
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'add'");
    target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
    // The debounced click drops a repeat tap that arrives before the first is handled. It then
    // calls add, which validates the number and asks for confirmation.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.add();
        }
      });
  }

  @Override public void unbind(T target) {
    target.editInputPhone = null;
    target.lvBlackList = null;
    target.stateView = null;
    target.pullToRefresh = null;
    target.btnAdd = null;
  }
}
