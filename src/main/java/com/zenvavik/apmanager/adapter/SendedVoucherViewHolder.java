/*
 * Plain holder for a voucher-issue row; its four TextView fields start null and are filled by
 * SendedVoucherAdapter.createItemHolder right after construction.
 */
package com.zenvavik.apmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 绑定优惠券发放列表
 */
class SendedVoucherViewHolder extends RecyclerView.ViewHolder {

	// 券发放日期
	TextView tvYear;
	// 券发放时间
	TextView tvHours;
	// 发放手机号
	TextView tvMobile;
	// 发放状态
	TextView tvStatus;

	public SendedVoucherViewHolder(View itemView) {
		super(itemView);
	}
}
