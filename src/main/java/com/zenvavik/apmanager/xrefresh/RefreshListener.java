/*
 * Receives ListLoader's pull-to-refresh and bottom-of-list load requests.
 */
package com.zenvavik.apmanager.xrefresh;

public interface RefreshListener {
    void onRefresh();
    void onLoadMore();
}
