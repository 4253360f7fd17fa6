/*
 * OK-button handler that clears the activity's isUrlLoaded flag and then asks ApModeActivity to
 * load the gateway page again.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class ApModeOkClickListener implements View.OnClickListener {
  final ApModeActivity activity;

  ApModeOkClickListener(ApModeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.isUrlLoaded = false;
    activity.loadGatewayPage();
  }
}
