/*
 * ButterKnife binder for MessageFragment: bind looks up the message list, the state view and the
 * pull-to-refresh layout by id and assigns them to the fragment's fields, failing with the field
 * name if one is missing; unbind sets the three fields back to null.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleMessage, "field 'recycleMessage'");
    target.recycleMessage = finder.castView(view, R.id.recycleMessage, "field 'recycleMessage'");
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");
  }

  @Override public void unbind(T target) {
    target.recycleMessage = null;
    target.stateView = null;
    target.pullToRefresh = null;
  }
}
