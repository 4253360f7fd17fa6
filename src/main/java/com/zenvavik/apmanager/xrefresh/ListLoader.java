/*
 * Joins a RecyclerView, an optional PtrFrameLayout and one RefreshListener. A pull at the top
 * calls onRefresh, and an idle scroll at the bottom calls onLoadMore; each sets loading first. The
 * caller must call finishLoading when data arrives, and call setLoadMoreState to allow further
 * pages.
 */
package com.zenvavik.apmanager.xrefresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ListLoader {

    RefreshListener listener;
    RecyclerView recyclerView;
    private PtrFrameLayout ptrLayout;
    private HeaderFooterAdapter headerAdapter;
    private LoadMoreFooter footer;

    /**
     * Stays false until setLoadMoreState(true, ...) is called, so no load-more starts before then.
     */
    boolean hasMore = false;
    /**
     * Shared by refresh and load-more; while it is true, neither starts another request.
     */
    boolean loading = false;

    public ListLoader(RecyclerView recyclerView) {
        this(null, recyclerView);
    }

    public ListLoader(PtrFrameLayout ptrLayout, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        this.ptrLayout = ptrLayout;
        if (this.ptrLayout != null) {
            this.ptrLayout.setPtrHandler(new PullRefreshHandler(this));
        }

        // Replaces any layout manager with a vertical LinearLayoutManager, the only kind
        // RecyclerViewUtils.isAtBottom handles.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);

        this.recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        footer = new LoadMoreFooter(recyclerView.getContext());
    }

    final void showLoading() {
        footer.showLoading();
    }

    public void finishLoading() {
        loading = false;
        if ( ptrLayout != null && ptrLayout.isRefreshing()) {
            ptrLayout.refreshComplete();
        }
        footer.hide();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        headerAdapter = new HeaderFooterAdapter(adapter);
        headerAdapter.addFooter(footer);
        recyclerView.setAdapter(headerAdapter);
    }

    public void setLoadMoreListener(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * With hasMore false, loaded picks the no-more-data text; with both false, the footer is
     * hidden.
     */
    public void setLoadMoreState(boolean hasMore, boolean loaded) {
        this.hasMore = hasMore;
        if (hasMore) {
            footer.showPullToLoad();
        } else if (loaded) {
            footer.showNoMoreData();
        } else {
            footer.hide();
        }
    }
}
