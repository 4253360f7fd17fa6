package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.xrefresh.RefreshListener;

/**
 * Paging hook: next page is pageNo plus one, and a refresh always restarts from page 1.
 */
class NoPushUserLoadMoreListener implements RefreshListener {
    final NoPushUserActivity activity;

    NoPushUserLoadMoreListener(NoPushUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadNextPage() {
        this.activity.loadPage(this.activity.pageNo + 1);
    }

    @Override
    public void refresh() {
        this.activity.loadPage(1);
    }
}
