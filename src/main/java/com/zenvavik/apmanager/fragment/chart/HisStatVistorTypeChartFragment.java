/*
 * Shows a historical visitor-type split as a pie chart whose slices are the reported percentages,
 * with a custom legend listing the slice names in the same colors. loadData runs showDistribution
 * on the inherited distributionStats, redraws the pie and, when asked, animates it along X. Empty
 * data, or a total that comes to zero after int truncation, shows the no-data state instead.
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
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.zenvavik.apmanager.ChartColors;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.DistributionStat;
import com.zenvavik.apmanager.http.request.param.GetVisitorStatHistoryParam;
import com.zenvavik.apmanager.util.ChartStyle;
import com.zenvavik.apmanager.widget.Legend;

import java.util.ArrayList;
import java.util.List;

public class HisStatVistorTypeChartFragment extends HisStatChartFragment {

    @Bind(R.id.pieChart)
    PieChart pieChart;

    @Bind(R.id.stateView)
    StateView stateView;

    @Bind(R.id.legend)
    Legend legend;


    @Override
    protected void prepareParam(GetVisitorStatHistoryParam param) {
        // Tags the history request with type 0, used as it stands.
        param.setType(0);
    }

    protected void showDistribution(List<DistributionStat> distributionStats) {


        if (distributionStats == null || distributionStats.size() == 0) {
            showEmpty("没有数据");
            return;
        }

        int valueSum = 0;

        for (int i = 0; i < distributionStats.size(); i++) {
            // The running total is cast to int after each addition, so fractions drop out step by
            // step: percents 0.6 and 0.6 give 0, then 0, and reach the no-data branch.
            valueSum = (int) (distributionStats.get(i).getPercent() + valueSum);
        }

        if (valueSum == 0) {
            showEmpty("没有数据");
            return;
        }

        ArrayList<Entry> yVals = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < distributionStats.size(); i++) {

            DistributionStat stat = distributionStats.get(i);
            xVals.add(stat.getName());

            // Slice values are the reported percents; the pie sizes each slice by its share of
            // their sum.
            yVals.add(new Entry(stat.getPercent(), i));
        }

        // 只有一个条目时，强制处理
        if (distributionStats.size() == 1) {

            // A single item is completed to 100 with a second slice: a percent of 60 adds a slice
            // of 40 at index 1, labeled as returning visitors.
            float value = 100f - distributionStats.get(0).getPercent();
            xVals.add("老访客");
            yVals.add(new Entry(value, 1));
        }


        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(14f);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(10f);
        dataSet.setValueFormatter(new VisitorTypeValueFormatter(this));
        dataSet.setColors(ChartColors.colors);

        PieData data = new PieData(xVals, dataSet);
        pieChart.setData(data);
        pieChart.getLegend().setEnabled(false);

        legend.setShape(2);
        // The legend takes xVals, so in the single-item case it also lists the added slice.
        legend.setContentWithColors(xVals, ChartColors.colors);
    }

    @Override
    protected void loadData(boolean isAnimate) {

        showDistribution(distributionStats);

        pieChart.invalidate();

        if (isAnimate) {
            pieChart.animateX(1500);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_piechart, container, false);
        ButterKnife.bind(this, view);

        setStateView(stateView);

        ChartStyle.stylePieChart(pieChart);
        // The hole is turned on after the shared pie style is applied, so this setting is the one
        // that holds.
        pieChart.setDrawHoleEnabled(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
