/*
 * Binder for GetSMSCodeActivity. bind finds both views, failing with the given description if one
 * is missing, and hooks the button's click to a listener built with this binder and the activity.
 * unbind clears the two fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

/**
 * ButterKnife binder for GetSMSCodeActivity: the phone field and the send button.
 */
public class GetSMSCodeActivity$$ViewBinder<T extends GetSMSCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'doGetSMSCode'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new GetSmsCodeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.editPhone = null;
    target.btnOk = null;
  }
}
