/*
 * Loads one voucher's details and lets the user write it off. onCreate reads the merchant id and
 * voucher sequence from the intent and requests the details. The response arrives on the main
 * thread through EventBus and fills in the name and a multi-line summary. The confirm button sends
 * the write-off, and its result either closes the screen with RESULT_OK or shows the server's
 * message as a toast.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.bean.VoucherC;
import com.zenvavik.apmanager.http.request.response.GetVoucherCDetailResponse;
import com.zenvavik.apmanager.http.request.response.WriteVoucherResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.CouponText;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherWriteOffActivity extends StateViewActivity{
	@Bind(R.id.btn_confirm)
	Button btnConfirm;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.tv_content)
	TextView tvContent;

	private String merchantId;
	private String voucherSeq;

	private VoucherC voucher;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voucher_writeoff);

		// getStringExtra returns null for an extra the caller left out; both values are forwarded
		// unchanged to ApiService.
		merchantId = getIntent().getStringExtra("merchant_id");
		voucherSeq = getIntent().getStringExtra("voucher_seq");
		loadVoucher("", voucherSeq);
	}

	private void loadVoucher(String merchantId, String voucherSeq) {
		showLoading("加载中");
		ApiService.create(this).getVoucherDetail(merchantId, voucherSeq);
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(final GetVoucherCDetailResponse response) {
		hideLoading();
		// voucher is assigned only here, so showVoucherInfo must not run before a details response
		// has arrived.
		voucher = response.getResult();

		showVoucherInfo();
	}

	private void showVoucherInfo() {
		tvName.setText(voucher.getName());
		// The summary has three lines: the coupon type text, the validity range as two yyyy.MM.dd
		// dates joined by a hyphen, and the claimant's user id.
		String voucherType = CouponText.formatCouponText(voucher.getType());
		String content = String.format("优惠券：%s\n有效期：%s-%s\n领取人：%s",
				voucherType,
				DateUtil.formatDate(voucher.getStartValidTime(), "yyyy.MM.dd"),
				DateUtil.formatDate(voucher.getEndValidTime(), "yyyy.MM.dd"),
                voucher.getUserId());
		tvContent.setText(content);
	}

	@OnClick(R.id.btn_confirm) void writeOffVoucher() {
		showProgressDialog("正在核销");
		ApiService.create(this).writeOffVoucher(merchantId, voucherSeq);
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(final WriteVoucherResponse response) {
		dismissProgressDialog();
		// An rCode of 0 marks success. setResult comes before finish so that RESULT_OK reaches a
		// caller that started this screen for a result.
		if (response.getrCode() == 0) {
			showToast("核销成功");

			setResult(RESULT_OK);
			finish();
		} else {
			showToast(response.getrMsg());
		}
	}

	/**
	 * Errors from either request end up here and close the write-off progress dialog before the
	 * error state is shown.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(final ApiError error) {
		dismissProgressDialog();
		showError(ErrorMessages.getErrorMessage(error), null);
	}

}
