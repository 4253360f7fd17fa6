/*
 * Debounced click handler that calls ShopAddActivity.selectPhoto, so a burst of quick taps starts
 * photo selection only once.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectPhotoClickListener extends DebouncingOnClickListener {
  final ShopAddActivity$$ViewBinder binder;
  final ShopAddActivity activity;

  SelectPhotoClickListener(ShopAddActivity$$ViewBinder binder, ShopAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.selectPhoto();
  }
}
