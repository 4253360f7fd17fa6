/*
 * Plain click handler that asks DeviceListActivity to rebuild its menu for the activity's current
 * merchant id.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class ReloadPageClickListener implements View.OnClickListener {

	final DeviceListActivity activity;

	ReloadPageClickListener(DeviceListActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.updateMenu(activity.merchantId);
	}
}
