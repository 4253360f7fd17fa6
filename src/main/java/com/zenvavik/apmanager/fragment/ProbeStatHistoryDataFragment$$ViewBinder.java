/*
 * Connects the seven views of a ProbeStatHistoryDataFragment layout to its fields and clears them
 * again. bind looks each id up in source and casts it to the field's type, naming the field in any
 * failure. unbind nulls the same seven fields, so the fragment may use them only between the two
 * calls.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.R;

public class ProbeStatHistoryDataFragment$$ViewBinder<T extends ProbeStatHistoryDataFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        // Each lookup is required: an id missing from the layout, or a view of another class,
        // stops binding at that line and leaves the later fields unset.
        target.tvWeekDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_week_date, "field 'tvWeekDate'"), R.id.tv_week_date, "field 'tvWeekDate'");
        target.tvWeekDetectCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_week_detect_count, "field 'tvWeekDetectCount'"), R.id.tv_week_detect_count, "field 'tvWeekDetectCount'");
        target.tvMonthDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_month_date, "field 'tvMonthDate'"), R.id.tv_month_date, "field 'tvMonthDate'");
        target.tvMonthDetectCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_month_detect_count, "field 'tvMonthDetectCount'"), R.id.tv_month_detect_count, "field 'tvMonthDetectCount'");
        target.stateView = (StateView) finder.castView((View) finder.findRequiredView(source, R.id.stateView, "field 'stateView'"), R.id.stateView, "field 'stateView'");
        target.tvWeekVisitCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_week_visit_count, "field 'tvWeekVisitCount'"), R.id.tv_week_visit_count, "field 'tvWeekVisitCount'");
        target.tvMonthVisitCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_month_visit_count, "field 'tvMonthVisitCount'"), R.id.tv_month_visit_count, "field 'tvMonthVisitCount'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, releasing the views of the destroyed layout.
        target.tvWeekDate = null;
        target.tvWeekDetectCount = null;
        target.tvMonthDate = null;
        target.tvMonthDetectCount = null;
        target.stateView = null;
        target.tvWeekVisitCount = null;
        target.tvMonthVisitCount = null;
    }
}
