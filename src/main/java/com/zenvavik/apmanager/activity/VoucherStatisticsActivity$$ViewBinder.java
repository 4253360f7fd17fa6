/*
 * Binds VoucherStatisticsActivity's view fields through ButterKnife's Finder and clears them again
 * on unbind. Every lookup is required, so a layout missing any of these ids fails while binding
 * instead of leaving a null field. The description string passed with each lookup names the field
 * in that failure. The time button also gets a click listener that leads to the activity's
 * showTime.
 */
package com.zenvavik.apmanager.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.xrefresh.MyPtrFrameLayout;

public class VoucherStatisticsActivity$$ViewBinder<T extends VoucherStatisticsActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvVoucherAllNumber, "field 'tvVoucherAllNumber'");
        target.tvVoucherAllNumber = finder.castView(view, R.id.tvVoucherAllNumber, "field 'tvVoucherAllNumber'");
        view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
        target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
        view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
        target.pullToRefresh = finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");
        view = finder.findRequiredView(source, R.id.recyclerVoucherStatistics, "field 'recyclerVoucherStatistics'");
        target.recyclerVoucherStatistics = finder.castView(view, R.id.recyclerVoucherStatistics, "field 'recyclerVoucherStatistics'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.anchor, "field 'anchor'");
        // anchor is declared as a plain View, so it needs no cast; the activity uses it only as
        // the anchor of the filter popup.
        target.anchor = view;
        view = finder.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'showTime'");
        target.btnTime = finder.castView(view, R.id.btn_time, "field 'btnTime'");
        // The listener goes on the view found just above, which is the same object stored in
        // btnTime.
        view.setOnClickListener(new VoucherStatisticsTimeClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so the views can be collected once the activity
        // lets go of them; any use after unbind meets null.
        target.tvVoucherAllNumber = null;
        target.stateView = null;
        target.pullToRefresh = null;
        target.recyclerVoucherStatistics = null;
        target.tvTime = null;
        target.anchor = null;
        target.btnTime = null;
    }
}
