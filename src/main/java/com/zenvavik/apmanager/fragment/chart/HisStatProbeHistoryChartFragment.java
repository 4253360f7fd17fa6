/*
 * Shows a historical distribution as a vertical bar chart in which each bar is that item's share
 * of the summed count, in percent. onCreateView inflates the layout, binds the views, registers
 * the state view and applies the chart style and marker. loadData then rebuilds the chart from the
 * inherited distributionStats, redraws it and, when asked, animates it. A null, empty or all-zero
 * list shows the no-data state instead of a chart, and onDestroyView releases the bound views.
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.zenvavik.apmanager.ChartColors;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.DistributionStat;
import com.zenvavik.apmanager.http.request.param.GetVisitorStatHistoryParam;
import com.zenvavik.apmanager.util.ChartStyle;
import com.zenvavik.apmanager.widget.ChartMarkerView;
import com.zenvavik.apmanager.widget.MarkerData;

import java.util.ArrayList;
import java.util.List;

public class HisStatProbeHistoryChartFragment extends HisStatChartFragment {

    @Bind(R.id.barChart)
    BarChart barChart;

    @Bind(R.id.stateView)
    StateView stateView;

    @Override
    protected void prepareParam(GetVisitorStatHistoryParam param) {
        // Tags the history request with type 6, used as it stands.
        param.setType(6);
    }

    protected void showDistribution(List<DistributionStat> distributionStats) {

        // A null or empty list shows the no-data state and leaves the chart's old data in place.
        if (distributionStats == null || distributionStats.size() == 0) {
            showEmpty("没有数据");
            return;
        }

        float countSum = 0;

        for (int i = 0; i < distributionStats.size(); i++) {
            countSum += distributionStats.get(i).getCount();
        }

        // A zero total would turn every percentage below into NaN, so an all-zero list also shows
        // the no-data state.
        if (countSum == 0) {
            showEmpty("没有数据");
            return;
        }

        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < distributionStats.size(); i++) {

            DistributionStat stat = distributionStats.get(i);
            xVals.add(stat.getName());

            // Counts 3 and 1 give a total of 4, so bars of 75 and 25, while the marker text keeps
            // the raw counts.
            float percent = stat.getCount() * 100f / countSum;
            BarEntry entry = new BarEntry(percent, i);
            MarkerData markerData = new MarkerData(stat.getName(), String.format("到访人数：%s", stat.getCount()));
            entry.setData(markerData);
            yVals.add(entry);
        }

        int dataCount = distributionStats.size();

        // Blank labels pad the x axis to at least five slots: two stats give bars at indexes 0 and
        // 1 and three empty slots.
        if (dataCount < 5) {

            for (int i = 0; i < 5 - dataCount; i++) {
                xVals.add("");
            }
        }


        BarDataSet dataSet = new BarDataSet(yVals, "");

        dataSet.setDrawValues(false);
        dataSet.setColors(ChartColors.colors);
        dataSet.setValueFormatter(new ProbeHistoryValueFormatter(this));
        dataSet.setDrawValues(true);
        dataSet.setValueTextColor(Color.parseColor("#999999"));

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(dataSet);

        BarData data = new BarData(xVals, dataSets);
        data.setValueTextSize(10f);
        barChart.setData(data);

        barChart.getLegend().setEnabled(false);
    }

    @Override
    protected void loadData(boolean isAnimate) {

        showDistribution(distributionStats);

        // Redraws after showDistribution, including when it returned early for empty data.
        barChart.invalidate();

        if (isAnimate) {
            barChart.animateY(1500);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_barchart_veti, container, false);
        ButterKnife.bind(this, view);
        // The state view is registered right after binding, so the base class gets the view from
        // the newly inflated layout.
        setStateView(stateView);

        ChartStyle.styleBarChart(barChart);

        ChartMarkerView chartMarkerView = new ChartMarkerView(getActivity());
        barChart.setMarkerView(chartMarkerView);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls barChart, which loadData dereferences, so loadData must not run after
        // this.
        ButterKnife.unbind(this);
    }
}
