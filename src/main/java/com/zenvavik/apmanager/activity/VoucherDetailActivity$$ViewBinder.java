/*
 * Copies VoucherDetailActivity's views out of a view tree into its fields and attaches click
 * listeners, then clears those fields again on unbind. bind looks up each view by resource id in
 * source through the Finder, casts it to the field's type and stores it on the target. Five of the
 * views also get a listener built from this binder and the target. unbind leaves every bound field
 * null, so it belongs after bind.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * The type bound ties the binder to VoucherDetailActivity or a subclass, so it can write that
 * activity's package-visible view fields directly.
 */
public class VoucherDetailActivity$$ViewBinder<T extends VoucherDetailActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener is attached to view right after its
        // lookup, while view still holds that same widget.
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every one
        // of these ids must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.ivVoucherLogo, "field 'ivVoucherLogo'");
        target.ivVoucherLogo = finder.castView(view, R.id.ivVoucherLogo, "field 'ivVoucherLogo'");
        view = finder.findRequiredView(source, R.id.tvVoucherName, "field 'tvVoucherName'");
        target.tvVoucherName = finder.castView(view, R.id.tvVoucherName, "field 'tvVoucherName'");
        view = finder.findRequiredView(source, R.id.tvVoucherType, "field 'tvVoucherType'");
        target.tvVoucherType = finder.castView(view, R.id.tvVoucherType, "field 'tvVoucherType'");
        view = finder.findRequiredView(source, R.id.tvVoucherTime, "field 'tvVoucherTime'");
        target.tvVoucherTime = finder.castView(view, R.id.tvVoucherTime, "field 'tvVoucherTime'");
        view = finder.findRequiredView(source, R.id.tvWrittenNumber, "field 'tvWrittenNumber'");
        target.tvWrittenNumber = finder.castView(view, R.id.tvWrittenNumber, "field 'tvWrittenNumber'");
        // The description names gotoSetPushActivity, the handler that VoucherDetailActivity marks
        // with @OnClick for btnSet. The same pattern of field plus listener repeats for tvMore,
        // btnPush, btnStopSend and layoutVoucherHeader below.
        view = finder.findRequiredView(source, R.id.btnSet, "field 'btnSet' and method 'gotoSetPushActivity'");
        target.btnSet = finder.castView(view, R.id.btnSet, "field 'btnSet'");
        view.setOnClickListener(
                new VoucherDetailPushClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'gotoVoucherStatisticsActivity'");
        target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
        view.setOnClickListener(
                new VoucherDetailStatisticsClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btnPush, "field 'btnPush' and method 'pushUserVoucher'");
        target.btnPush = finder.castView(view, R.id.btnPush, "field 'btnPush'");
        view.setOnClickListener(
                new VoucherDetailPushUserClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btnStopSend, "field 'btnStopSend' and method 'stopSend'");
        target.btnStopSend = finder.castView(view, R.id.btnStopSend, "field 'btnStopSend'");
        view.setOnClickListener(
                new VoucherDetailStopSendClickListener(this, target));
        // The listener goes on the whole header layout, so a tap anywhere inside it reaches the
        // click listener.
        view = finder.findRequiredView(source, R.id.layoutVoucherHeader, "field 'layoutVoucherHeader' and method 'gotoVoucherAddActivity'");
        target.layoutVoucherHeader = finder.castView(view, R.id.layoutVoucherHeader, "field 'layoutVoucherHeader'");
        view.setOnClickListener(
                new VoucherDetailAddClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tvSmsCount, "field 'tvSmsCount'");
        target.tvSmsCount = finder.castView(view, R.id.tvSmsCount, "field 'tvSmsCount'");
        view = finder.findRequiredView(source, R.id.tvAppCount, "field 'tvAppCount'");
        target.tvAppCount = finder.castView(view, R.id.tvAppCount, "field 'tvAppCount'");
        view = finder.findRequiredView(source, R.id.tvPushVoucherList, "field 'tvPushVoucherList'");
        target.tvPushVoucherList = finder.castView(view, R.id.tvPushVoucherList, "field 'tvPushVoucherList'");
        view = finder.findRequiredView(source, R.id.tvPushUserList, "field 'tvPushUserList'");
        target.tvPushUserList = finder.castView(view, R.id.tvPushUserList, "field 'tvPushUserList'");
        view = finder.findRequiredView(source, R.id.tvPushTypeMessage, "field 'tvPushTypeMessage'");
        target.tvPushTypeMessage = finder.castView(view, R.id.tvPushTypeMessage, "field 'tvPushTypeMessage'");
        // view1 and view2 are plain View fields, so they are stored without castView.
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = view;
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
    }

    @Override
    public void unbind(T target) {
        // After this the target's view fields are null, so no activity code that touches them
        // should run later.
        target.ivVoucherLogo = null;
        target.tvVoucherName = null;
        target.tvVoucherType = null;
        target.tvVoucherTime = null;
        target.tvWrittenNumber = null;
        target.btnSet = null;
        target.tvMore = null;
        target.btnPush = null;
        target.btnStopSend = null;
        target.layoutVoucherHeader = null;
        target.tvSmsCount = null;
        target.tvAppCount = null;
        target.tvPushVoucherList = null;
        target.tvPushUserList = null;
        target.tvPushTypeMessage = null;
        target.view1 = null;
        target.view2 = null;
    }
}
