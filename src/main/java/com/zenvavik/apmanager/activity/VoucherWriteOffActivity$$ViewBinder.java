/*
 * Binds the write-off screen's confirm button and two text views through ButterKnife's Finder,
 * wires the button to the activity's writeOffVoucher, and nulls the fields again on unbind. Each
 * lookup is required, so a missing id fails at bind time.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class VoucherWriteOffActivity$$ViewBinder<T extends VoucherWriteOffActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'writeOffVoucher'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        // The listener is attached before the remaining lookups run, so it is already in place if
        // one of them fails.
        view.setOnClickListener(new VoucherWriteOffClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.btnConfirm = null;
        target.tvName = null;
        target.tvContent = null;
    }
}
