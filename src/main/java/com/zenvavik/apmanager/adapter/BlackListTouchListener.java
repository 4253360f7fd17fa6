/*
 * Decides whether the blacklist refresh layout takes a touch gesture: a press that lands while any
 * row is swiped fully open closes all rows, and the gesture is intercepted until the finger lifts.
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
class BlackListTouchListener implements OnInterceptTouchListener {

	final BlackListAdapter adapter;
	private boolean swipeOpen;

	BlackListTouchListener(BlackListAdapter adapter) {
		this.adapter = adapter;
		swipeOpen = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				float x = event.getX();
				float y = event.getY();

				View v = TouchUtil.findTouchedView(adapter.refreshLayout, x, y);
				// A press on a Button returns false so the row's own button still gets its click.
				if (v instanceof Button) {
					return false;
				}

				for (SwipeLayout layout : adapter.getOpenLayouts()) {
					// Only a layout whose status is fully Open counts here.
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
				// Clearing the flag ends interception, so the up event itself returns false; moves
				// in between return the flag set on ACTION_DOWN.
				swipeOpen = false;
				break;
		}

		return this.swipeOpen;
	}

}
