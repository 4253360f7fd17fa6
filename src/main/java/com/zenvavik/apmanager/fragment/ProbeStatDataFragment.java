/*
 * Shows a shop's probe statistics: two detection counts and yesterday's visitors, split into new,
 * regular and VIP in a pie chart with a custom legend. A StatVisitData holder comes from saved
 * state or the arguments in onViewCreated. refreshData then fills the text views and chart, and
 * may swap in a ProbeNoDataFragment for shops lacking devices, probes or vouchers.
 * onSaveInstanceState writes the same holder back so a recreated fragment shows it again. The
 * bound views exist only between onCreateView and onDestroyView.
 */
package com.zenvavik.apmanager.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.ChartColors;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.bean.StatData;
import com.zenvavik.apmanager.bean.VisitData;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.ChartStyle;
import com.zenvavik.apmanager.widget.Legend;

import java.util.ArrayList;
import java.util.List;

public class ProbeStatDataFragment extends BaseFragment {

    @Bind(R.id.pieChart)
    PieChart pieChart;

    @Bind(R.id.tv_today_detect_count)
    TextView tvTodayDetectCount;

    @Bind(R.id.tv_current_detect_count)
    TextView tvCurrentDetectCount;

    @Bind(R.id.tv_visit_count)
    TextView tvVisitCount;

    @Bind(R.id.layout_chart)
    LinearLayout layoutChart;

    @Bind(R.id.legend)
    Legend legend;

    /**
     * Set in onViewCreated and saved in onSaveInstanceState. When it is null, refreshData shows
     * nothing.
     */
    private ProbeStatDataFragment$StatVisitData statVisitData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater localInflater = LayoutInflater.from(getContext());
        View rootView = localInflater.inflate(R.layout.fragment_probe_stat_data, container, false);
        ButterKnife.bind(this, rootView);
        ChartStyle.stylePieChart(pieChart);
        // Hole and percentage mode are set after the shared ChartStyle, so they apply on top of
        // whatever it configures.
        pieChart.setDrawHoleEnabled(true);
        pieChart.setUsePercentValues(true);

        pieChart.setNoDataText("暂无访客数据");

        return rootView;
    }
    
    /**
     * With null data both count views keep the text they have in the layout.
     */
    private void showStatData(StatData statData) {
        if (statData != null) {
            tvTodayDetectCount.setText(String.valueOf(statData.getDetectCount()));
            tvCurrentDetectCount.setText(String.valueOf(statData.getCurrentDetectCount()));
        }
        
    }

    private void showVisitData(VisitData visitData) {
        if (visitData != null) {
            int totalCount = visitData.getNewCount() + visitData.getOldCount() + visitData.getVipCount();
            // A total of zero or less shows a zero count and returns before any chart data is set,
            // so layoutChart is left untouched and the chart keeps the no-data text from
            // onCreateView.
            if (totalCount <= 0) {
                tvVisitCount.setText("昨日到访客户数：0");
                return;
            }

            layoutChart.setVisibility(View.VISIBLE);
            tvVisitCount.setText(String.format("昨日到访客户数：%s，分布如下：", totalCount));

            // The three labels pair by index with the entries 0, 1 and 2 below, and with the first
            // three colours of ChartColors.colors.
            ArrayList<String> xVals = new ArrayList<>();
            xVals.add("新客");
            xVals.add("常客");
            xVals.add("VIP");

            // The counts are widened to float so the percentage divisions below are not integer
            // divisions.
            float newCount = visitData.getNewCount();
            float oldCount = visitData.getOldCount();
            float vipCount = visitData.getVipCount();

            ArrayList<Entry> yVals = new ArrayList<>();

            yVals.add(new Entry(newCount, 0));
            yVals.add(new Entry(oldCount, 1));
            yVals.add(new Entry(vipCount, 2));

            PieDataSet dataSet = new PieDataSet(yVals, "");
            dataSet.setValueTextColor(Color.parseColor("#666666"));
            dataSet.setValueTextSize(14);
            dataSet.setSliceSpace(0);
            dataSet.setSelectionShift(15);
            dataSet.setColors(ChartColors.colors);
            dataSet.setDrawValues(false);

            PieData data = new PieData(xVals, dataSet);
            pieChart.setData(data);
            pieChart.getLegend().setEnabled(false);

            // totalRate equals totalCount, which is above zero here, so the divisions below cannot
            // divide by zero.
            float totalRate = newCount + oldCount + vipCount;

            List<String> labels = new ArrayList<>();

            // Each percentage is truncated, not rounded, so the three can sum to less than 100:
            // for counts 1, 1 and 1 each label shows 33%.
            labels.add(String.format("新客:%s", ((int)(newCount *100 / totalRate)) + "%"));
            labels.add(String.format("常客:%s", ((int)(oldCount * 100/ totalRate)) + "%"));
            labels.add(String.format("VIP:%s", ((int)(vipCount * 100/ totalRate)) + "%"));

            // The labels are paired with ChartColors.colors by index, matching the slice colours
            // set on the data set.
            legend.setShape(1);
            legend.setOrder(11);
            legend.setContentWithColors(labels, ChartColors.colors);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Called only from onViewCreated, so it renders the held data once per view creation.
     */
    private void refreshData() {
        if (statVisitData != null) {
            showStatData(statVisitData.statData);
            showVisitData(statVisitData.visitData);
            Shop shop = statVisitData.shop;
            // Without devices, probes or vouchers the chart is replaced by the no-data page
            if (shop != null && (shop.getTotalDeviceCount() <= 0 || shop.getTotalProbeCount() <= 0 || shop.getTotalVoucherCount() <= 0)) {
                // A null shop skips this branch and the chart stays. Otherwise any one count at or
                // below zero is enough to hide it.
                layoutChart.setVisibility(View.GONE);
                Fragment fragment = new ProbeNoDataFragment();
                Bundle arguments = new Bundle();
                BundleUtil.putSerializable(arguments, shop);
                fragment.setArguments(arguments);
                // The child is placed in the no_data container through the child fragment manager.
                // commitAllowingStateLoss lets the commit run even after state was saved, at the
                // risk of it not being restored.
                getChildFragmentManager().beginTransaction().replace(R.id.no_data, fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the holder lets onViewCreated find it in saved state after recreation.
        BundleUtil.putSerializable(outState, statVisitData);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state is tried before the arguments, so the arguments are read only when the saved
        // bundle yields no holder.
        statVisitData = BundleUtil.getSerializable(savedInstanceState, ProbeStatDataFragment$StatVisitData.class);
        if (statVisitData == null) {
            statVisitData = BundleUtil.getSerializable(getArguments(), ProbeStatDataFragment$StatVisitData.class);
        }
        refreshData();
    }
}
