/*
 * Maps pull gestures to page requests: refresh asks for page 1, load-more for pageNo plus one, so
 * pageNo 3 requests page 4; pageNo is not changed here.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.xrefresh.RefreshListener;

class NoPushUserLoadMoreListener implements RefreshListener {
    final NoPushUserActivity activity;

    NoPushUserLoadMoreListener(NoPushUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.requestNoPushList(this.activity.pageNo + 1);
    }

    @Override
    public void onRefresh() {
        this.activity.requestNoPushList(1);
    }
}
