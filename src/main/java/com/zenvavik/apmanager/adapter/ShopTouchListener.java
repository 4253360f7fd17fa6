/*
 * Touch interceptor for the shop list layout: when a press lands while any shop row is swiped
 * fully open, it closes all rows and claims the gesture until the finger lifts.
 */
package com.zenvavik.apmanager.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.daimajia.swipe.SwipeLayout;
import com.zenvavik.apmanager.util.TouchUtil;
import com.zenvavik.apmanager.xrefresh.OnInterceptTouchListener;

/**
 * SwipeLayout拦截
 */
class ShopTouchListener implements OnInterceptTouchListener {

	final ShopAdapter adapter;
	private boolean swipeOpen;

	ShopTouchListener(ShopAdapter adapter) {
		this.adapter = adapter;
		swipeOpen = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int action = event.getAction();
		boolean post = false;

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				float x = event.getX();
				float y = event.getY();

				View v = TouchUtil.findTouchedView(adapter.layout, x, y);
				// A press on a Button returns false so the button handles its own tap even while
				// rows are open.
				if (v instanceof Button) {
					return post;
				}

				for (SwipeLayout layout : adapter.getOpenLayouts()) {
					if (layout.getOpenStatus() == SwipeLayout.Status.Open) {
						swipeOpen = true;
						break;
					}
				}

				if (swipeOpen) {
					adapter.closeAllItems();
				}

				break;

			case MotionEvent.ACTION_UP:
				swipeOpen = false;
				break;
		}

		// swipeOpen carries over from ACTION_DOWN, so moves in the same gesture are intercepted
		// too; ACTION_UP clears it, so the up event itself returns false.
		post = this.swipeOpen;

		return post;
	}

}
