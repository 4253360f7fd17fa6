/*
 * Reports a click on a voucher row to the adapter's itemClickListener, with the position captured
 * when onBindViewHolder created this listener; without a listener the click is ignored.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

class VoucherItemClickListener implements View.OnClickListener {

	VoucherListAdapter adapter;
	int position;

	VoucherItemClickListener(VoucherListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onItemClick(v, position);
		}
	}

}
