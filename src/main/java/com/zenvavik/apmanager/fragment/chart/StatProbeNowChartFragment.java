/*
 * Shows each device's share of the current visitor count as a horizontal bar chart, with device
 * names and two-decimal percentages in a custom legend. loadData passes the inherited visitorStats
 * to showVisitorStats, which sums currentCount and turns each count into a percentage of that sum.
 * It then pads the axis to five slots and fills the chart and legend, after which loadData redraws
 * and, when asked, animates along Y. A null, empty or all-zero list shows the no-data state.
 */
package com.zenvavik.apmanager.fragment.chart;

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
import com.zenvavik.apmanager.bean.VisitorStat;
import com.zenvavik.apmanager.util.ChartStyle;
import com.zenvavik.apmanager.widget.ChartMarkerView;
import com.zenvavik.apmanager.widget.Legend;
import com.zenvavik.apmanager.widget.MarkerData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StatProbeNowChartFragment extends TodayStatChartFragment {

    @Bind(R.id.barChart)
    HorizontalBarChart barChart;

    @Bind(R.id.stateView)
    StateView stateView;

    @Bind(R.id.legend)
    Legend legend;


    protected void showVisitorStats(List<VisitorStat> stats) {


        if (stats == null || stats.size() == 0) {
            showEmpty("没有数据");
            return;
        }

        float countSum = 0;

        for (int i = 0; i < stats.size(); i++) {
            countSum += stats.get(i).currentCount;
        }

        // Without this check, a zero total would make each percentage NaN.
        if (countSum == 0) {
            showEmpty("没有数据");
            return;
        }

        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<String> contentNames = new ArrayList<String>();
        ArrayList<String> percentNames = new ArrayList<String>();


        for (int i = 0; i < stats.size(); i++) {

            VisitorStat stat = stats.get(i);
            xVals.add("");
            contentNames.add(stat.deviceName);

            // Counts 1 and 2 give a sum of 3, so bars of 33.33 and 66.67, and legend text "33.33%"
            // and "66.67%".
            float percent = stat.currentCount * 100f / countSum;
            // The pattern keeps at least one integer digit and exactly two decimals, so 5 becomes
            // "5.00%".
            percentNames.add(new DecimalFormat("#0.00").format(percent) + "%");

            BarEntry entry = new BarEntry(percent, i);
            // The marker shows the raw count, while the bar shows the percentage.
            MarkerData markerData = new MarkerData(stat.deviceName, String.format("到访人数：%s", stat.currentCount));
            entry.setData(markerData);
            yVals.add(entry);
        }

        int dataCount = stats.size();

        // Pads the axis with blank slots up to five when fewer devices are present.
        if (dataCount < 5) {

            for (int i = 0; i < 5 - dataCount; i++) {
                xVals.add("");
            }
        }


        BarDataSet dataSet = new BarDataSet(yVals, "");
        dataSet.setColors(ChartColors.colors);
        // No values are drawn on the bars; the legend carries the percentages instead.
        dataSet.setDrawValues(false);

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(dataSet);

        BarData data = new BarData(xVals, dataSets);
        data.setValueTextSize(10f);
        barChart.setData(data);

        barChart.getLegend().setEnabled(false);

        // Order 12 here differs from the 11 used by the today fragment; both values pass to the
        // legend as they stand.
        this.legend.setShape(1);
        this.legend.setOrder(12);
        this.legend.setContent(contentNames, percentNames, ChartColors.colors);

    }

    @Override
    protected void loadData(boolean isAnimate) {

        showVisitorStats(visitorStats);

        barChart.invalidate();

        if (isAnimate) {
            barChart.animateY(1500);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_barchart_hori, container, false);
        ButterKnife.bind(this, view);

        setStateView(stateView);

        ChartStyle.styleHorizontalBarChart(barChart);

        ChartMarkerView chartMarkerView = new ChartMarkerView(getActivity());
        barChart.setMarkerView(chartMarkerView);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, barChart and legend are null, so loadData must not run until the view
        // is created again.
        ButterKnife.unbind(this);
    }
}
