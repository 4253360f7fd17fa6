/*
 * Any click on this listener reloads the visitor statistics through
 * VisitorStatActivity.loadVisitorStat.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class VisitorStatRefreshClickListener implements View.OnClickListener{

    final VisitorStatActivity activity;
    VisitorStatRefreshClickListener(VisitorStatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadVisitorStat();
    }

}
