/*
 * Shows a historical distribution as a horizontal bar chart, with names and whole-number
 * percentages listed in a separate custom legend instead of on the axis. showDistribution sorts
 * the list in place with RoutePercentComparator, builds one bar per item from its reported
 * percent, pads the axis to five slots and fills the legend. loadData runs it on the inherited
 * distributionStats, then redraws and optionally animates. A null or empty list shows the no-data
 * state.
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
import com.zenvavik.apmanager.bean.DistributionStat;
import com.zenvavik.apmanager.http.request.param.GetVisitorStatHistoryParam;
import com.zenvavik.apmanager.util.ChartStyle;
import com.zenvavik.apmanager.widget.ChartMarkerView;
import com.zenvavik.apmanager.widget.Legend;
import com.zenvavik.apmanager.widget.MarkerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HisStatRouteChartFragment extends HisStatChartFragment {

    @Bind(R.id.barChart)
    HorizontalBarChart barChart;

    @Bind(R.id.stateView)
    StateView stateView;

    @Bind(R.id.legend)
    Legend legend;

    @Override
    protected void prepareParam(GetVisitorStatHistoryParam param) {
        // Tags the history request with type 4, used as it stands.
        param.setType(4);
    }

    private void sortDistribution(List<DistributionStat> distributionStats) {
        // Sorts the caller's list itself, so the inherited distributionStats stays in the new
        // order after the call.
        Collections.sort(distributionStats, new RoutePercentComparator(this));
    }

    protected void showDistribution(List<DistributionStat> distributionStats) {

        if (distributionStats == null || distributionStats.size() == 0) {
            showEmpty("没有数据");
            return;
        }

        sortDistribution(distributionStats);

        ArrayList<BarEntry> yVals = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<String> contentNames = new ArrayList<String>();
        ArrayList<String> percentNames = new ArrayList<String>();

        for (int i = 0; i < distributionStats.size(); i++) {

            DistributionStat stat = distributionStats.get(i);
            // Axis labels stay blank; names appear only in the custom legend, matched by index to
            // the bar colors.
            xVals.add("");
            contentNames.add(String.valueOf(stat.getName()));

            // The bar height is the reported percent itself; nothing here rescales it against the
            // other items.
            BarEntry entry = new BarEntry(stat.getPercent(), i);
            // The int cast truncates: 37.8 becomes "37%", and that text is used both in the marker
            // and in the legend.
            String str = (int) stat.getPercent() + "%";
            entry.setData(new MarkerData("到访比例：" + str, stat.getName()));
            yVals.add(entry);
            percentNames.add(str);
        }

        int dataCount = distributionStats.size();

        // Pads to five axis slots: with three items, the slots at indexes 3 and 4 stay empty.
        if (dataCount < 5) {

            for (int i = 0; i < 5 - dataCount; i++) {
                xVals.add("");
            }
        }

        BarDataSet dataSet = new BarDataSet(yVals, "");
        dataSet.setDrawValues(false);
        dataSet.setColors(ChartColors.colors);

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(dataSet);

        BarData data = new BarData(xVals, dataSets);
        data.setValueTextSize(10f);
        barChart.setData(data);
        barChart.getLegend().setEnabled(false);

        // Shape 1 and order 12 pass to the custom legend as they stand; contentNames and
        // percentNames line up by index with ChartColors.colors.
        this.legend.setShape(1);
        this.legend.setOrder(12);
        this.legend.setContent(contentNames, percentNames, ChartColors.colors);
    }

    @Override
    protected void loadData(boolean isAnimate) {

        showDistribution(distributionStats);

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
        // Clears the bound fields, including legend, which showDistribution dereferences.
        ButterKnife.unbind(this);
    }
}
