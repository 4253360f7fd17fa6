/*
 * Wires the keypad fragment. The serial display becomes tvVoucherSeq. Each of the ten digit keys
 * gets its own listener class, and clear, delete and write-off get one each. The digit listeners
 * also receive the finder, which the other listeners do not. All fourteen ids must be in the
 * layout, since findRequiredView throws for any one that is missing. unbind clears only the
 * display field and leaves the listeners on the views.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * Binds the serial display and the keypad: ten digit keys, clear, delete and write-off.
 */
public class VoucherSeqInputFragment$$ViewBinder<T extends VoucherSeqInputFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_voucherSeq, "field 'tvVoucherSeq'");
        target.tvVoucherSeq = finder.castView(view, R.id.tv_voucherSeq, "field 'tvVoucherSeq'");
        // The quoted text names the target method, and the finder puts it in its error message if
        // the id is absent.
        view = finder.findRequiredView(source, R.id.tv_key1, "method 'setVoucherSeq'");
        // Every digit key calls the same setVoucherSeq with its own view, so the digit comes from
        // the key's text, not from the listener.
        view.setOnClickListener(new SetVoucherSeqClickListener1(this, target, finder));
        view = finder.findRequiredView(source, R.id.tv_key2, "method 'setVoucherSeq'");
        view.setOnClickListener(new SetVoucherSeqClickListener2(this, target, finder));
        view = finder.findRequiredView(source, R.id.tv_key3, "method 'setVoucherSeq'");
        view.setOnClickListener(new SetVoucherSeqClickListener3(this, target, finder));
        view = finder.findRequiredView(source, R.id.tv_key4, "method 'setVoucherSeq'");
        view.setOnClickListener(new SetVoucherSeqClickListener4(this, target, finder));
        view = finder.findRequiredView(source, R.id.tv_key5, "method 'setVoucherSeq'");
        view.setOnClickListener(new SetVoucherSeqClickListener5(this, target, finder));
        view = finder.findRequiredView(source, R.id.tv_key6, "method 'setVoucherSeq'");
        view.setOnClickListener(new SetVoucherSeqClickListener6(this, target, finder));
        view = finder.findRequiredView(source, R.id.tv_key7, "method 'setVoucherSeq'");
        view.setOnClickListener(new SetVoucherSeqClickListener7(this, target, finder));
        view = finder.findRequiredView(source, R.id.tv_key8, "method 'setVoucherSeq'");
        view.setOnClickListener(new SetVoucherSeqClickListener8(this, target, finder));
        view = finder.findRequiredView(source, R.id.tv_key9, "method 'setVoucherSeq'");
        view.setOnClickListener(new SetVoucherSeqClickListener9(this, target, finder));
        view = finder.findRequiredView(source, R.id.tv_key0, "method 'setVoucherSeq'");
        // The listener number does not match the digit here: class 10 belongs to the zero key.
        view.setOnClickListener(new SetVoucherSeqClickListener10(this, target, finder));
        // Clear and delete change only the buffer and the display. Neither sends anything.
        view = finder.findRequiredView(source, R.id.tv_clear, "method 'clear'");
        view.setOnClickListener(new VoucherSeqInputClearClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_delete, "method 'delete'");
        view.setOnClickListener(new VoucherSeqInputDeleteClickListener(this, target));
        // Write-off is the only button that sends the serial on, and only when it has exactly
        // eight digits.
        view = finder.findRequiredView(source, R.id.btn_writeOff, "method 'writeOff'");
        view.setOnClickListener(new VoucherSeqInputWriteOffClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // After this, tvVoucherSeq is null. clear() checks for that; the other handlers do not.
        target.tvVoucherSeq = null;
    }
}
