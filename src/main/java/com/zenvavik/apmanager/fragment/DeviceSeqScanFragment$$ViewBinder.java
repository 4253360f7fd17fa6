/*
 * Connects DeviceSeqScanFragment to its layout through ButterKnife: bind finds four required views
 * by id, casts them into the fragment's fields, and sends clicks on the help text view to
 * gotoHelpActivity. unbind clears those fields again when the fragment's view is torn down.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

public class DeviceSeqScanFragment$$ViewBinder<T extends DeviceSeqScanFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field name in its message when the id is absent
    // from the inflated layout, so a renamed id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.previewView, "field 'previewView'");
    target.previewView = finder.castView(view, R.id.previewView, "field 'previewView'");
    view = finder.findRequiredView(source, R.id.viewfinderView, "field 'viewfinderView'");
    target.viewfinderView = finder.castView(view, R.id.viewfinderView, "field 'viewfinderView'");
    view = finder.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.layoutLoading = finder.castView(view, R.id.layout_loading, "field 'layoutLoading'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'tvLoading'");
    target.tvLoading = finder.castView(view, R.id.tv_loading, "field 'tvLoading'");
    view = finder.findRequiredView(source, R.id.tv_problem, "method 'gotoHelpActivity'");
    // The debouncing listener filters repeated clicks in quick succession, so a double tap opens
    // the help page once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.gotoHelpActivity();
        }
      });
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; nulling the fields keeps the fragment
   * from holding views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.previewView = null;
    target.viewfinderView = null;
    target.layoutLoading = null;
    target.tvLoading = null;
  }
}
