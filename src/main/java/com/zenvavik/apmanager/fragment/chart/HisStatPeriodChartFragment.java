/*
 * Shows visit counts in two line charts, replacing the first chart with a single number when the
 * start and end times format to the same string. It fetches its own data: a sticky TimeWindow
 * event stores the merchant and time range, clears both lists and calls requestVisitTrend. The
 * VisitTrendData event then fills visitStats from weekHistory and distributionStats from
 * dayHistory and calls markPrepared, while an ApiError shows an error with a retry listener.
 * loadData draws whatever both lists hold when it is called: visitStats in lineChart1 or the count
 * panel, and distributionStats in lineChart2.
 */
package com.zenvavik.apmanager.fragment.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrato.stateview.StateView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.DistributionStat;
import com.zenvavik.apmanager.event.TimeWindow;
import com.zenvavik.apmanager.http.request.param.GetVisitorStatHistoryParam;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.service.impl.GetVisitTrendData;
import com.zenvavik.apmanager.util.ChartStyle;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.widget.ChartMarkerView;
import com.zenvavik.apmanager.widget.MarkerData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HisStatPeriodChartFragment extends HisStatChartFragment {


    @Bind(R.id.lineChart1)
    LineChart lineChart1;
    @Bind(R.id.lineChart2)
    LineChart lineChart2;
    @Bind(R.id.stateView)
    StateView stateView;
    @Bind(R.id.layout_chart1)
    LinearLayout layoutChart1;
    @Bind(R.id.layout_day_visit_count)
    LinearLayout layoutDayVisitCount;
    @Bind(R.id.tv_day_visit_count)
    TextView tvDayVisitCount;

    /**
     * Counts from the response's weekHistory, drawn in lineChart1 or shown as the single-day
     * number. It is null until a VisitTrendData event fills it.
     */
    List<DistributionStat> visitStats;


    // 判断开始时间和结束时间是否为同一天
    private boolean tryLoadData() {
        // Returns true only when both formatted strings are equal. loadData uses the result to
        // choose between the single-number panel and lineChart1.
        String startDate = DateUtil.formatDateTime(startTime);
        String endDate = DateUtil.formatDateTime(endTime);

        if (startDate.equals(endDate)) {
            // 按天
            return true;
        } else {
            return false;
        }

    }


    final void requestVisitTrend() {
        showLoading("加载中");
        // The start and end times go out divided by 1000. The VisitTrendData and ApiError handlers
        // below hide the loading state or replace it with an error.
        ApiService.create(this).getVisitTrendData(merchantId, startTime / 1000, endTime / 1000);
    }

    @Override
    protected void prepareParam(GetVisitorStatHistoryParam param) {
        param.setType(1);
    }


    protected void renderLines(List<DistributionStat> stats, LineChart lineChart) {
        // A null or empty list clears only this chart and redraws it blank.
        if (stats == null || stats.size() == 0) {
            lineChart.clear();
            lineChart.invalidate();
            return;
        }

        // Blank labels at both ends, with entries at xIndex i + 1, keep the line off the chart
        // edges. For example, three stats give labels ["", a, b, c, ""] and points at 1, 2 and 3.
        ArrayList<String> xVals = new ArrayList<>();
        xVals.add("");
        ArrayList<Entry> yVals = new ArrayList<>();

        int maxCount = 0;

        for (int i = 0; i < stats.size(); i++) {
            DistributionStat stat = stats.get(i);
            xVals.add(stat.getName());
            int count = stat.getCount();
            Entry entry = new Entry(count, i + 1);
            // The target chart is told apart by identity, and each chart adds its own suffix to
            // the stat name in the marker next to the visit count.
            if (lineChart == lineChart1) {
                entry.setData(new MarkerData(String.format("到访人数:%s", count), String.format("%s日", stat.getName())));
            } else {
                entry.setData(new MarkerData(String.format("到访人数:%s", count), String.format("%s点", stat.getName())));
            }
            yVals.add(entry);
            if (count > maxCount) {
                maxCount = count;
            }
        }
        xVals.add("");

        // The left axis top is twice the highest count. For example, counts 4, 9 and 6 give a
        // maximum of 18, which leaves the upper half empty. Because maxCount starts at 0, negative
        // counts never lower it.
        lineChart.getAxisLeft().setAxisMaxValue(maxCount * 2);

        LineDataSet dataSet;
        dataSet = new LineDataSet(yVals, "");
        dataSet.setColor(Color.parseColor("#4ABE25"));
        dataSet.setCircleColor(Color.parseColor("#4ABE25"));
        dataSet.setDrawCubic(true);
        dataSet.setDrawValues(false);
        dataSet.setDrawHighlightIndicators(false);

        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        LineData data = new LineData(xVals, dataSets);
        lineChart.setData(data);
        lineChart.getLegend().setEnabled(false);
    }

    @Override
    protected void loadData(boolean animation) {
        // For a single-day window, lineChart1 is hidden and not re-rendered, and the panel shows a
        // number only when visitStats has exactly one element, otherwise "--".
        if (tryLoadData()) {
            layoutDayVisitCount.setVisibility(View.VISIBLE);
            layoutChart1.setVisibility(View.GONE);
            if (visitStats != null && visitStats.size() == 1) {
                tvDayVisitCount.setText(String.valueOf(visitStats.get(0).getCount()));
            } else {
                tvDayVisitCount.setText("--");
            }
        } else {
            layoutDayVisitCount.setVisibility(View.GONE);
            layoutChart1.setVisibility(View.VISIBLE);
            renderLines(visitStats, lineChart1);
        }
        // lineChart2 is drawn from distributionStats in both branches.
        renderLines(distributionStats, lineChart2);

        lineChart1.invalidate();
        lineChart2.invalidate();

        if (animation) {
            lineChart1.animateY(1500);
            lineChart2.animateY(1500);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linechart, container, false);
        ButterKnife.bind(this, view);
        setStateView(stateView);

        ChartStyle.styleLineChart(lineChart1);
        ChartStyle.styleLineChart(lineChart2);

        // One marker view instance is shared by both charts.
        ChartMarkerView mv = new ChartMarkerView(getActivity());
        lineChart1.setMarkerView(mv);
        lineChart2.setMarkerView(mv);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Being sticky, this also receives a TimeWindow that was posted before the fragment
     * registered. Both lists are set to null and prepared to false before the new request, so data
     * from the previous window is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onEventMainThread(TimeWindow timeWindow) {
        // The event's name is kept as merchantId and sent with the trend request.
        merchantId = timeWindow.getName();
        startTime = timeWindow.getStartTime();
        endTime = timeWindow.getEndTime();
        distributionStats = null;
        visitStats = null;
        prepared = false;
        resetLoaded();
        requestVisitTrend();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetVisitTrendData.VisitTrendData event) {
        hideLoading();
        boolean hasData = false;
        if (event != null) {
            if (event.dayHistory != null) {
                distributionStats = event.dayHistory.getDistributionStatList();
                hasData = true;
            }
            if (event.weekHistory != null) {
                visitStats = event.weekHistory.getDistributionStatList();
                hasData = true;
            }
        }

        hideLoading();
        if (!hasData) {
            showEmpty("没有数据");
        }
        markPrepared();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(ApiError apiError) {
        // The message comes from ErrorMessages for this ApiError, and the PeriodRetryClickListener
        // is built with this fragment as its argument.
        showError(ErrorMessages.getErrorMessage(apiError), new PeriodRetryClickListener(this));
    }
}
