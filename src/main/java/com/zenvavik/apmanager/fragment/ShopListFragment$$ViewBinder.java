/*
 * Binds the four view fields of a ShopListFragment to the views with matching ids under a source
 * view, and clears them again on unbind. Each lookup is required, so binding fails with the
 * field's description when a view is missing.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zenvavik.apmanager.R;

public class ShopListFragment$$ViewBinder<T extends com.zenvavik.apmanager.fragment.ShopListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.searchBarHeader, "field 'searchBarHeader'");
    target.searchBarHeader = finder.castView(view, R.id.searchBarHeader, "field 'searchBarHeader'");
  }

  /**
   * Nulls every field that bind set, so the fragment drops its references to the destroyed view
   * tree.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.stateView = null;
    target.pullToRefresh = null;
    target.searchBarHeader = null;
  }
}
