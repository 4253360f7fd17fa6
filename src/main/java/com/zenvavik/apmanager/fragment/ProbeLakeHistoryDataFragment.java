/*
 * Shows detection, sent and visit counts for a week and a month, with their date ranges, and falls
 * back to an empty state when no data is available. Data comes either from a sticky
 * WeekAndMonthLakeData event, delivered as soon as the fragment registers in onCreateView, or from
 * saved state in onViewCreated. Both paths store it in weekAndMonthLakeData and call refreshData.
 * onSaveInstanceState writes the field back so a recreated fragment can redraw without the event.
 */
package com.zenvavik.apmanager.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.BaseFragment2;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProbeLakeHistoryDataFragment extends BaseFragment2 {

    @Bind(R.id.tv_week_date)
    TextView tvWeekDate;
    @Bind(R.id.tv_week_detect_count)
    TextView tvWeekDetectCount;
    @Bind(R.id.tv_week_send_count)
    TextView tvWeekSendCount;
    @Bind(R.id.tv_week_visit_count)
    TextView tvWeekVisitCount;

    @Bind(R.id.tv_month_date)
    TextView tvMonthDate;
    @Bind(R.id.tv_month_detect_count)
    TextView tvMonthDetectCount;
    @Bind(R.id.tv_month_send_count)
    TextView tvMonthSendCount;
    @Bind(R.id.tv_month_visit_count)
    TextView tvMonthVisitCount;
    @Bind(R.id.stateView)
    StateView stateView;
    /**
     * Null until a sticky event arrives or saved state is restored. refreshData shows the empty
     * state while it is null.
     */
    private ProbeLakeHistoryDataFragment$WeekAndMonthLakeData weekAndMonthLakeData;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view =
                LayoutInflater.from(getContext()).inflate(R.layout.fragment_probe_lake_history_data, container,
                        false);
        ButterKnife.bind(this, view);
        // The StateView is handed over before any refreshData call, which then drives it through
        // showEmpty and hideLoading.
        setStateView(stateView);
        tvWeekDate.setText(DateUtil.getLastWeekRange());
        tvMonthDate.setText(DateUtil.getLastMonthRange());
        // Registration comes after binding because a pending sticky event is delivered during
        // register, and its handler calls refreshData, which writes to the bound views.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a restored instance replaces the value. On a first creation, data delivered by the
        // sticky event during onCreateView is kept.
        if (savedInstanceState != null) {
            weekAndMonthLakeData = BundleUtil.getSerializable(savedInstanceState, ProbeLakeHistoryDataFragment$WeekAndMonthLakeData.class);
        }
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ProbeLakeHistoryDataFragment$WeekAndMonthLakeData event) {
        weekAndMonthLakeData = event;
        refreshData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存状态
        BundleUtil.putSerializable(outState, weekAndMonthLakeData);
    }

    private void refreshData() {
        if (weekAndMonthLakeData == null) {
            showEmpty("暂无数据");

        } else {
            hideLoading();
            // hideLoading runs first, then showEmpty when both periods are null. A single null
            // period just leaves that block's counters as they were.
            if (weekAndMonthLakeData.weekLakeData == null && weekAndMonthLakeData.monthLakeData == null) {
                showEmpty("暂无数据");
            }
            if (weekAndMonthLakeData.weekLakeData != null) {
                tvWeekDetectCount.setText(String.valueOf(weekAndMonthLakeData.weekLakeData.getDetectCount()));
                tvWeekSendCount.setText(String.valueOf(weekAndMonthLakeData.weekLakeData.getSendedCount()));
                tvWeekVisitCount.setText(String.valueOf(weekAndMonthLakeData.weekLakeData.getVoucherConsumeCount()));
            }
            if (weekAndMonthLakeData.monthLakeData != null) {
                tvMonthDetectCount.setText(String.valueOf(weekAndMonthLakeData.monthLakeData.getDetectCount()));
                tvMonthSendCount.setText(String.valueOf(weekAndMonthLakeData.monthLakeData.getSendedCount()));
                tvMonthVisitCount.setText(String.valueOf(weekAndMonthLakeData.monthLakeData.getVoucherConsumeCount()));
            }
        }


    }
}
