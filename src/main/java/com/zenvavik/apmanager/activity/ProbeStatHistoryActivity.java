/*
 * Shows a merchant's historical statistics and "lake" data on two swipeable tabs. The history is
 * fetched once for the "merchant_id" extra, or restored from saved instance state. The result is
 * published to both fragments as sticky EventBus events, and saved again when state is saved. A
 * failed request switches the screen to its error state, and a missing result to its empty state.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.fragment.ProbeLakeHistoryDataFragment;
import com.zenvavik.apmanager.fragment.ProbeStatHistoryDataFragment;
import com.zenvavik.apmanager.http.request.response.GetHistoryMarketInfoResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProbeStatHistoryActivity extends StateViewActivity implements ViewPager.OnPageChangeListener {
    /**
     * Built in setupViewPager with the fragment list.
     */
    ProbeHistoryPagerAdapter pagerAdapter;


    @Bind(R.id.viewPagerTab)
    SmartTabLayout viewPagerTab;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index 0 is the statistics fragment and index 1 is the lake fragment, which matches the order
     * of tabTitles and the pager positions used in onPageSelected.
     */
    List<Fragment> fragments;

    private String merchantId;
    private GetHistoryMarketInfoResponse.Result historyResult;

    static final String[] tabTitles = {"统计数据", "拉客数据"};


    /**
     * The tab strip builds its tabs from the pager's adapter, so the adapter is set on the pager
     * before setViewPager is called.
     */
    private void setupViewPager() {
        pagerAdapter = new ProbeHistoryPagerAdapter(this, getSupportFragmentManager());

        //统计数据
        ProbeStatHistoryDataFragment statHistoryDataFragment = new ProbeStatHistoryDataFragment();
        //拉客数据
        ProbeLakeHistoryDataFragment lakeHistoryDataFragment = new ProbeLakeHistoryDataFragment();

        fragments = new ArrayList<>();
        fragments.add(statHistoryDataFragment);
        fragments.add(lakeHistoryDataFragment);
        pagerAdapter.setFragments(fragments);

        viewPager.setAdapter(pagerAdapter);

        viewPagerTab.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(this);
    }


    final void requestHistory() {
        showLoading("加载中");
        ApiService.create(this).getHistoryMarketInfo(merchantId);
    }

    /**
     * The events are sticky, so EventBus keeps the last one of each type and delivers it to a
     * fragment that subscribes later, even if the pager has not created that fragment yet.
     */
    private void postHistoryData() {
        if (historyResult == null) {
            showEmpty("暂无历史数据");
        } else {
            //拉客数据
            EventBus.getDefault().postSticky(new com.zenvavik.apmanager.fragment.ProbeLakeHistoryDataFragment$WeekAndMonthLakeData(historyResult.weekLakeData,
                    historyResult.monthLakeData));

            EventBus.getDefault().postSticky(new com.zenvavik.apmanager.fragment.ProbeStatHistoryDataFragment$WeekAndMonthStatVisitData(historyResult.weekStatData,
                    historyResult.monthStatData,
                    historyResult.weekVisitData,
                    historyResult.monthVisitData));

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_probe_stat_history);
        // Binding must come before setupViewPager, which uses viewPager and viewPagerTab.
        ButterKnife.bind(this);
        setupViewPager();

        merchantId = getIntent().getStringExtra("merchant_id");

        // A result saved by onSaveInstanceState is republished without a network call; only when
        // none is restored is the history requested.
        historyResult = BundleUtil.getSerializable(savedInstanceState,
                GetHistoryMarketInfoResponse.Result.class);
        if (historyResult == null) {
            requestHistory();
        } else {
            postHistoryData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetHistoryMarketInfoResponse.Result result) {
        // Stored before posting so that onSaveInstanceState can save it.
        historyResult = result;
        hideLoading();
        postHistoryData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        // Does not hide the loading state directly; the error view is shown with a click listener
        // built from this activity.
        showError(ErrorMessages.getErrorMessage(error), new ProbeHistoryClickListener(this));
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The page index doubles as the list index, so position 1 marks the lake fragment visible.
        fragments.get(i).setUserVisibleHint(true);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The result, null if none has arrived, is saved so a recreated activity can skip the
        // request.
        BundleUtil.putSerializable(outState, historyResult);
    }
}
