/*
 * Applies a fixed look to MPAndroidChart charts: each static method takes an existing chart and
 * sets its no-data text, description colours, axes, interaction and padding. Bar and horizontal
 * bar charts cannot be dragged or zoomed and show whole-number percent axis labels. The line chart
 * allows tap and drag highlighting with an integer axis starting at zero. The pie chart is drawn
 * as a full disc with no slice labels.
 */
package com.zenvavik.apmanager.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

/**
 * 图表模版
 */
public class ChartStyle {
    /**
     * Vertical bar chart: dragging and scaling are off, and only the left axis is shown, with
     * percent labels and no grid lines. The X axis sits at the bottom.
     */
    public static void styleBarChart(BarChart chart) {
        chart.setDrawBarShadow(false);
        chart.setDescription("");
        chart.setNoDataText("暂无图表数据");//没有数据时显示文字提示
        chart.setNoDataTextDescription("");
        chart.setDescriptionColor(Color.parseColor("#666666"));
        // The info paint draws the no-data text, so this sets the colour of the 暂无图表数据 message.
        chart.getPaint(Chart.PAINT_INFO).setColor(Color.parseColor("#666666"));
        // At the default zoom, MPAndroidChart draws per-bar value labels only while there are
        // fewer entries than this count, so a chart with 60 or more bars shows none.
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(false);// 可拖拽
        chart.setScaleEnabled(false); //可缩放
        chart.setDrawValueAboveBar(true);// bar顶上是否显示值
        chart.setDrawMarkerViews(true);

        // X,Y轴
        chart.getAxisRight().setEnabled(false); // 不显示Y轴右侧的刻度线
        chart.getAxisLeft().setEnabled(true);
        chart.getAxisLeft().setTextColor(Color.parseColor("#999999"));
        chart.getAxisLeft().setValueFormatter(new PercentValueFormatter());
        chart.getAxisLeft().setDrawGridLines(false);//不显示格网
        XAxis xl = chart.getXAxis();
        xl.setDrawGridLines(false);//不显示格网
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTextColor(Color.parseColor("#999999"));
        // Extra padding in dp around the plot, given as left 10, top 10, right 25, bottom 10.
        chart.setExtraOffsets(10, 10, 25, 10);
    }

    /**
     * Horizontal bar chart: the left value axis is hidden and the right one shows six percent
     * labels. The category X axis keeps its axis line but has no grid.
     */
    public static void styleHorizontalBarChart(HorizontalBarChart chart) {
        // bar
        chart.setDrawBarShadow(false);
        chart.setDrawBorders(false);
        chart.setDrawValueAboveBar(false);
        // description
        chart.setDescription("");
        chart.setNoDataText("暂无图表数据");//没有数据时显示文字提示
        chart.setNoDataTextDescription("");
        chart.setDescriptionColor(Color.parseColor("#666666"));
        chart.getPaint(Chart.PAINT_INFO).setColor(Color.parseColor("#666666"));
        // scaling
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(false);// 可拖拽
        chart.setScaleEnabled(false); //可缩放
        chart.setDrawValueAboveBar(true);// bar顶上是否显示值
        // marker
        chart.setDrawMarkerViews(true);
        // X,Y轴
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(true);
        // With force set to true, the axis always draws exactly 6 labels spread evenly between its
        // minimum and maximum, even when they are not round numbers.
        chart.getAxisRight().setLabelCount(6, true);
        chart.getAxisRight().setTextSize(10f);
        chart.getAxisRight().setTextColor(Color.parseColor("#999999"));
        XAxis xl = chart.getXAxis();
        xl.setDrawGridLines(false);//不显示格网
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setTextColor(Color.parseColor("#999999"));
        // Right-axis labels are the integer part plus %, so 37.8 becomes 37%.
        chart.getAxisRight().setValueFormatter(new PercentAxisValueFormatter());
        //设置chart的偏移量
        chart.setExtraOffsets(10, 10, 30, 10);
    }

    /**
     * Line chart: touch is on, so taps and drags highlight points and show marker views, but
     * panning and zooming are off. The left axis starts at 0 and has integer labels.
     */
    public static void styleLineChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        // description
        chart.setDescription("");
        chart.setNoDataText("暂无图表数据");//没有数据时显示文字提示
        chart.setNoDataTextDescription("");
        chart.setDescriptionColor(Color.parseColor("#666666"));
        chart.getPaint(Chart.PAINT_INFO).setColor(Color.parseColor("#666666"));

        // enable interaction:
        chart.setHighlightPerDragEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        // marker
        chart.setDrawMarkerViews(true);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);// 可拖拽
        chart.setScaleEnabled(false); //可缩放

        chart.setDrawBorders(false);
        chart.setBorderColor(Color.BLACK);
        chart.setBorderWidth(0.5f);

        // Integer.MAX_VALUE lifts the entry-count limit, so point value labels are drawn however
        // many points the line has.
        chart.setMaxVisibleValueCount(Integer.MAX_VALUE);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(6f);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setDrawGridLines(false);
        // A spacing of 0 characters between labels lets the X axis place labels as close together
        // as possible, so fewer of them are skipped.
        xAxis.setSpaceBetweenLabels(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        chart.getAxisRight().setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setGridLineWidth(0.5f);
        // The fixed minimum and startAtZero both pin the bottom of the axis to 0, even when every
        // value is far above it.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setStartAtZero(true);
        // Labels are truncated toward zero, so 2.9 shows as 2.
        leftAxis.setValueFormatter(new IntValueFormatter());
        //设置chart的偏移量
        chart.setExtraOffsets(5, 20, 20, 20);
    }

    /**
     * Pie chart: raw values rather than percentages, no centre hole, a fixed rotation of 0 degrees
     * and no slice labels. Tapping a slice highlights it. The hole and transparent-circle settings
     * only matter if the hole is later enabled.
     */
    public static void stylePieChart(PieChart chart) {
        chart.setUsePercentValues(false);// 使用百分比显示
        chart.setDescription("");
        chart.setNoDataText("暂无图表数据");//没有数据时显示文字提示
        chart.setNoDataTextDescription("");
        chart.setDescriptionColor(Color.parseColor("#666666"));
        chart.getPaint(Chart.PAINT_INFO).setColor(Color.parseColor("#666666"));
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setDrawHoleEnabled(false);// 不在中心绘制一个洞
        chart.setHoleColorTransparent(false);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0);// 初始旋转角度
        chart.setRotationEnabled(false);// 可以手动旋转
        chart.setDrawSliceText(false);/*设置不显示饼图的文字*/
        chart.setHighlightPerTapEnabled(true);// 设置piecahrt图表点击Item高亮是否可用
    }
}
