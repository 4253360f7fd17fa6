package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * Binds the yes and no options, each with its checked-change handler.
 */
public class VoucherAllowActivity$$ViewBinder<T extends VoucherAllowActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rb_yes, "field 'rbYes' and method 'rbYes'");
        target.rbYes = finder.castView(view, R.id.rb_yes, "field 'rbYes'");
        ((CompoundButton) view).setOnCheckedChangeListener(new VoucherAllowYesCheckListener(this, target));
        view = finder.findRequiredView(source, R.id.rb_no, "field 'rbNo' and method 'rbNo'");
        target.rbNo = finder.castView(view, R.id.rb_no, "field 'rbNo'");
        ((CompoundButton) view).setOnCheckedChangeListener(new VoucherAllowNoCheckListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.rbYes = null;
        target.rbNo = null;
    }
}
