/*
 * Swipe listener for shop rows: on onStartOpen it calls closeAllExcept on the holder's adapter
 * with the opening layout; the other callbacks stay BaseSwipeListener no-ops.
 */
package com.zenvavik.apmanager.adapter;

import com.daimajia.swipe.SwipeLayout;

class ShopSwipeListener extends BaseSwipeListener {

	final ShopAdapter$ShopViewHolder holder;
	final ShopAdapter adapter;

	ShopSwipeListener(ShopAdapter$ShopViewHolder holder, ShopAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onStartOpen(SwipeLayout swipeLayout) {
		holder.adapter.closeAllExcept(swipeLayout);
	}
}
