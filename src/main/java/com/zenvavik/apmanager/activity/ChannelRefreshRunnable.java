/*
 * Redraws the channel chart, then re-posts itself on the activity's handler every 10 ms, looping
 * until it is removed from that handler.
 */
package com.zenvavik.apmanager.activity;

class ChannelRefreshRunnable implements Runnable {
  final ChannelActivity activity;

  ChannelRefreshRunnable(ChannelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.refreshChart();
    activity.handler.postDelayed(this, 10);
  }
}
