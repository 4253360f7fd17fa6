/*
 * Shows issued vouchers in a RecyclerView: onCreateViewHolder inflates a row and finds its four
 * text views by hand, then onBindViewHolder fills them from the SendedVoucher at that position.
 * setVouchers makes no notify call, so the list redraws only when something else notifies the
 * adapter.
 */
package com.zenvavik.apmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.SendedVoucher;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已发放的优惠券列表条目
 */
public class SendedVoucherAdapter extends RecyclerView.Adapter<SendedVoucherViewHolder> {

	private List<SendedVoucher> vouchers;

	/**
	 * Views are looked up once here and kept on the holder, so binding never calls findViewById;
	 * inflating with attachToRoot false leaves attaching to the RecyclerView.
	 */
	public SendedVoucherViewHolder createItemHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_voucher_statistics, parent, false);

		SendedVoucherViewHolder viewHolder = new SendedVoucherViewHolder(itemView);
		viewHolder.tvYear = (TextView) itemView.findViewById(R.id.tvTimeYear);
		viewHolder.tvHours = (TextView) itemView.findViewById(R.id.tvTimeHours);
		viewHolder.tvMobile = (TextView) itemView.findViewById(R.id.tvMobile);
		viewHolder.tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);

		return viewHolder;
	}

	public void bindItemHolder(SendedVoucherViewHolder holder, int position) {
		SendedVoucher voucher = vouchers.get(position);
		// One creation time is formatted twice, once as year-month-day for the date view and once
		// as hour:minute for the time view.
		holder.tvYear.setText(DateUtil.formatDate(voucher.getCreateTime(), "yyyy-MM-dd"));
		holder.tvHours.setText(DateUtil.formatDate(voucher.getCreateTime(), "HH:mm"));
		holder.tvMobile.setText(StringUtil.formatMobile(voucher.getMobile()));
		// Only states 0 and 1 set the status text, each to its own fixed label.
		if (voucher.getState() == 0) {
			holder.tvStatus.setText("已发放");
		} else if (voucher.getState() == 1) {
			holder.tvStatus.setText("已核销");
		}
	}

	public void setVouchers(List<SendedVoucher> vouchers) {
		// A null list is replaced by an empty ArrayList, so after any setVouchers call
		// bindItemHolder never sees a null list.
		this.vouchers = vouchers == null ? new ArrayList<>() : vouchers;
	}

	@Override
	public int getItemCount() {
		// Before setVouchers is first called the list is null and zero rows are reported, so
		// bindItemHolder is not reached.
		return vouchers == null ? 0 : vouchers.size();
	}

    @Override
    public void onBindViewHolder(SendedVoucherViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public SendedVoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

}
