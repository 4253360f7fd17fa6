/*
 * At the list bottom, starts a load only if more data exists and none is running. It sets loading
 * and shows the spinner before calling the listener.
 */
package com.zenvavik.apmanager.xrefresh;

class LoadMoreScrollListener extends EndlessScrollListener {

    final ListLoader helper;

    LoadMoreScrollListener(ListLoader helper) {
        this.helper = helper;
    }

    @Override
    public void onLoadMore() {
        if (helper.hasMore && !helper.loading) {
            helper.loading = true;
            helper.showLoading();
            if (helper.listener != null) {
                helper.listener.onLoadMore();
            }
        }
    }
}
