/*
 * Shows one voucher's details, its push recipients and its issuance record, and lets the user open
 * related screens or stop issuing the voucher. onCreate either restores the last server response
 * from saved state or requests it through ApiService. Results and failures come back as EventBus
 * events to the @Subscribe methods on the main thread. Those methods hand the response to
 * bindResponseData and bindVoucher, which fill the views and decide which buttons are enabled.
 * Stopping asks for confirmation in a dialog; pushVoucher sends the stop request, and the success
 * event posts a VoucherItem and closes the screen.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.EventBusHelper;
import com.zenvavik.apmanager.store.OperatorHolder;
import com.zenvavik.apmanager.bean.Operator;
import com.zenvavik.apmanager.bean.SendedVoucher;
import com.zenvavik.apmanager.bean.VoucherB;
import com.zenvavik.apmanager.event.TokenHolder;
import com.zenvavik.apmanager.event.VoucherItem;
import com.zenvavik.apmanager.http.request.response.StopSendVoucherResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.service.impl.GetVoucherAndPushList;
import com.zenvavik.apmanager.util.AppPrefs;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.CouponText;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.ImageTransforms;
import com.zenvavik.apmanager.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherDetailActivity extends StateViewActivity {

    @Bind(R.id.ivVoucherLogo) ImageView ivVoucherLogo;
    @Bind(R.id.tvVoucherName) TextView tvVoucherName;
    @Bind(R.id.tvVoucherType) TextView tvVoucherType;
    @Bind(R.id.tvVoucherTime) TextView tvVoucherTime;
    @Bind(R.id.tvWrittenNumber) TextView tvWrittenNumber;
    @Bind(R.id.btnSet) Button btnSet;
    @Bind(R.id.tvMore) TextView tvMore;
    @Bind(R.id.btnPush) Button btnPush;
    @Bind(R.id.btnStopSend) Button btnStopSend;
    @Bind(R.id.layoutVoucherHeader) RelativeLayout layoutVoucherHeader;
    @Bind(R.id.tvSmsCount) TextView tvSmsCount;
    @Bind(R.id.tvAppCount) TextView tvAppCount;
    @Bind(R.id.tvPushVoucherList) TextView tvPushVoucherList;
    @Bind(R.id.tvPushUserList) TextView tvPushUserList;
    @Bind(R.id.tvPushTypeMessage) TextView tvPushTypeMessage;
    @Bind(R.id.view1) View view1;
    @Bind(R.id.view2) View view2;

    /**
     * Voucher id from the launching intent, or -1 when the extra is missing. It is sent with every
     * request and passed on to the screens opened from here.
     */
    private long voucherId;
    private String merchantId;
    /**
     * Read once in onCreate from AppPrefs. It is only consulted for issued vouchers (status 1), to
     * decide whether btnPush gets disabled.
     */
    private boolean pushAllowed;
    /**
     * Last full server response. It is written to the saved-state bundle so a recreated activity
     * can rebind without a new request.
     */
    private GetVoucherAndPushList.ResponseData responseData;
    /**
     * Null until the first response is bound; the header and btnSet handlers check it, so clicks
     * before loading do nothing.
     */
    private VoucherB voucher;
    private List<String> pushedUsers;
    private List<SendedVoucher> sendedVouchers;
    /**
     * May be null. When it is, bindVoucher applies no permission limit, while stopSend treats null
     * as lacking permission.
     */
    private Operator operator;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_detail);
        // Registration comes before loadVoucherData because the response and any ApiError are
        // handled only by the @Subscribe methods below.
        EventBusHelper.register(this);
        voucherId = getIntent().getLongExtra("id", -1);
        merchantId = getIntent().getStringExtra("merchant_id");
        pushAllowed = AppPrefs.canPushVoucher(this);
        responseData = BundleUtil.getSerializable(savedInstanceState,GetVoucherAndPushList.ResponseData.class);
        operator = OperatorHolder.getOperator(this);
        // The data is fetched when nothing was restored, which includes an instance saved before
        // its response arrived. Otherwise the saved response is bound with no request.
        if (responseData == null) {
            loadVoucherData();
        } else {
            bindResponseData(responseData);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Either the initial load or the stop request may fail, so both the loading state and the
     * progress dialog are cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(ApiError error) {
        hideLoading();
        dismissProgressDialog();
        showToast(ErrorMessages.getErrorMessage(error));
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(GetVoucherAndPushList.ResponseData responseData) {
        hideLoading();
        // Kept in the field as well, so that onSaveInstanceState can store it.
        this.responseData = responseData;
        bindResponseData(responseData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(StopSendVoucherResponse responseData) {
        dismissProgressDialog();
        showToast("已停止发送");
        // A VoucherItem event is posted for other subscribers before this screen closes.
        EventBus.getDefault().post(new VoucherItem());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(TokenHolder tokenHolder) {
        // 刷新优惠券信息
        ApiService.create(this).getVoucherAndPushList(voucherId, merchantId, 3, 1);
        // The voucher_push token disables btnPush. bindVoucher never enables btnPush, so it stays
        // disabled after the refreshed data is bound.
        if (tokenHolder.getToken().equals("voucher_push")) {
            btnPush.setEnabled(false);
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // responseData may still be null here if the load has not finished.
        BundleUtil.putSerializable(outState, responseData);
    }

    private void bindResponseData(GetVoucherAndPushList.ResponseData data) {
        // The voucher part is bound right away; the two lists are replaced with empty lists below
        // when null, so their sizes can be used.
        pushedUsers = data.oldUserRecordResponse.getResultList();
        sendedVouchers = data.voucherStatisListResponse.getSendedVoucherList();
        voucher = data.voucherDetailResponse.getResult();
        bindVoucher(voucher);
        if (sendedVouchers == null) {
            sendedVouchers = new ArrayList<SendedVoucher>();
        }
        if (pushedUsers == null) {
            pushedUsers = new ArrayList<String>();
        }

        // An empty list hides both the text view and its paired view1, so no empty section shows;
        // the voucher list below does the same with view2.
        if (pushedUsers.size() == 0) {
            view1.setVisibility(View.GONE);
            tvPushUserList.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.VISIBLE);
            tvPushUserList.setVisibility(View.VISIBLE);
        }

        if (sendedVouchers.size() == 0) {
            view2.setVisibility(View.GONE);
            tvPushVoucherList.setVisibility(View.GONE);
        } else {
            view2.setVisibility(View.VISIBLE);
            tvPushVoucherList.setVisibility(View.VISIBLE);
        }

        // Entries are joined with one blank line between them and none after the last, so ["a",
        // "b"] becomes "a\n\nb".
        StringBuilder builderUser = new StringBuilder();
        for (int i = 0; i < pushedUsers.size(); i++) {
            builderUser.append(pushedUsers.get(i));
            if (i < pushedUsers.size() - 1) {
                builderUser.append("\n\n");
            }
        }
        tvPushUserList.setText(builderUser.toString());

        // The builder is cleared and reused for the issuance record.
        builderUser.delete(0, builderUser.length());
        for (int i = 0; i < sendedVouchers.size(); i++) {
            SendedVoucher sendedVoucher = sendedVouchers.get(i);
            // Each entry holds the 1-based position, the creation date, its hour and minute, and
            // the formatted mobile number, separated by full-width commas, so the third entry
            // starts with "3，".
            builderUser.append(String.format("%s，%s，%s，%s",
                    i + 1,
                    DateUtil.formatDate(sendedVoucher.getCreateTime(), "yyyy-MM-dd"),
                    DateUtil.formatDate(sendedVoucher.getCreateTime(), "HH:mm"),
                    StringUtil.formatMobile(sendedVoucher.getMobile())));
            // State 0 and state 1 each append their own suffix; any other state adds nothing.
            if (sendedVoucher.getState() == 0) {
                builderUser.append("，领取一张");
            } else if (sendedVoucher.getState() == 1) {
                builderUser.append("，核销一张");
            }
            if (i < sendedVouchers.size() - 1) {
                builderUser.append("\n\n");
            }
        }
        tvPushVoucherList.setText(builderUser.toString());
    }

    private void bindVoucher(VoucherB voucher) {
        tvVoucherName.setText(voucher.name);
        tvVoucherType.setText(CouponText.formatCouponText(voucher.type));
        tvVoucherTime.setText(String.format("发放时间：%s~%s",
                DateUtil.formatDate(voucher.startSendTime, "yyyy-MM-dd"),
                DateUtil.formatDate(voucher.endSendTime, "yyyy-MM-dd")));
        tvSmsCount.setText(String.format("%s", voucher.smsSendedCount));
        tvAppCount.setText(String.format("%s", voucher.appSendedCount));
        tvWrittenNumber.setText(String.format("%s", voucher.usedNum));
        // The placeholder shows while loading and the error drawable if loading fails. dontAnimate
        // skips the fade, so the bitmap goes straight into the target made by ImageTransforms.
        Glide.with(this)
                .load(voucher.logo)
                .asBitmap()
                .placeholder(R.drawable.icon_default_image)
                .error(R.drawable.icon_default_error)
                .dontAnimate()
                .into(ImageTransforms.createImageTarget(ivVoucherLogo));

        // pushType 0, 1 and 2 each get their own message; any other value shows the fourth,
        // no-push message.
        if (voucher.pushType == 0) {
            tvPushTypeMessage.setText("已开启智能推送");
        } else if (voucher.pushType == 1) {
            tvPushTypeMessage.setText("已开启APP推送");
        } else if (voucher.pushType == 2) {
            tvPushTypeMessage.setText("已开启短信推送");
        } else {
            tvPushTypeMessage.setText("未开启推送");
        }

        // Apart from btnSet for status 1, buttons are only switched off here, so a later bind
        // never re-enables a button that an earlier one disabled. A status outside 0 to 3 changes
        // no button.
        if (voucher.status == 0) {//未发放
            btnPush.setEnabled(false);
            btnSet.setEnabled(false);
            btnStopSend.setEnabled(false);
            tvMore.setEnabled(false);
        } else if (voucher.status == 1) {//已发放
            // When pushing is allowed btnPush is left as it is, so its enabled state comes from
            // the layout or from earlier changes.
            if (!pushAllowed) {
                btnPush.setEnabled(false);
            }
            btnSet.setEnabled(true);
        } else if (voucher.status == 2 || voucher.status == 3) {//已停发||已过期
            btnStopSend.setEnabled(false);
            btnPush.setEnabled(false);
            btnSet.setEnabled(false);
        }

        // 当前用户无推送优惠券权限时，不允许设置或推送优惠券
        if (operator != null && !operator.isAllowPushVoucher()) {
            // This runs after the status checks, so it overrides btnSet being enabled for status
            // 1.
            btnSet.setEnabled(false);
            btnPush.setEnabled(false);
        }
    }

    private void loadVoucherData() {
        // Uses the same voucher id, merchant id and fixed arguments as the refresh in the
        // TokenHolder handler; hideLoading in either response handler ends the loading state.
        ApiService.create(this).getVoucherAndPushList(voucherId, merchantId, 3, 1);
        showLoading("加载中");
    }

    @OnClick(R.id.tvMore) void gotoVoucherStatisticsActivity() {
        Intent intent = new Intent(this, VoucherStatisticsActivity.class);
        intent.putExtra("id", voucherId);
        startActivity(intent);
    }

    /**
     * Does nothing until voucher is bound, because the push rule screen is given its use start and
     * end times.
     */
    @OnClick(R.id.btnSet) void gotoSetPushActivity() {
        if (voucher != null) {
            Intent intent = new Intent(this, VoucherPushRuleActivity.class);
            intent.putExtra("id", voucherId);
            intent.putExtra("merchant_id", merchantId);
            intent.putExtra("useStartTime", voucher.startUseTime);
            intent.putExtra("useEndTime", voucher.endUseTime);
            intent.putExtra("push", "push_detail");
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnStopSend) void stopSend() {
        // Only operators with manage permission reach the confirmation; a null operator gets the
        // no-permission toast.
        if (operator != null && operator.isAllowManageVoucher()) {
            showStopConfirm();
        } else {
            showToast("对不起，您无相应操作权限！");
        }
    }

    private void showStopConfirm() {
        // The dialog cannot be dismissed by the back key or an outside tap, so it ends only
        // through one of its two buttons, handled by the callback that receives this activity.
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("是否停止发放优惠券？")
                .positiveText("是")
                .negativeText("否")
                .callback(new VoucherDetailDialogCallback(this))
                .cancelable(false)
                .show();
    }

    @OnClick(R.id.btnPush) void pushUserVoucher() {
        // Unlike the other handlers, this one does not need voucher, only the ids from the intent.
        Intent intent = new Intent(this, PushOldUserActivity.class);
        intent.putExtra("from", "from_voucher");
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("id", voucherId);
        startActivity(intent);
    }

    @OnClick(R.id.layoutVoucherHeader) void gotoVoucherAddActivity() {
        if (voucher != null) {
            Intent intent = new Intent(this, VoucherAddActivity.class);
            intent.putExtra("from", "from_update");
            intent.putExtra("merchant_id", merchantId);
            // The voucher is passed under its class's simple name as the extra key.
            intent.putExtra(VoucherB.class.getSimpleName(), voucher);
            startActivity(intent);
        }
    }

    final void pushVoucher() {
        // Sends the stop-send request and shows a progress dialog, which the
        // StopSendVoucherResponse or ApiError handler dismisses.
        ApiService.create(this).stopSendVoucher(voucherId, merchantId);
        showProgressDialog("提交中");
    }

}
