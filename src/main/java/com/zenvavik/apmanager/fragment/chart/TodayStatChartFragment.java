/*
 * Base for single-day visitor statistics charts: it reads the merchant id from the fragment
 * arguments, requests today's visitor statistics, and keeps the returned list for subclasses. A
 * response hides the loading view and marks the fragment prepared; an error shows a message with a
 * retry button.
 */
package com.zenvavik.apmanager.fragment.chart;

import android.os.Bundle;
import android.view.View;

import com.zenvavik.apmanager.bean.VisitorStat;
import com.zenvavik.apmanager.fragment.LazyLoadFragment;
import com.zenvavik.apmanager.http.request.response.GetVisitorStatTodayResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:单日统计绘图父fragment
 */

public abstract class TodayStatChartFragment extends LazyLoadFragment {

    protected List<VisitorStat> visitorStats;

    private String merchantId;

    /**
     * Final and package-visible so TodayStatRetryClickListener can call it and subclasses cannot
     * change the request.
     */
    final void tryLoadData() {
        ApiService service = ApiService.create(this);
        service.getVisitorStatToday(merchantId);
        showLoading("加载中");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            merchantId = bundle.getString("merchant_id");
        }
        // A fragment already marked prepared does not load again when its view is created again.
        if (!isPrepared()) {
            tryLoadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetVisitorStatTodayResponse response) {
        hideLoading();
        visitorStats = response.getVisitorStatList();
        markPrepared();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        String errorMsg = ErrorMessages.getErrorMessage(error);
        showError(errorMsg, new TodayStatRetryClickListener(this));
    }
}
