/*
 * Base for multi-day visitor statistics charts: a TimeWindow event sets the merchant id and time
 * range, clears old data and requests the history, and each subclass adds its own parameters. The
 * response hides the loading view, stores the distribution list and marks the fragment prepared;
 * an error shows its message with a retry that repeats the same request.
 */
package com.zenvavik.apmanager.fragment.chart;

import android.os.Bundle;
import android.view.View;

import com.zenvavik.apmanager.bean.DistributionStat;
import com.zenvavik.apmanager.event.TimeWindow;
import com.zenvavik.apmanager.fragment.LazyLoadFragment;
import com.zenvavik.apmanager.http.request.param.GetVisitorStatHistoryParam;
import com.zenvavik.apmanager.http.request.response.GetVisitorStatHistoryResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:多日统计父fragment
 */

public abstract class HisStatChartFragment extends LazyLoadFragment {
    protected String merchantId;
    protected long startTime;
    protected long endTime;

    /**
     * Null until a response arrives, and set back to null whenever a new time window comes in.
     */
    protected List<DistributionStat> distributionStats;

    // 供同包的重试监听器调用私有的加载方法
    static void reload(HisStatChartFragment fragment) {
        fragment.tryLoadData();
    }

    private void tryLoadData() {
        GetVisitorStatHistoryParam param = new GetVisitorStatHistoryParam();
        param.setMerchantId(merchantId);
        // Both times are sent divided by 1000 with integer truncation, so 5999 becomes 5.
        param.setStartDate(startTime / 1000);
        param.setEndDate(endTime / 1000);
        // Runs after the shared fields are set, so a subclass can add or replace fields before the
        // request goes out.
        prepareParam(param);
        ApiService.create(this).getVisitorStatHistory(param);
        showLoading("加载中");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the TimeWindow handler is sticky, registering here delivers the last posted
        // window at once and starts a load.
        EventBus.getDefault().register(this);
    }

    protected abstract void prepareParam(GetVisitorStatHistoryParam param);

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(TimeWindow event) {
        merchantId = event.getName();
        startTime = event.getStartTime();
        endTime = event.getEndTime();
        //重置数据
        distributionStats = null;
        prepared = false;
        resetLoaded();
        tryLoadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetVisitorStatHistoryResponse response) {
        hideLoading();
        distributionStats = response.getDistributionStatList();
        markPrepared();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        hideLoading();
        String errorMsg = ErrorMessages.getErrorMessage(error);
        showError(errorMsg, new StatRetryClickListener(this));
    }
}
