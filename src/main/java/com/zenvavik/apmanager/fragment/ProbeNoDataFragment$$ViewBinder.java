/*
 * Connects ProbeNoDataFragment's layout. tvNoData is stored on the fragment. The store button and
 * the other button each get a listener, built with this binder and the fragment, that calls back
 * into the fragment. unbind is called through ButterKnife.unbind in the fragment's onDestroyView.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * Binds the hint; the two links are looked up only for their click listeners.
 */
public class ProbeNoDataFragment$$ViewBinder<T extends com.zenvavik.apmanager.fragment.ProbeNoDataFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if tv_no_data is missing, with the quoted field name in the message.
    target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    view = (View) finder.findRequiredView(source, R.id.btn_probe_store, "method 'gotoProbeStore'");
    view.setOnClickListener(
      new ProbeStoreClickListener(this, target)
    );
    view = (View) finder.findRequiredView(source, R.id.btn_other, "method 'gotoOtherActivity'");
    view.setOnClickListener(
      new OtherClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.tvNoData = null;
  }
}
