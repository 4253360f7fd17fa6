/*
 * Confirms and redeems a reward ticket read from a QR code. The qr_msg extra is sent to ApiService
 * to fetch the ticket details. The reply arrives as an event that fills the text views and decides
 * whether the confirm button can be used. Pressing the button sends the same qr_msg for write-off,
 * and a CommonResponse event then locks the button. Loading, empty and error states come from
 * StateViewActivity.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.http.request.response.CommonResponse;
import com.zenvavik.apmanager.http.request.response.GetRewardTicketInfoResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:扫码后核销奖券的页面
 */
public class RewardTicketWriteOffActivity extends StateViewActivity {

    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvFrom)
    TextView tvFrom;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvGetTime)
    TextView tvGetTime;
    @Bind(R.id.tvExpiredDate)
    TextView tvExpiredDate;

    /**
     * The raw QR payload, the only key sent for both the info lookup and the write-off.
     */
    private String qrMessage;
    private GetRewardTicketInfoResponse.Result ticket;

    private void showTicket(GetRewardTicketInfoResponse.Result result) {
        // Type 1 shows the new-member name and reward, and type 2 the old-member ones. Any other
        // type leaves the title, source and content unchanged.
        if (result.type == 1) {
            tvTitle.setText("即将获得：新会员奖励");
            tvFrom.setText(String.format("新会员：%s", result.newMember));
            tvContent.setText(result.newReward);
        } else if (result.type == 2) {
            tvTitle.setText("即将获得：老会员奖励");
            tvFrom.setText(String.format("来自会员：%s", result.oldMember));
            tvContent.setText(result.oldReward);
        }
        tvGetTime.setText(String.format("获取时间：%s", result.getDate));
        if (!TextUtils.isEmpty(result.expiredDate)) {
            tvExpiredDate.setText(String.format("有效时间：%s", result.expiredDate));
        } else {
            tvExpiredDate.setText("有效时间：永久有效");
        }
        // For example, rCode 3 keeps the details visible, disables the button and uses rMsg as its
        // label, while rCode 1 or 2 hands rMsg to showEmpty instead.
        if (result.rCode == 0) {
            btnOk.setEnabled(true);
        } else if (result.rCode == 1 || result.rCode == 2) {
            btnOk.setEnabled(false);
            showEmpty(result.rMsg);
        } else {
            btnOk.setEnabled(false);
            btnOk.setText(result.rMsg);
        }
    }

    final void loadTicketInfo() {
        showLoading("加载中");
        ApiService.create(this).getRewardTicketInfo(qrMessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_write_off);
        ButterKnife.bind(this);
        qrMessage = getIntent().getStringExtra("qr_msg");
        // A ticket restored from the saved bundle is shown directly with no request; otherwise the
        // info is fetched by qr_msg.
        ticket = BundleUtil.getSerializable(savedInstanceState, GetRewardTicketInfoResponse.Result.class);
        if (ticket == null) {
            loadTicketInfo();
        } else {
            showTicket(ticket);
        }
    }

    @OnClick(R.id.btn_ok)
    public void writeOffRewardTicket() {
        showProgressDialog("提交中");
        ApiService.create(this).writeOffRewardTicket(qrMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResponse commonResponse) {
        // Disabling the button after success keeps the same ticket from being submitted again from
        // this screen.
        dismissProgressDialog();
        btnOk.setText("奖励已发放");
        btnOk.setEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetRewardTicketInfoResponse.Result ticket) {
        hideLoading();
        showTicket(ticket);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError apiError) {
        // Runs for both kinds of failed request: it dismisses any write-off progress dialog and
        // passes the mapped message and a listener holding this activity to showError.
        dismissProgressDialog();
        showError(ErrorMessages.getErrorMessage(apiError), new RewardTicketWriteOffOnClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the ticket field so that onCreate can show it again after recreation without a
        // request.
        BundleUtil.putSerializable(outState, ticket);
    }

}
