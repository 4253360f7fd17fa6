/*
 * Sends a share click on a voucher row to the adapter's shareListener with the voucher captured at
 * bind time; the listener is looked up through the holder's adapter when the click happens, so one
 * set later still receives it.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

import com.zenvavik.apmanager.bean.VoucherB;

/**
 * 优惠券分享
 */
class VoucherShareClickListener implements View.OnClickListener {

	VoucherListAdapter.ViewHolder holder;
	VoucherB voucher;

	VoucherShareClickListener(VoucherListAdapter.ViewHolder holder, VoucherB voucher) {
		this.holder = holder;
		this.voucher = voucher;
	}

	@Override
	public void onClick(View v) {
		if (holder.adapter.shareListener != null) {
			holder.adapter.shareListener.onShare(v, voucher);
		}
	}
}
