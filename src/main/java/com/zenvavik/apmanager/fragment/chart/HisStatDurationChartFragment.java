/*
 * Shows DistributionStat percentages as a pie chart with a hole, with the slice names and colors
 * listed in a separate Legend widget. prepareParam marks the history request with type 2. loadData
 * draws whatever distributionStats holds through renderPie, redraws, and animates on request.
 * onCreateView binds the views and styles the chart before anything is drawn, and onDestroyView
 * releases the bound views.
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

public class HisStatDurationChartFragment extends HisStatChartFragment {

    @Bind(R.id.pieChart)
    PieChart pieChart;
    @Bind(R.id.stateView)
    StateView stateView;
    @Bind(R.id.legend)
    Legend legend;


    @Override
    protected void prepareParam(GetVisitorStatHistoryParam param) {
        param.setType(2);
    }


    protected void renderPie(List<DistributionStat> stats) {
        // A null or empty list, or a list whose percents add up to zero, ends in the empty state
        // and returns before any chart data is set.
        if (stats == null || stats.size() == 0) {
            showEmpty("没有数据");
            return;
        }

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

        // Slice i takes the stat's percent as value and its name as label at the same index. For
        // example, percents 60 and 40 give entries (60, 0) and (40, 1) under labels [name0,
        // name1].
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
        dataSet.setValueFormatter(new DurationValueFormatter(this));

        dataSet.setColors(ChartColors.colors);
        PieData data = new PieData(xVals, dataSet);
        pieChart.setData(data);
        // The chart's built-in legend is hidden. The Legend widget gets the same labels and the
        // same color list, so legend rows match slices by index.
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
        // Binding has to come first, because stateView stays null until this call fills it.
        ButterKnife.bind(this, view);
        setStateView(stateView);

        ChartStyle.stylePieChart(pieChart);
        pieChart.setDrawHoleEnabled(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that the bound fields are cleared only once the base teardown is
        // done.
        ButterKnife.unbind(this);
    }
}
