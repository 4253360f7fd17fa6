/*
 * Load-more requests the page after lastPage, e.g. lastPage 2 asks for page 3, leaving lastPage
 * for the screen to update; refresh goes through refreshList.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.xrefresh.RefreshListener;

class OauthUserLoadMoreListener implements RefreshListener {
    final OauthUserListActivity activity;

    OauthUserLoadMoreListener(OauthUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.requestUserList(this.activity.lastPage + 1);
    }

    @Override
    public void onRefresh() {
        this.activity.refreshList();
    }
}
