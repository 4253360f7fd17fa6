/*
 * Shows each device's share of today's visitor count as a horizontal bar chart, with device names
 * and two-decimal percentages in a custom legend. loadData hands the inherited visitorStats to
 * showVisitorStats, which sums todayCount, converts each count into a percentage of that sum, pads
 * the axis to five slots and fills the chart and legend. loadData then redraws and, when asked,
 * animates along Y. A null, empty or all-zero list shows the no-data state.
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

public class StatProbeTodayChartFragment extends TodayStatChartFragment {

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
            countSum += stats.get(i).todayCount;
        }

        // A zero total would make each percentage NaN, so it is handled as no data.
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

            // Counts 3 and 5 give a sum of 8, so bars of 37.5 and 62.5, and legend text "37.50%"
            // and "62.50%".
            float percent = stat.todayCount * 100f / countSum;
            // The two-decimal pattern always prints both decimals, so 50 becomes "50.00%".
            percentNames.add(new DecimalFormat("#0.00").format(percent) + "%");

            BarEntry entry = new BarEntry(percent, i);
            // The marker text carries today's raw count, while the bar height is the percentage.
            MarkerData markerData = new MarkerData(stat.deviceName, String.format("到访人数：%s", stat.todayCount));
            entry.setData(markerData);
            yVals.add(entry);
        }

        int dataCount = stats.size();

        // With fewer than five devices, blank labels fill the axis up to five slots.
        if (dataCount < 5) {

            for (int i = 0; i < 5 - dataCount; i++) {
                xVals.add("");
            }
        }


        BarDataSet dataSet = new BarDataSet(yVals, "");
        dataSet.setColors(ChartColors.colors);
        // Values are hidden on the bars; percentages appear only in the legend.
        dataSet.setDrawValues(false);

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(dataSet);

        BarData data = new BarData(xVals, dataSets);
        data.setValueTextSize(10f);
        barChart.setData(data);

        barChart.getLegend().setEnabled(false);

        this.legend.setShape(1);
        // Order 11 here, against 12 in the current-count fragment; the value passes to the legend
        // as it stands.
        this.legend.setOrder(11);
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
        // Unbinding nulls barChart and legend, so loadData must not run again until a new view is
        // created.
        ButterKnife.unbind(this);
    }
}
