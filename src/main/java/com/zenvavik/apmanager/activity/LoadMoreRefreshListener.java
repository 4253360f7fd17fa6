/*
 * Drives DeviceListActivity paging for the current product. A pull-down refresh reloads from start
 * number 1, and load-more asks for the number after prevStartNo, so a prevStartNo of 20 requests
 * 21.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.xrefresh.RefreshListener;

class LoadMoreRefreshListener implements RefreshListener {

	final DeviceListActivity activity;

	LoadMoreRefreshListener(DeviceListActivity activity) {
		this.activity = activity;
	}

	@Override public void onLoadMore() {

		int startNo = activity.prevStartNo;
		activity.loadDeviceList(activity.currentProduct, startNo + 1);
	}

	//下拉刷新
	@Override public void onRefresh() {
		activity.loadDeviceList( activity.currentProduct, 1);
	}
}
