/*
 * Click handler for the start/stop button, attached by the view binder; each click that passes the
 * debounce calls the activity's togglePing, which starts or stops a ping.
 */
package com.zenvavik.apmanager.tool.ping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TogglePingListener extends DebouncingOnClickListener {
  final com.zenvavik.apmanager.tool.ping.PingActivity$$ViewBinder binder;
  final com.zenvavik.apmanager.tool.ping.PingActivity activity;

  TogglePingListener(com.zenvavik.apmanager.tool.ping.PingActivity$$ViewBinder binder, com.zenvavik.apmanager.tool.ping.PingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.togglePing();
  }
}
