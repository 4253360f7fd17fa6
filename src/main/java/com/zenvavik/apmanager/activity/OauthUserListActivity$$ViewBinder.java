/*
 * Binds the search header, recycler view, state view and pull-to-refresh layout of
 * OauthUserListActivity by id, each through findRequiredView, so a missing id stops binding.
 * unbind nulls the same four fields, so the activity holds no view references afterwards.
 */
package com.zenvavik.apmanager.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class OauthUserListActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.OauthUserListActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    target.searchBarHeader = finder.castView(finder.findRequiredView(source, R.id.searchBarHeader, "field 'searchBarHeader'"), R.id.searchBarHeader, "field 'searchBarHeader'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    // The activity also passes this same id to setStateViewId before inflating its layout.
    target.stateView = finder.castView(finder.findRequiredView(source, R.id.stateView, "field 'stateView'"), R.id.stateView, "field 'stateView'");
    target.pullToRefresh = finder.castView(finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'"), R.id.pullToRefresh, "field 'pullToRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.searchBarHeader = null;
    target.recyclerView = null;
    target.stateView = null;
    target.pullToRefresh = null;
  }
}
