/*
 * Shows a merchant's remaining and recently sent SMS counts together with a paged recharge
 * history. onCreate binds the views, builds the list loader and fires a combined request for the
 * balance and the first page of records. The combined response fills the labels and replaces the
 * list, and later pages arrive as GetRechargeRecordResponse events that are merged into it.
 * onResume repeats the combined request so the figures refresh after a return from the web
 * recharge page.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.adapter.RechargeSmsAdapter;
import com.zenvavik.apmanager.bean.RechargeSms;
import com.zenvavik.apmanager.http.client.ApiConfig;
import com.zenvavik.apmanager.http.request.response.GetRechargeRecordResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.service.impl.GetRechargeSmsAndRecord;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.SmsBalanceUrls;
import com.zenvavik.apmanager.xrefresh.ListLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeSmsActivity extends StateViewActivity {
    @Bind(R.id.authSms) TextView authSms;
    @Bind(R.id.marketSms) TextView marketSms;
    @Bind(R.id.authNum) TextView authNum;
    @Bind(R.id.marketNum) TextView marketNum;
    @Bind(R.id.btnRecharge) Button btnRecharge;
    @Bind(R.id.rvRecharge) RecyclerView rvRecharge;
    @Bind(R.id.tvRechargeHistory) TextView tvRechargeHistory;
    @Bind(R.id.layoutRecharge) LinearLayout layoutRecharge;
    private String merchantId;
    private ListLoader refreshHelper;
    private RechargeSmsAdapter recordAdapter;
    private List<String> rechargeRecords;
    private RechargeSms smsInfo;
    /**
     * The last page number merged into rechargeRecords; the combined response resets it to 1.
     */
    int pageNo = 1;

    void loadRechargeRecords(int pageNo) {
        // Asks for one page of 20 records; the result is handled by the GetRechargeRecordResponse
        // handler.
        ApiService.create(this).getRechargeSmsRecord(merchantId, 20, pageNo);
    }

    private void initRecyclerView() {
        recordAdapter = new RechargeSmsAdapter();
        refreshHelper = new ListLoader(rvRecharge);
        refreshHelper.setAdapter(recordAdapter);
        refreshHelper.setLoadMoreListener(new RechargeRefreshListener(this));
        // For the "merchant" role the recharge button, the layout and the list are hidden, but
        // records are still requested.
        if (UserHolder.getUser(this).getRole().equals("merchant")) {
            btnRecharge.setVisibility(View.GONE);
            layoutRecharge.setVisibility(View.GONE);
            rvRecharge.setVisibility(View.GONE);
        }
    }

    final void refreshRecords() {
        showLoading("加载中");
        // The loading view shown here is hidden by the combined ResponseData handler or by the
        // error handler.
        ApiService.create(this).getRechargeSmsAndRecord(merchantId, 20, 1);
    }

    @OnClick(R.id.btnRecharge)
    void gotoWebRechargeSms() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "充值后台");
        intent.putExtra("loading", "正在进入");
        // The page address is smsBalanceUrl() with the merchant id appended, then passed through
        // ApiConfig.resolveUrl.
        intent.putExtra("url", ApiConfig.resolveUrl(SmsBalanceUrls.smsBalanceUrl() + merchantId));
        startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recharge_sms);
        ButterKnife.bind(this);

        merchantId = getIntent().getStringExtra("merchant_id");
        initRecyclerView();
        refreshRecords();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(GetRechargeRecordResponse resp) {
        // Example: with this.pageNo 1, a response with startNo 2 and 20 records is appended to the
        // 20 already held, giving 40; a repeated startNo 2 is not appended because it is not
        // greater than the stored page.
        int pageNo = resp.getStartNo();
        if (pageNo <= 1) {
            rechargeRecords = null;
        }

        if (rechargeRecords == null) {
            rechargeRecords = resp.getRechargeRecordList();
        } else if (pageNo > this.pageNo && resp.getRechargeRecordList() != null) {
            rechargeRecords.addAll(resp.getRechargeRecordList());
        }

        this.pageNo = pageNo;

        if (rechargeRecords != null) {
            recordAdapter.setMessages(rechargeRecords);
            // Example: total 45 with 40 received gives (true, false); after page 3 adds 5 more, 45
            // received gives (false, true).
            int total = resp.getTotalSize();
            int numReceived = rechargeRecords.size();
            // second flag: everything is loaded after paging past the first page
            refreshHelper.finishLoading();
            refreshHelper.setLoadMoreState(numReceived < total, numReceived >= total && this.pageNo > 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(ApiError error) {
        // finishLoading stops the list's loading indicator so a failed page does not leave it
        // spinning.
        refreshHelper.finishLoading();
        hideLoading();
        showError(ErrorMessages.getErrorMessage(error), new RechargeSmsClickListener(this));
    }

    /**
     * The combined response resets the list and pageNo to page 1. A null list
     * becomes empty, so the history header hides.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(GetRechargeSmsAndRecord.ResponseData data) {
        refreshHelper.finishLoading();
        hideLoading();
        smsInfo =  data.smsResponse.getResult();
        authSms.setText(String.format("%s", smsInfo.getRemainAuthCount()));
        marketSms.setText(String.format("%s", smsInfo.getRemainBizCount()));
        authNum.setText(String.format("%s", smsInfo.getYesterdaySendAuthCount()));
        marketNum.setText(String.format("%s", smsInfo.getYesterdaySendBizCount()));

        rechargeRecords = data.recordResponse.getRechargeRecordList();
        // Resetting to 1 lets a following page-2 response pass the pageNo > this.pageNo check and
        // be appended.
        this.pageNo = 1;
        if (rechargeRecords == null) {
            rechargeRecords = new ArrayList<>();
        }
        recordAdapter.setMessages(rechargeRecords);
        if (rechargeRecords.size() == 0) {
            tvRechargeHistory.setVisibility(View.GONE);
        } else {
            tvRechargeHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Also runs right after onCreate on the first start, and on every return to the screen;
        // unlike refreshRecords it shows no loading view.
        ApiService.create(this).getRechargeSmsAndRecord(merchantId, 20, 1);
    }
}
