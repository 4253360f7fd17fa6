/*
 * Retry handler that first shows the loading state, then reloads the device list for the current
 * product from start number 1.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final DeviceListActivity activity;

	RetryClickListener(DeviceListActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.showLoading("加载中");
		activity.loadDeviceList( activity.currentProduct, 1);
	}
}
