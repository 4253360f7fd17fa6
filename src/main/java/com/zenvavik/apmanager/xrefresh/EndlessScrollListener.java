/*
 * Calls onLoadMore when scrolling comes to rest while RecyclerViewUtils.isAtBottom is true;
 * subclasses supply the load itself.
 */
package com.zenvavik.apmanager.xrefresh;

import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Checking only at idle gives one check per settled scroll, instead of one for every
        // scrolled frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (RecyclerViewUtils.isAtBottom(recyclerView)) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    public abstract void onLoadMore();
}
