/*
 * Reports clicks to the MessageAdapter's listener with the position fixed at construction, doing
 * nothing while no listener is set.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

class MessageClickListener implements View.OnClickListener {

	final MessageAdapter adapter;
	final int position;

	MessageClickListener(MessageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(v, position);
		}
	}

}
