package com.zenvavik.apmanager.adapter;

import com.daimajia.swipe.SwipeLayout;

/**
 * All swipe callbacks are left empty; subclasses override the ones they use.
 */
class BlackListSwipeListener implements com.daimajia.swipe.m {

	@Override
	public void a(SwipeLayout layout, int leftOffset, int topOffset) {}

	@Override
	public void a(SwipeLayout layout, float xvel, float yvel) {}

	@Override
	public void a(SwipeLayout layout) {}

	@Override
	public void b(SwipeLayout layout) {}

	@Override
	public void c(SwipeLayout layout) {}

	@Override
	public void d(SwipeLayout layout) {}
}
