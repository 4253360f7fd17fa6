/*
 * Connects the views of a ProbeStatDataFragment layout to its fields and clears them again. bind
 * looks up each id in source, casts it to the field's type and assigns it. unbind sets the same
 * six fields back to null, so the fragment may use them only between the two calls.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.github.mikephil.charting.charts.PieChart;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.widget.Legend;

public class ProbeStatDataFragment$$ViewBinder<T extends ProbeStatDataFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        // findRequiredView and castView fail with a message naming the field when an id is absent
        // from source or the view has another type, so the layout must hold all six ids with these
        // view classes.
        target.pieChart = (PieChart) finder.castView((View) finder.findRequiredView(source, R.id.pieChart, "field 'pieChart'"), R.id.pieChart, "field 'pieChart'");
        target.tvTodayDetectCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_today_detect_count, "field 'tvTodayDetectCount'"), R.id.tv_today_detect_count, "field 'tvTodayDetectCount'");
        target.tvCurrentDetectCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_detect_count, "field 'tvCurrentDetectCount'"), R.id.tv_current_detect_count, "field 'tvCurrentDetectCount'");
        target.tvVisitCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_visit_count, "field 'tvVisitCount'"), R.id.tv_visit_count, "field 'tvVisitCount'");
        target.layoutChart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_chart, "field 'layoutChart'"), R.id.layout_chart, "field 'layoutChart'");
        target.legend = (Legend) finder.castView((View) finder.findRequiredView(source, R.id.legend, "field 'legend'"), R.id.legend, "field 'legend'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the fragment's references to the old view tree once its view is
        // destroyed.
        target.pieChart = null;
        target.tvTodayDetectCount = null;
        target.tvCurrentDetectCount = null;
        target.tvVisitCount = null;
        target.layoutChart = null;
        target.legend = null;
    }
}
