/*
 * Adapts debounced clicks on the download button into SpeedActivity.onClick, which starts the
 * download thread; the binder reference is stored but never read here.
 */
package com.zenvavik.apmanager.tool.speedtest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClickListener extends DebouncingOnClickListener {
  private final SpeedActivity$$ViewBinder binder;
  private final com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity;

  ActivityClickListener(SpeedActivity$$ViewBinder binder, com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
