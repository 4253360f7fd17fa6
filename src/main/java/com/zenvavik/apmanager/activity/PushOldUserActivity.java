/*
 * Shows the SMS balance for pushing a voucher to a shop's past customers and submits the push.
 * onCreate reads the voucher id, merchant id and source page from the intent, then restores a
 * saved GetPushOldUserResponse or requests a new one. showPushInfo fills the views and caches the
 * counts that the switch and the balance check later use. The push button sends a PushOldUserParam
 * with the switch state, and results arrive as bus events on the main thread; a successful push
 * finishes the activity.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.bean.PushOldUserInfo;
import com.zenvavik.apmanager.event.TokenHolder;
import com.zenvavik.apmanager.http.request.param.PushOldUserParam;
import com.zenvavik.apmanager.http.request.response.GetPushOldUserResponse;
import com.zenvavik.apmanager.http.request.response.PushOldUserResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.AppPrefs;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushOldUserActivity extends StateViewActivity {
    @Bind(R.id.tvRemainBizCount) TextView tvRemainBizCount;
    @Bind(R.id.tvNeedBizCount) TextView tvNeedBizCount;
    @Bind(R.id.tvNoPushCount) TextView tvNoPushCount;
    @Bind(R.id.btnPush) Button btnPush;
    @Bind(R.id.ivSwitchPush) ImageView ivSwitchPush;
    @Bind(R.id.tvSmsMessage) TextView tvSmsMessage;
    @Bind(R.id.tvUsedVoucherCount) TextView tvUsedVoucherCount;
    @Bind(R.id.tvDisplayEnoughMessage) TextView tvDisplayEnoughMessage;
    @Bind(R.id.btnSmsRecharge) Button btnSmsRecharge;
    @Bind(R.id.layoutPush) LinearLayout layoutPush;
    @Bind(R.id.tvSmsCountMessage) TextView tvSmsCountMessage;
    /**
     * The counts below are copied from info in showPushInfo and stay zero until a response has
     * been shown; pushPermit starts false and changes only in showSwitch.
     */
    private PushOldUserInfo info;
    private boolean pushPermit;
    private long voucherId;
    private String merchantId;
    private GetPushOldUserResponse pushOldUserResponse;
    private int remainBizCount;
    private String fromPage;
    private int needBizCount;
    private int preSmsCount;
    private int permitCount;

    private void showPushInfo(GetPushOldUserResponse pushOldUserResponse) {
        info = pushOldUserResponse.getResult();
        remainBizCount = info.getRemainBizCount();
        needBizCount = info.getNeedBizCount();
        preSmsCount = info.getPreSmsCount();
        permitCount = info.getPermitCount();
        tvRemainBizCount.setText(String.format("%s", remainBizCount));
        tvNeedBizCount.setText(String.format("%s", needBizCount));
        tvSmsMessage.setText(info.getSmsContent());
        tvNoPushCount.setText(String.format("是否推送给黑名单用户（%s人）", permitCount));
        tvUsedVoucherCount.setText(String.format("在本店手机认证过的用户（共%s人）", info.getUsedVouchCount()));
        tvSmsCountMessage.setText(String.format("%s条短信", preSmsCount));
        // Example: remain 100 and need 150 show the shortage message and the recharge button and
        // hide the push layout, while remain 200 and need 150 do the reverse; remain 0 always
        // takes the shortage branch, even when need is 0.
        if (remainBizCount == 0 || needBizCount > remainBizCount) {
            tvDisplayEnoughMessage.setVisibility(View.VISIBLE);
            btnSmsRecharge.setVisibility(View.VISIBLE);
            layoutPush.setVisibility(View.GONE);
        } else {
            tvDisplayEnoughMessage.setVisibility(View.GONE);
            btnSmsRecharge.setVisibility(View.GONE);
            layoutPush.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Blocks the push with a toast when needBizCount exceeds remainBizCount, e.g. 150 against 100;
     * equal counts pass.
     */
    private boolean checkSmsBalance() {
        if (needBizCount > remainBizCount) {
            showToast("您的短信余额不足，请充值");
            return false;
        }

        return true;
    }

    private void requestPushInfo() {
        // The call takes no callback; the screen updates when a GetPushOldUserResponse or an
        // ApiError reaches the handlers below.
        ApiService.create(this).getPushOldUserInfo(voucherId, merchantId);
        showLoading("加载中");
    }

    @OnClick(R.id.btnSmsRecharge)
    void gotoRechargeSmsActivity() {
        Intent intent = new Intent(this, RechargeSmsActivity.class);
        intent.putExtra("merchant_id", merchantId);
        startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_old_user);
        // voucherId becomes -1 when the intent has no "id" extra.
        voucherId = getIntent().getLongExtra("id", -1);
        merchantId = getIntent().getStringExtra("merchant_id");
        fromPage = getIntent().getStringExtra("from");
        // Non-null only after a recreation in which onSaveInstanceState stored a response; the
        // views are then filled without a network call.
        pushOldUserResponse = BundleUtil.getSerializable(savedInstanceState, GetPushOldUserResponse.class);
        if (pushOldUserResponse == null) {
            showLoading("加载中");
            requestPushInfo();
        } else {
            showPushInfo(pushOldUserResponse);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(GetPushOldUserResponse pushOldUserResponse) {
        hideLoading();
        // Kept so that onSaveInstanceState can store it.
        this.pushOldUserResponse = pushOldUserResponse;
        showPushInfo(pushOldUserResponse);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(PushOldUserResponse pushOldUserResponse) {
        dismissProgressDialog();
        showToast("推送成功！");
        // Only a screen opened with "from_voucher" posts the token and clears the can-push
        // preference; any other source just closes.
        if (fromPage.equals("from_voucher")) {
            EventBus.getDefault().post(new TokenHolder("voucher_push"));
            AppPrefs.setCanPushVoucher(PushOldUserActivity.this, false);
        }

        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(ApiError error) {
        // Either request can end here, so both the loading view and the progress dialog from a
        // push are dismissed.
        hideLoading();
        dismissProgressDialog();
        showToast(ErrorMessages.getErrorMessage(error));
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtil.putSerializable(outState, pushOldUserResponse);
    }

    @OnClick(R.id.btnPush)
    void pushVoucherForOldUser() {
        if (checkSmsBalance()) {
            PushOldUserParam param = new PushOldUserParam();
            param.voucherId = voucherId;
            param.merchantId = merchantId;
            // isPushPermit carries the switch state at the moment of the click.
            param.isPushPermit = pushPermit;
            ApiService.create(this).pushOldUser(param);
            showProgressDialog("提交中");
        }
    }

    /**
     * Example: with need 300, permit 10 and preSms 2, switching on shows 300 − 10 × 2 = 280, and
     * switching off shows 300 again; only the label changes, never needBizCount.
     */
    @OnClick(R.id.ivSwitchPush) void showSwitch() {
        if (!pushPermit) {
            ivSwitchPush.setImageResource(R.drawable.icon_switch_on);
            pushPermit = true;
            tvNeedBizCount.setText(String.format("%s", needBizCount - permitCount * preSmsCount));
        } else {
            ivSwitchPush.setImageResource(R.drawable.icon_switch_off);
            pushPermit = false;
            tvNeedBizCount.setText(String.format("%s", needBizCount));
        }
    }
}
