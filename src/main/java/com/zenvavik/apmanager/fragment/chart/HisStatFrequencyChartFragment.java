/*
 * Draws DistributionStat percentages as a pie chart with a hole, whose slice values are formatted
 * by FrequencyValueFormatter and whose names appear in a separate Legend widget. prepareParam sets
 * type 3 on the history request. loadData renders distributionStats through renderPie, invalidates
 * the chart and animates along the x axis when asked. Views are bound in onCreateView before the
 * StateView is handed to the base class, and are unbound again in onDestroyView.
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

public class HisStatFrequencyChartFragment extends HisStatChartFragment {

    @Bind(R.id.pieChart)
    PieChart pieChart;
    @Bind(R.id.stateView)
    StateView stateView;
    @Bind(R.id.legend)
    Legend legend;

    @Override
    protected void prepareParam(GetVisitorStatHistoryParam param) {
        param.setType(3);
    }

    protected void renderPie(List<DistributionStat> stats) {
        // Null and empty lists go straight to the empty state.
        if (stats == null || stats.size() == 0) {
            showEmpty("没有数据");
            return;
        }

        // Percents are summed only to detect the all-zero case. For example, [0, 0, 0] sums to 0
        // and shows the empty state instead of a chart with no visible slices.
        float count = 0;
        for (int i = 0; i < stats.size(); i++) {
            count = count + stats.get(i).getPercent();
        }
        if (count == 0) {
            showEmpty("没有数据");
            return;
        }

        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();

        // Labels and entries share index i, so the label at position i names the slice built from
        // stats.get(i).
        for (int i = 0; i < stats.size(); i++) {
            DistributionStat distributionStat = stats.get(i);
            xVals.add(distributionStat.getName());
            Entry entry = new Entry(distributionStat.getPercent(), i);
            yVals1.add(entry);
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(14f);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(15f);
        dataSet.setValueFormatter(new FrequencyValueFormatter(this));

        dataSet.setColors(ChartColors.colors);
        PieData data = new PieData(xVals, dataSet);
        pieChart.setData(data);
        // The chart's own legend is turned off in favour of the Legend widget, which is given the
        // same labels and colors in the same order.
        pieChart.getLegend().setEnabled(false);

        legend.setShape(2);
        legend.setContentWithColors(xVals, ChartColors.colors);
    }

    @Override
    protected void loadData(boolean animation) {
        renderPie(distributionStats);
        pieChart.invalidate();
        if (animation) {
            pieChart.animateX(1500);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_piechart, container, false);
        // The StateView field is only set once the bind step has run, so setStateView must follow
        // it.
        ButterKnife.bind(this, view);
        setStateView(stateView);

        ChartStyle.stylePieChart(pieChart);
        pieChart.setDrawHoleEnabled(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
