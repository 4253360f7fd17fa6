/*
 * Click handler for the clear button, attached by the view binder; it forwards each click that
 * passes the debounce to the activity's clearScreen, which empties the result text.
 */
package com.zenvavik.apmanager.tool.ping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearScreenListener extends DebouncingOnClickListener {
  final com.zenvavik.apmanager.tool.ping.PingActivity$$ViewBinder binder;
  final com.zenvavik.apmanager.tool.ping.PingActivity activity;

  ClearScreenListener(com.zenvavik.apmanager.tool.ping.PingActivity$$ViewBinder binder, com.zenvavik.apmanager.tool.ping.PingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clearScreen();
  }
}
