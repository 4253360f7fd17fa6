/*
 * ButterKnife view binder for VoucherListAdapter.ViewHolder: bind looks up each of the eight @Bind
 * views in the row and stores it in the holder's field, and unbind nulls the same eight fields.
 * findRequiredView fails with an error naming the field when an id is missing from the layout, and
 * castView converts the found View to the field's declared type.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * Generic over T, so the same binder serves ViewHolder and any subclass; ButterKnife.bind(this,
 * itemView) in the holder's constructor is what reaches this binder.
 */
public class VoucherListAdapter$ViewHolder$$ViewBinder<T extends VoucherListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the error message when the view is missing or of
        // the wrong type.
        view = finder.findRequiredView(source, R.id.iv_voucher_logo, "field 'ivVoucherLogo'");
        target.ivVoucherLogo = finder.castView(view, R.id.iv_voucher_logo, "field 'ivVoucherLogo'");
        view = finder.findRequiredView(source, R.id.tv_voucher_title, "field 'tvVoucherTitle'");
        target.tvVoucherTitle = finder.castView(view, R.id.tv_voucher_title, "field 'tvVoucherTitle'");
        view = finder.findRequiredView(source, R.id.tv_voucher_count, "field 'tvVoucherCount'");
        target.tvVoucherCount = finder.castView(view, R.id.tv_voucher_count, "field 'tvVoucherCount'");
        view = finder.findRequiredView(source, R.id.tv_voucher_time, "field 'tvVoucherTime'");
        target.tvVoucherTime = finder.castView(view, R.id.tv_voucher_time, "field 'tvVoucherTime'");
        view = finder.findRequiredView(source, R.id.ivShareSms, "field 'ivShareSms'");
        target.ivShareSms = finder.castView(view, R.id.ivShareSms, "field 'ivShareSms'");
        view = finder.findRequiredView(source, R.id.ivShareApp, "field 'ivShareApp'");
        target.ivShareApp = finder.castView(view, R.id.ivShareApp, "field 'ivShareApp'");
        view = finder.findRequiredView(source, R.id.tv_voucher_share, "field 'tvVoucherShare'");
        target.tvVoucherShare = finder.castView(view, R.id.tv_voucher_share, "field 'tvVoucherShare'");
        view = finder.findRequiredView(source, R.id.layoutVoucher, "field 'layoutVoucher'");
        target.layoutVoucher = finder.castView(view, R.id.layoutVoucher, "field 'layoutVoucher'");
    }

    /**
     * Clears every field that bind set, so the holder stops referencing the row's views; it must
     * be bound again before ViewHolder.bind touches them.
     */
    @Override
    public void unbind(T target) {
        target.ivVoucherLogo = null;
        target.tvVoucherTitle = null;
        target.tvVoucherCount = null;
        target.tvVoucherTime = null;
        target.ivShareSms = null;
        target.ivShareApp = null;
        target.tvVoucherShare = null;
        target.layoutVoucher = null;
    }
}
