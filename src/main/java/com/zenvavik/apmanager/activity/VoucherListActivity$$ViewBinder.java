/*
 * Binds the tab strip and the page container of VoucherListActivity to its fields by resource id,
 * and clears both fields on unbind.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class VoucherListActivity$$ViewBinder<T extends VoucherListActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.voucherTable, "field 'voucherTable'");
        target.voucherTable = finder.castView(view, R.id.voucherTable, "field 'voucherTable'");
        // The layout id vp_vouchers fills the field vpVouchers; the description names the field,
        // so a missing view is reported under that name.
        view = finder.findRequiredView(source, R.id.vp_vouchers, "field 'vpVouchers'");
        target.vpVouchers = finder.castView(view, R.id.vp_vouchers, "field 'vpVouchers'");
    }

    @Override
    public void unbind(T target) {
        target.voucherTable = null;
        target.vpVouchers = null;
    }
}
