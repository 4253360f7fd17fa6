/*
 * Gives empty bodies for every SwipeLayout.SwipeListener callback, so a subclass such as
 * ShopSwipeListener overrides only the events it needs and inherits no-ops for the rest.
 */
package com.zenvavik.apmanager.adapter;

import com.daimajia.swipe.SwipeLayout;

class BaseSwipeListener implements com.daimajia.swipe.SwipeLayout.SwipeListener {

	@Override
	public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
	}

	@Override
	public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
	}

	@Override
	public void onStartOpen(SwipeLayout layout) {
	}

	@Override
	public void onOpen(SwipeLayout layout) {
	}

	@Override
	public void onStartClose(SwipeLayout layout) {
	}

	@Override
	public void onClose(SwipeLayout layout) {
	}
}
