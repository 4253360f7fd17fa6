/*
 * Broadcast receiver that calls refreshWifiState on the input fragment for every intent it gets,
 * whatever its action. The filter it is registered with decides which broadcasts arrive.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConfigReceiver extends BroadcastReceiver {
    final SmartConfigInputFragment fragment;

    ConfigReceiver(SmartConfigInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.refreshWifiState();
    }
}
