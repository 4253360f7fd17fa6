/*
 * Wires InputVoucherTypeActivity to its layout. Each view is looked up by id and cast into the
 * matching field; the description is used in the error if the view is absent. Only the two tab
 * labels get click listeners, built with this binder and the activity. unbind nulls every field so
 * the activity no longer references the views.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * Binds the two type tabs, with their click handlers, and the inputs of both forms.
 */
public class InputVoucherTypeActivity$$ViewBinder<T extends InputVoucherTypeActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The description names displayFull as the handler for this tab, and displayDiscount for
        // the next one.
        view = finder.findRequiredView(source, R.id.tv_full, "field 'tvFull' and method 'displayFull'");
        target.tvFull = finder.castView(view, R.id.tv_full, "field 'tvFull'");
        view.setOnClickListener(new InputVoucherFullListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'displayDiscount'");
        target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
        view.setOnClickListener(new InputVoucherDiscountListener(this, target));
        // These two layouts hold the 满减 and 打折 inputs; the activity shows one and hides the other.
        view = finder.findRequiredView(source, R.id.layout_full, "field 'layoutFull'");
        target.layoutFull = finder.castView(view, R.id.layout_full, "field 'layoutFull'");
        view = finder.findRequiredView(source, R.id.layout_discount, "field 'layoutDiscount'");
        target.layoutDiscount = finder.castView(view, R.id.layout_discount, "field 'layoutDiscount'");
        // Three inputs for the full-reduction form follow, then two for the discount form,
        // matching the fields read when the result is built.
        view = finder.findRequiredView(source, R.id.et_full, "field 'etFull'");
        target.etFull = finder.castView(view, R.id.et_full, "field 'etFull'");
        view = finder.findRequiredView(source, R.id.et_reduce, "field 'etReduce'");
        target.etReduce = finder.castView(view, R.id.et_reduce, "field 'etReduce'");
        view = finder.findRequiredView(source, R.id.et_fullMax, "field 'etFullMax'");
        target.etFullMax = finder.castView(view, R.id.et_fullMax, "field 'etFullMax'");
        view = finder.findRequiredView(source, R.id.et_discount, "field 'etDiscount'");
        target.etDiscount = finder.castView(view, R.id.et_discount, "field 'etDiscount'");
        view = finder.findRequiredView(source, R.id.et_discountMax, "field 'etDiscountMax'");
        target.etDiscountMax = finder.castView(view, R.id.et_discountMax, "field 'etDiscountMax'");
    }

    @Override
    public void unbind(T target) {
        target.tvFull = null;
        target.tvDiscount = null;
        target.layoutFull = null;
        target.layoutDiscount = null;
        target.etFull = null;
        target.etReduce = null;
        target.etFullMax = null;
        target.etDiscount = null;
        target.etDiscountMax = null;
    }
}
