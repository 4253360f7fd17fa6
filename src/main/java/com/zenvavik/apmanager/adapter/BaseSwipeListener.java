package com.zenvavik.apmanager.adapter;

import com.daimajia.swipe.SwipeLayout;

/**
 * Base with empty callbacks, so subclasses override only the events they need.
 */
class BaseSwipeListener implements com.daimajia.swipe.m {

	@Override
	public void a(SwipeLayout layout, int leftOffset, int topOffset) {
	}

	@Override
	public void a(SwipeLayout layout, float xvel, float yvel) {
	}

	@Override
	public void a(SwipeLayout layout) {
	}

	@Override
	public void b(SwipeLayout layout) {
	}

	@Override
	public void c(SwipeLayout layout) {
	}

	@Override
	public void d(SwipeLayout layout) {
	}
}
