/*
 * Shows a merchant's visitor summary counts and an hourly line chart. onCreate styles the chart
 * and sends one ApiService request. Its result arrives as a VisitorStatData event on the main
 * thread, which fills in the counts and then draws the chart; an ApiError event shows an error
 * state with a retry listener instead. The three summary panels open detail screens and pass the
 * merchant id to each. The two history screens also receive a time range in epoch milliseconds.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.bean.HourVisitorStat;
import com.zenvavik.apmanager.http.request.response.GetVisitorStatTodayResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.service.impl.GetVisitorStatData.VisitorStatData;
import com.zenvavik.apmanager.util.ChartStyle;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.StringUtil;
import com.zenvavik.apmanager.widget.ChartMarkerView;
import com.zenvavik.apmanager.widget.MarkerData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitorStatActivity extends StateViewActivity {

    @Bind(R.id.tv_now_visitor_count)
    TextView       tvNowVisitorCount;
    @Bind(R.id.tv_today_visitor_count)
    TextView       tvTodayVisitorCount;
    @Bind(R.id.tv_yesterday_visitor_count)
    TextView       tvYesterdayVisitorCount;
    @Bind(R.id.tv_thirty_visitor_count)
    TextView       tvThirtyVisitorCount;
    @Bind(R.id.lineChart)
    LineChart      lineChart;
    @Bind(R.id.layout_stat_today)
    LinearLayout   layoutStatToday;
    @Bind(R.id.layout_stat_yesterday)
    LinearLayout   layoutStatYesterday;
    @Bind(R.id.layout_stat_30days)
    LinearLayout   layoutStat30days;
    @Bind(R.id.tv_number)
    TextView       tvNumber;
    @Bind(R.id.tv_chart_title)
    TextView       tvChartTitle;
    /**
     * This is read from the launching intent and forwarded both to the data request and to every
     * detail screen.
     */
    private String merchantId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_stat);

        ChartStyle.styleLineChart(lineChart);

        // increase the extra offset for bottom value format
        lineChart.setExtraOffsets(10, 25, 25, 25);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(8);
        xAxis.setSpaceBetweenLabels(0);

        // The marker shows the MarkerData that drawHourlyChart attaches to each entry.
        ChartMarkerView markerView = new ChartMarkerView(this);
        lineChart.setMarkerView(markerView);

        // This text stays visible while no data has been set, including when the hourly list comes
        // back empty.
        lineChart.setNoDataText("暂无访客数据");
        lineChart.setDescriptionTextSize(10);

        Intent intent = getIntent();
        merchantId = intent.getStringExtra("merchant_id");

        loadVisitorStat();
    }

    /**
     * Either event handler hides the loading indicator shown here.
     */
    final void loadVisitorStat() {
        ApiService.create(this).getVisitorStatData(merchantId);
        showLoading("加载中");
    }

    /**
     * A null response leaves the previous texts as they are. Each count falls back to "--" through
     * StringUtil.valueOrDefault.
     */
    private void bindTodayStat(GetVisitorStatTodayResponse response) {
        if (response == null) {
            return;
        }

        tvNowVisitorCount.setText(StringUtil.valueOrDefault(response.getCurrentTotalCount(), "--"));
        tvTodayVisitorCount.setText(String.format("今日到店%s人，累计到店%s人",
                StringUtil.valueOrDefault(response.getTodayTotalCount(), "--"),
                StringUtil.valueOrDefault(response.getTotalCount(), "--")));
        tvYesterdayVisitorCount.setText(StringUtil.valueOrDefault(response.getYesterdayCount(), "--"));
        tvThirtyVisitorCount.setText(StringUtil.valueOrDefault(response.getTotalThirtyCount(), "--"));
    }

    @OnClick(R.id.layout_stat_today)
    void gotoVisitorStatTodayActivity() {
        Intent intent = new Intent(this, VisitorStatTodayActivity.class);
        intent.putExtra("merchant_id", merchantId);
        startActivity(intent);
    }

    @OnClick(R.id.layout_stat_yesterday)
    void gotoVisitorStatYesterdayActivity() {
        Intent intent = new Intent(this, VisitorStatHistoryActivity.class);

        // Set start time and end time to be yesterday
        intent.putExtra("merchant_id", merchantId);
        // Calendar.getInstance holds the current moment in the default time zone.
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is the 24-hour field, so this moves the time to the start of the day.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getMinimum(Calendar.MILLISECOND));
        // After the time fields are zeroed, going back one day gives midnight at the start of
        // yesterday. For example, 15:42 today becomes 00:00:00.000 yesterday. Start and end are
        // therefore the same instant.
        calendar.add(Calendar.DATE, -1);
        intent.putExtra("start_time", calendar.getTime().getTime());
        intent.putExtra("end_time", calendar.getTime().getTime());

        startActivity(intent);
    }

    @OnClick(R.id.layout_stat_30days)
    void gotoVisitorStatThirtydayActivity() {
        Intent intent = new Intent(this, VisitorStatHistoryActivity.class);

        // Set start time and end time to be recent 30 days
        intent.putExtra("merchant_id", merchantId);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getMinimum(Calendar.MILLISECOND));
        // End is set to yesterday's midnight. Going back a further 30 days gives the start, so for
        // today D the range runs from D-31 00:00 to D-1 00:00.
        calendar.add(Calendar.DATE, -1);
        intent.putExtra("end_time", calendar.getTime().getTime());
        calendar.add(Calendar.DATE, -30);
        intent.putExtra("start_time", calendar.getTime().getTime());

        startActivity(intent);
    }

    /**
     * With no stats, only the two labels are hidden. Any data already in the chart is left as it
     * was.
     */
    protected void drawHourlyChart(List<HourVisitorStat> stats) {
        if (stats == null || stats.size() == 0) {
            tvNumber.setVisibility(View.GONE);
            tvChartTitle.setVisibility(View.GONE);

        } else {

            tvNumber.setVisibility(View.VISIBLE);
            tvChartTitle.setVisibility(View.VISIBLE);

            ArrayList<String> xValues = new ArrayList<>();
            ArrayList<Entry> yValues = new ArrayList<>();

            int maxiMum = 0;
            for (int i = 0; i < stats.size(); i++) {
                HourVisitorStat stat = stats.get(i);

                // Each point's x position is its index in the list, so the points appear in list
                // order, labelled with their HH:mm time.
                String time = DateUtil.formatDate(stat.getVisitTime(), "HH:mm");
                xValues.add(time);

                int count = stat.getCurrentCount();
                // Entry takes the value first and the x index second.
                Entry entry = new Entry(count, i);
                entry.setData(new MarkerData(time, String.format("%s人", count)));

                yValues.add(entry);
                if (count > maxiMum) {
                    maxiMum = count;
                }
            }

            YAxis yAxis = lineChart.getAxisLeft();
            // The axis top is twice the largest hourly count, which leaves headroom above the
            // line. For counts 3, 7 and 5 the maximum is 14, and if every count is 0 it is 0.
            yAxis.setAxisMaxValue(maxiMum * 2);

            LineDataSet lineDataSet = new LineDataSet(yValues, "");
            lineDataSet.setColor(Color.parseColor("#4ABE25"));
            lineDataSet.setCircleColor(Color.parseColor("#4ABE25"));
            lineDataSet.setDrawCubic(true);
            lineDataSet.setDrawHighlightIndicators(false);
            lineDataSet.setValueTextColor(Color.parseColor("#999999"));
            // Value labels on the points go through VisitorStatValueFormatter.
            lineDataSet.setValueFormatter(new VisitorStatValueFormatter(this));

            ArrayList<LineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);

            // The x labels and the entries are paired by index, so both lists have to hold the
            // same number of items.
            LineData lineData = new LineData(xValues, dataSets);
            lineChart.setData(lineData);
            lineChart.invalidate();
            lineChart.getLegend().setEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        hideLoading();

        // The listener lets the user retry the request after a failure.
        showError(ErrorMessages.getErrorMessage(error), new VisitorStatRefreshClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VisitorStatData visitorStaData) {
        hideLoading();

        // A null event is ignored. When hourStat is null the counts are still filled in but the
        // chart is left unchanged.
        if (visitorStaData != null) {
            bindTodayStat(visitorStaData.todayStat);
            if (visitorStaData.hourStat != null) {
                drawHourlyChart(visitorStaData.hourStat.getHourVisitorStat());
            }
        }
    }

}
