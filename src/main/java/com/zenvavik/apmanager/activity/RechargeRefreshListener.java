/*
 * Links pull-to-refresh and load-more gestures to RechargeSmsActivity.loadRechargeRecords, with
 * page 1 as the first page.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.xrefresh.RefreshListener;

class RechargeRefreshListener implements RefreshListener {

    final RechargeSmsActivity activity;

    RechargeRefreshListener(RechargeSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        //加载更多
        final int nextPageNo = activity.pageNo + 1;
        // Requests the page after activity.pageNo, e.g. 3 when pageNo is 2; pageNo itself is not
        // changed here.
        activity.loadRechargeRecords(nextPageNo);
    }

    @Override
    public void onRefresh() {
        //重新加载第一页
        activity.loadRechargeRecords(1);
    }
}
