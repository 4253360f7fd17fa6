/*
 * Shows detection and visitor counts for a week and a month period, each labelled with a date
 * range from DateUtil. Data arrives as a sticky EventBus event carrying WeekAndMonthStatVisitData,
 * or from saved state after recreation. Both paths store it in weekAndMonthData and call
 * showWeekAndMonthData, which moves the StateView between empty and content. Registration happens
 * in onCreateView and unregistration in onDestroyView, so events reach only a bound view.
 */
package com.zenvavik.apmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.BaseFragment2;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.StatData;
import com.zenvavik.apmanager.bean.VisitData;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProbeStatHistoryDataFragment extends BaseFragment2 {

    @Bind(R.id.tv_week_date)
    TextView tvWeekDate;

    @Bind(R.id.tv_week_detect_count)
    TextView tvWeekDetectCount;

    @Bind(R.id.tv_week_visit_count)
    TextView tvWeekVisitCount;

    @Bind(R.id.tv_month_date)
    TextView tvMonthDate;

    @Bind(R.id.tv_month_detect_count)
    TextView tvMonthDetectCount;

    @Bind(R.id.tv_month_visit_count)
    TextView tvMonthVisitCount;

    @Bind(R.id.stateView)
    StateView stateView;

    private ProbeStatHistoryDataFragment$WeekAndMonthStatVisitData weekAndMonthData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater localInflater = LayoutInflater.from(getContext());
        View rootView = localInflater.inflate(R.layout.fragment_probe_stat_history_data, container, false);
        ButterKnife.bind(this, rootView);
        setStateView(stateView);
        tvWeekDate.setText(DateUtil.getLastWeekRange());
        tvMonthDate.setText(DateUtil.getLastMonthRange());

        // Registering after binding matters, because a sticky event can be delivered during
        // register, and the handler writes to the bound views.
        EventBus.getDefault().register(this);
        return rootView;
    }
    
    private void showWeekAndMonthData() {
        // Called from both the event handler and onViewCreated, so a null holder must lead to the
        // empty state rather than a failure.
        if (weekAndMonthData == null) {
            showEmpty("暂无数据");
        } else {
            // hideLoading runs before the all-null check, so a holder whose four parts are all
            // null still ends in the empty state.
            hideLoading();
            if (weekAndMonthData.weekStatData == null && weekAndMonthData.weekVisitData == null && weekAndMonthData.monthStatData == null && weekAndMonthData.monthVisitData == null) {
                showEmpty("暂无数据");
                return;
            }

            StatData weekStatData = weekAndMonthData.weekStatData;
            VisitData weekVisitData = weekAndMonthData.weekVisitData;
            // The StatData is checked; the VisitData of the same period is read only when it is
            // present.
            if (weekStatData != null) {
                tvWeekDetectCount.setText(String.valueOf(weekStatData.getDetectCount()));
                if (weekVisitData != null) {
                    // The counts are formatted in their default string form. A missing VisitData
                    // leaves the visit view with its layout text.
                    tvWeekVisitCount.setText(String.format("新客: %s，常客: %s，VIP: %s",
                            weekVisitData.getNewCount(), weekVisitData.getOldCount(), weekVisitData.getVipCount()));
                }
            }

            StatData monthStatData = weekAndMonthData.monthStatData;
            VisitData monthVisitData = weekAndMonthData.monthVisitData;
            // The month block follows the same rule on its own, so one period can be filled while
            // the other keeps its layout text.
            if (monthStatData != null) {
                tvMonthDetectCount.setText(String.valueOf(monthStatData.getDetectCount()));
                if (monthVisitData != null) {
                    tvMonthVisitCount.setText(String.format("新客: %s，常客: %s，VIP: %s",
                            monthVisitData.getNewCount(), monthVisitData.getOldCount(), monthVisitData.getVipCount()));
                }
            }
            
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with the register in onCreateView, so each view lifetime registers once.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, the last posted holder is delivered on registration even if it was posted
     * earlier. MAIN delivers it on the main thread, where the view updates must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ProbeStatHistoryDataFragment$WeekAndMonthStatVisitData weekAndMonthStatVisitData) {
        weekAndMonthData = weekAndMonthStatVisitData;
        showWeekAndMonthData();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores the last received holder for recreation. It is null if no event has arrived.
        BundleUtil.putSerializable(savedInstanceState, weekAndMonthData);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on recreation is the holder read from saved state, replacing whatever the sticky
        // event set during onCreateView. The views are refreshed either way.
        if (savedInstanceState != null) {
            weekAndMonthData = BundleUtil.getSerializable(savedInstanceState, ProbeStatHistoryDataFragment$WeekAndMonthStatVisitData.class);
        }
        showWeekAndMonthData();
    }
}
