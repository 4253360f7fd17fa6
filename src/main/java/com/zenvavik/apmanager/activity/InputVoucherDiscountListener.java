/*
 * Shows the discount voucher input through the activity when a bound view is clicked. The
 * debouncing base class ignores clicks that come in quick succession.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InputVoucherDiscountListener extends DebouncingOnClickListener {

    final InputVoucherTypeActivity$$ViewBinder viewBinder;
    final InputVoucherTypeActivity activity;

    InputVoucherDiscountListener(InputVoucherTypeActivity$$ViewBinder viewBinder, InputVoucherTypeActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.displayDiscount();
    }
}
