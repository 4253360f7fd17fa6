/*
 * Connects a RegisterActivity's layout to its fields. bind looks up each required view by resource
 * id and casts it into the matching field. It also wires the send-code label and the confirm
 * button to sendCode and register through debouncing click listeners. unbind clears the same five
 * fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent from source, so a
    // layout lacking any of these ids fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_smsCode, "field 'editSmsCode'");
    target.editSmsCode = finder.castView(view, R.id.edit_smsCode, "field 'editSmsCode'");
    view = finder.findRequiredView(source, R.id.tvRestSend, "field 'tvRestSend' and method 'sendCode'");
    target.tvRestSend = finder.castView(view, R.id.tvRestSend, "field 'tvRestSend'");
    // The listener goes on the view found just above, so it must be set before view is reassigned
    // by the next lookup, or it would land on the password input.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.sendCode();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_passWord, "field 'editPassWord'");
    target.editPassWord = finder.castView(view, R.id.edit_passWord, "field 'editPassWord'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'register'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.register();
        }
      });
  }

  @Override public void unbind(T target) {
    target.editPhone = null;
    target.editSmsCode = null;
    target.tvRestSend = null;
    target.editPassWord = null;
    target.btnOk = null;
  }
}
