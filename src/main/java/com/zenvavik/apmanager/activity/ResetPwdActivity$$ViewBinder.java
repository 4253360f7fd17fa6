/*
 * Binds the reset-password form's code input, new-password input, repeat-password input and
 * confirm button to the target by resource id. The button's debounced click calls doRestPwd, and
 * unbind clears all four fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_smsCode, "field 'editSmsCode'");
    target.editSmsCode = finder.castView(view, R.id.edit_smsCode, "field 'editSmsCode'");
    view = finder.findRequiredView(source, R.id.edit_newPwd, "field 'editNewPwd'");
    target.editNewPwd = finder.castView(view, R.id.edit_newPwd, "field 'editNewPwd'");
    view = finder.findRequiredView(source, R.id.edit_newPwdAgain, "field 'editNewPwdAgain'");
    target.editNewPwdAgain = finder.castView(view, R.id.edit_newPwdAgain, "field 'editNewPwdAgain'");
    // Only the button gets a listener; the three inputs are bound as fields alone.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'doRestPwd'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doRestPwd();
        }
      });
  }

  /**
   * Clears each field that bind set; the listener itself stays on the button view.
   */
  @Override public void unbind(T target) {
    target.editSmsCode = null;
    target.editNewPwd = null;
    target.editNewPwdAgain = null;
    target.btnOk = null;
  }
}
