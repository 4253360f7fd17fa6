/*
 * When a blacklist row starts to open, passes that SwipeLayout to closeAllExcept on the holder's
 * adapter, so the other rows can be closed while this one opens.
 */
package com.zenvavik.apmanager.adapter;

import com.daimajia.swipe.SwipeLayout;

class BlackListHolderSwipeListener extends BlackListSwipeListener {

	final BlackListAdapter$ViewHolder holder;
	final BlackListAdapter adapter;

	BlackListHolderSwipeListener(BlackListAdapter$ViewHolder holder, BlackListAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onStartOpen(SwipeLayout swipeLayout) {
		holder.adapter.closeAllExcept(swipeLayout);
	}
}
