/*
 * Forwards a click on a blacklist row to the adapter's item listener, taking the row position from
 * the clicked view's Integer tag.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

/**
 * 条目点击事件
 */
class BlackListClickListener implements View.OnClickListener {

	final BlackListAdapter blackListAdapter;

	BlackListClickListener(BlackListAdapter blackListAdapter) {
		this.blackListAdapter = blackListAdapter;
	}

	@Override
	public void onClick(View v) {
		// The listener is read when the click happens, so one set after this object was created
		// still receives it.
		if (blackListAdapter.listener != null) {
			blackListAdapter.listener.onItemClick(v, (Integer)v.getTag());
		}
	}
}
