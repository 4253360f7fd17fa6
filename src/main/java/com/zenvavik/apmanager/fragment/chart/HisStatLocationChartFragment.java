/*
 * Shows DistributionStat percentages as a horizontal bar chart, sorted by
 * LocationPercentComparator, with names and rounded-down percents listed in a Legend widget
 * instead of on the axis. prepareParam sets type 5 on the history request. loadData sorts and
 * renders distributionStats, restores the animator phase and redraws, with an optional Y
 * animation. Each bar carries a MarkerData for the ChartMarkerView installed in onCreateView.
 */
package com.zenvavik.apmanager.fragment.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrato.stateview.StateView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.zenvavik.apmanager.ChartColors;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.DistributionStat;
import com.zenvavik.apmanager.http.request.param.GetVisitorStatHistoryParam;
import com.zenvavik.apmanager.util.ChartStyle;
import com.zenvavik.apmanager.widget.ChartMarkerView;
import com.zenvavik.apmanager.widget.Legend;
import com.zenvavik.apmanager.widget.MarkerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HisStatLocationChartFragment extends HisStatChartFragment {


    @Bind(R.id.barChart)
    HorizontalBarChart barChart;
    @Bind(R.id.stateView)
    StateView stateView;
    @Bind(R.id.legend)
    Legend legend;

    /**
     * Sorts the given list in place, so when called from loadData the distributionStats list
     * itself is reordered.
     */
    private void sortByPercent(List<DistributionStat> distributionStats) {
        Collections.sort(distributionStats, new LocationPercentComparator(this));
    }

    @Override
    protected void prepareParam(GetVisitorStatHistoryParam param) {
        param.setType(5);
    }

    protected void renderBars(List<DistributionStat> stats) {

        // Only a null or empty list leads to the empty state. Unlike the pie charts, there is no
        // zero-sum check here.
        if (stats == null || stats.size() == 0) {
            showEmpty("没有数据");
            return;
        }

        sortByPercent(stats);

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<String> legendContentArray = new ArrayList<>();
        ArrayList<String> legendPercentArray = new ArrayList<>();

        // Axis labels stay blank. Each stat's name and percent go to the Legend widget and to the
        // bar's marker instead, and the int cast drops the fraction, so a percent of 37.8 becomes
        // "37%".
        for (int i = 0; i < stats.size(); i++) {
            DistributionStat distributionStat = stats.get(i);
            xVals.add("");
            legendContentArray.add(String.valueOf(distributionStat.getName()));
            BarEntry barEntry = new BarEntry(distributionStat.getPercent(), i);
            String percent = (int) distributionStat.getPercent() + "%";
            barEntry.setData(new MarkerData("到访比例:" + percent, distributionStat.getName()));
            yVals1.add(barEntry);
            legendPercentArray.add(percent);
        }

        int num = stats.size();
        // Pads the blank labels up to five slots. For example, 3 stats give 3 labels plus 2 blank
        // ones, and lists of five or more are left unchanged.
        if (num < 5) {
            for (int i = 0; i < (5 - num); i++) {
                xVals.add("");
            }
        }

        BarDataSet dataSet = new BarDataSet(yVals1, "");
        dataSet.setValueFormatter(new LocationValueFormatter(this));
        dataSet.setColors(ChartColors.colors);
        dataSet.setValueTextColor( Color.parseColor("#999999"));
        dataSet.setDrawValues(false);

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        BarData data = new BarData(xVals, dataSets);
        data.setValueTextSize(10f);

        barChart.setData(data);
        barChart.getLegend().setEnabled(false);

        // The Legend receives names and percent strings in sorted order with the same color list
        // as the bars, so its rows match bars by index.
        legend.setShape(1);
        legend.setOrder(12);
        legend.setContent(legendContentArray, legendPercentArray, ChartColors.colors);
    }

    @Override
    protected void loadData(boolean animation) {
        renderBars(distributionStats);
        // Puts the Y phase back to 1 before redrawing, so that a redraw without animation draws
        // bars at full length.
        barChart.getAnimator().setPhaseY(1);
        barChart.invalidate();

        if (animation) {
            barChart.animateY(1500);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barchart_hori, container, false);
        ButterKnife.bind(this, view);
        setStateView(stateView);

        ChartStyle.styleHorizontalBarChart(barChart);
        // Highlighted bars show this marker, and each entry carries a MarkerData built in
        // renderBars.
        ChartMarkerView mv = new ChartMarkerView(getActivity());
        barChart.setMarkerView(mv);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
