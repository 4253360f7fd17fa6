/*
 * Shows vouchers in a RecyclerView, one row per VoucherB. onCreateViewHolder inflates the row and
 * the nested ViewHolder binds its views through ButterKnife; onBindViewHolder then calls
 * ViewHolder.bind, which picks the count text, share visibility, logo style and share icons from
 * the voucher's status, calling back into the adapter for Glide loading and icon selection. Row
 * and share clicks go out through the two listener fields, which may be null and are checked at
 * click time.
 */
package com.zenvavik.apmanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.VoucherB;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.ImageTransforms;

import java.util.List;

public class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.ViewHolder> {

	/**
	 * Passed to Glide.with, which scopes every logo request to this context.
	 */
	private Context context;
	/**
	 * Set only through setVouchers and stored without copying, so later changes to the caller's
	 * list are seen on the next bind.
	 */
	private List<VoucherB> vouchers;
	/**
	 * Package-private so VoucherShareClickListener can read it at click time; null means share
	 * clicks are ignored.
	 */
	VoucherShareListener shareListener;
	/**
	 * Read by VoucherItemClickListener when a row is clicked; null means row clicks are ignored.
	 */
	OnItemClickListener itemClickListener;

	public VoucherListAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		// getItemCount returns 0 while vouchers is null, so this get is reached only after a
		// non-null setVouchers.
		holder.bind(vouchers.get(position));
		// A new listener is attached on every bind, so the position it reports is the one this row
		// was last bound at.
		holder.layoutVoucher.setOnClickListener(new VoucherItemClickListener(this, position));
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The holder is given the adapter so its bind can reach loadLogo, loadRoundedLogo and
		// bindPushTypeIcons.
		return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_voucher, parent, false));
	}

	@Override
	public int getItemCount() {
		return vouchers == null ? 0 : vouchers.size();
	}

	/**
	 * 根据推送方式设置短信与应用分享图标
	 */
	final void bindPushTypeIcons(VoucherB voucher, ImageView ivShareSms, ImageView ivShareApp) {
		// pushType picks which icons show their pressed image: 0 both, 1 only the app icon, 2 only
		// the SMS icon, any other value neither; for example, pushType 2 gives
		// icon_voucher_sms_pressed and plain icon_voucher_youmai.
		if (voucher.pushType == 0) {
			ivShareSms.setImageResource(R.drawable.icon_voucher_sms_pressed);
			ivShareApp.setImageResource(R.drawable.icon_voucher_youmai_pressed);
		} else if (voucher.pushType == 1) {
			ivShareSms.setImageResource(R.drawable.icon_voucher_sms);
			ivShareApp.setImageResource(R.drawable.icon_voucher_youmai_pressed);
		} else if (voucher.pushType == 2) {
			ivShareSms.setImageResource(R.drawable.icon_voucher_sms_pressed);
			ivShareApp.setImageResource(R.drawable.icon_voucher_youmai);
		} else {
			ivShareSms.setImageResource(R.drawable.icon_voucher_sms);
			ivShareApp.setImageResource(R.drawable.icon_voucher_youmai);
		}
	}

	/**
	 * <p>加载优惠券配图</p>
	 */
	private void loadLogo(String logo, ImageView imageView) {
		// Loads the logo as a bitmap, showing a placeholder while loading and an error image on
		// failure; dontAnimate skips the fade-in, so a recycled row swaps images at once.
		Glide.with(context)
				.load(logo).asBitmap()
				.placeholder(R.drawable.icon_default_image)
				.error(R.drawable.icon_default_error).dontAnimate()
				.into(ImageTransforms.createImageTarget(imageView));
	}

	/**
	 * 加载圆角优惠券logo
	 */
	final void loadRoundedLogo(String logo, ImageView imageView) {
		// Same request as loadLogo but with a circle transform followed by a rounded transform,
		// and without dontAnimate.
		Glide.with(context)
				.load(logo).asBitmap()
				.placeholder(R.drawable.icon_default_image)
				.error(R.drawable.icon_default_error)
				.transform(ImageTransforms.createCircleTransform(), ImageTransforms.createRoundedTransform())
				.into(ImageTransforms.createImageTarget(imageView));
	}

	public void setShareListener(VoucherShareListener shareListener) {
		this.shareListener = shareListener;
	}

	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Stores the list as given, null included, and makes no notify call.
	 */
	public void setVouchers(List<VoucherB> vouchers) {
		this.vouchers = vouchers;
	}

	/**
	 * 视图持有器
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {

		// 优惠券logo
		@Bind(R.id.iv_voucher_logo)
		ImageView ivVoucherLogo;
		// 优惠券标题
		@Bind(R.id.tv_voucher_title)
		TextView tvVoucherTitle;
		// 优惠券张数统计
		@Bind(R.id.tv_voucher_count)
		TextView tvVoucherCount;
		// 优惠券时间
		@Bind(R.id.tv_voucher_time)
		TextView tvVoucherTime;
		// 短信分享按钮
		@Bind(R.id.ivShareSms)
		ImageView ivShareSms;
		// 应用分享按钮
		@Bind(R.id.ivShareApp)
		ImageView ivShareApp;
		// 分享
		@Bind(R.id.tv_voucher_share)
		TextView tvVoucherShare;

		/**
		 * Root of the row; onBindViewHolder attaches the item click listener here.
		 */
		@Bind(R.id.layoutVoucher)
		LinearLayout layoutVoucher;

		/**
		 * Back-reference used by bind for image loading and icons, and by
		 * VoucherShareClickListener to find shareListener.
		 */
		final VoucherListAdapter adapter;

		public ViewHolder(VoucherListAdapter adapter, View itemView) {
			super(itemView);
			this.adapter = adapter;
			// Fills every @Bind field through the generated binder; this must run before bind(),
			// which dereferences those fields.
			ButterKnife.bind(this, itemView);
		}

		/**
		 * <p>绑定数据</p>
		 * 根据优惠券状态设置张数文字、logo与分享图标
		 * 状态0、1显示分享按钮，状态2、3不显示分享按钮
		 */
		public void bind(Object data) {
			// Anything that is not a VoucherB, null included, is skipped.
			if (data instanceof VoucherB) {
				final VoucherB voucher = (VoucherB) data;

				/**
				 * 券的有效期
				 */
				tvVoucherTime.setText(String.format("%s~%s",
						DateUtil.formatDate(voucher.startValidTime, "yyyy-MM-dd"),
						DateUtil.formatDate(voucher.endValidTime, "yyyy-MM-dd")));
				/**
				 * 券的名称
				 */
				tvVoucherTitle.setText(voucher.name);
				// The listener captures this voucher, so each rebind replaces it with the current
				// row's voucher.
				tvVoucherShare.setOnClickListener(new VoucherShareClickListener(this, voucher));

				/**
				 * 优惠券的状态
				 */
				if (voucher.status == 0) {
					tvVoucherCount.setText(String.format("共%s张", voucher.amount));
					tvVoucherShare.setVisibility(View.VISIBLE);
					adapter.loadLogo(voucher.logo, ivVoucherLogo);
					adapter.bindPushTypeIcons(voucher, ivShareSms, ivShareApp);

				} else if (voucher.status == 1) {
					// Remaining is derived as amount minus sendedNum: amount 100, sendedNum 30 and
					// usedNum 12 fill the three placeholders with 30, 70 and 12.
					tvVoucherCount.setText(String.format("已发放%s张,剩余%s张,已核销%s张",
							voucher.sendedNum, voucher.amount - voucher.sendedNum, voucher.usedNum));
					tvVoucherShare.setVisibility(View.VISIBLE);
					adapter.loadLogo(voucher.logo, ivVoucherLogo);
					adapter.bindPushTypeIcons(voucher, ivShareSms, ivShareApp);

				} else if (voucher.status == 2) {
					// Status 2 shows the sent and remaining counts without the used count, for
					// example 30 and 70 for amount 100; the share text is hidden and the logo is
					// rounded.
					tvVoucherCount.setText(String.format("已发放%s张,剩余%s张",
							voucher.sendedNum, voucher.amount - voucher.sendedNum));
					tvVoucherShare.setVisibility(View.GONE);
					adapter.loadRoundedLogo(voucher.logo, ivVoucherLogo);

					// 普通样式的短信图标与应用图标
					ivShareSms.setImageResource(R.drawable.icon_voucher_sms);
					ivShareApp.setImageResource(R.drawable.icon_voucher_youmai);

				} else if (voucher.status == 3) {
					// The first placeholder takes amount rather than sendedNum: amount 100 and
					// usedNum 40 fill the text with 100 and 40.
					tvVoucherCount.setText(String.format("已发放%s张,已核销%s张",
							voucher.amount, voucher.usedNum));
					tvVoucherShare.setVisibility(View.GONE);
					adapter.loadRoundedLogo(voucher.logo, ivVoucherLogo);

					// 普通样式的短信图标与应用图标
					ivShareSms.setImageResource(R.drawable.icon_voucher_sms);
					ivShareApp.setImageResource(R.drawable.icon_voucher_youmai);
				}
			}
		}

	}
}
