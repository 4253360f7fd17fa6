/*
 * Collect-button listener that hands each click let through by ButterKnife's debouncing base class
 * to the activity's startCollect toggle.
 */
package com.zenvavik.apmanager.tool.apcollector;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartCollectClickListener extends DebouncingOnClickListener {
  final CollectApMacActivity$$ViewBinder binder;
  final CollectApMacActivity activity;

  StartCollectClickListener(CollectApMacActivity$$ViewBinder binder, CollectApMacActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.startCollect();
  }
}
