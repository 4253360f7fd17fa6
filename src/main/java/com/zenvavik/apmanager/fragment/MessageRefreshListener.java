/*
 * Refresh listener: a refresh reloads page 1 of the current msgType, while load-more requests the
 * page after lastPage.
 */
package com.zenvavik.apmanager.fragment;

import com.zenvavik.apmanager.xrefresh.RefreshListener;

class MessageRefreshListener implements RefreshListener {

    final MessageFragment fragment;

    MessageRefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // For example, lastPage 3 requests page 4; lastPage is only read here, never updated.
        int page = fragment.lastPage + 1;
        fragment.loadMessages(fragment.msgType, page);
    }

    @Override
    public void onRefresh() {
        fragment.loadMessages(fragment.msgType, 1);
    }
}
