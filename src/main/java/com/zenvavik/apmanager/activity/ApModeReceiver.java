/*
 * Answers any broadcast by scheduling a ConnectCheckRunnable one second later on the activity's
 * handler; each broadcast posts its own delayed check, so several broadcasts in a row queue
 * several checks.
 */
package com.zenvavik.apmanager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ApModeReceiver extends BroadcastReceiver {

    final ApModeActivity activity;
    ApModeReceiver(ApModeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handler.postDelayed(new ConnectCheckRunnable(this),1000);
    }

}
