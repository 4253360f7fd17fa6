/*
 * Sends a click on a row's button to onItemButtonClick with the position held in the view's
 * Integer tag; with no listener set the click is dropped.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

class BlackListItemButtonClickListener implements View.OnClickListener {

	final BlackListAdapter adapter;

	BlackListItemButtonClickListener(BlackListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null)
			adapter.listener.onItemButtonClick(v, (Integer)v.getTag());
	}

}
