/*
 * Binds the blacklist row's delete button, phone text and swipe layout onto a
 * BlackListAdapter$ViewHolder by resource id, and clears those three fields again on unbind.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

public class BlackListAdapter$ViewHolder$$ViewBinder<T extends BlackListAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // row layout, and castView converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        view = finder.findRequiredView(source, R.id.tvBlackPhone, "field 'tvBlackPhone'");
        target.tvBlackPhone = finder.castView(view, R.id.tvBlackPhone, "field 'tvBlackPhone'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row views, so bind must run
        // again before the fields are used.
        target.btnDelete = null;
        target.tvBlackPhone = null;
        target.swipe = null;
    }
}
