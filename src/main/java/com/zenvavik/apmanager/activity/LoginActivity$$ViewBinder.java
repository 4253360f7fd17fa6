/*
 * Binder for LoginActivity. bind stores the two inputs and the login button in their fields and
 * attaches click listeners. The login and reset-password clicks use listener classes built from
 * this binder and the activity, while the register click uses an inline debouncing listener that
 * calls gotoRegisterActivity.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

/**
 * ButterKnife binder for LoginActivity: the two fields, and the login, reset-password and
 * register clicks.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_userName, "field 'editUserName'");
    target.editUserName = finder.castView(view, R.id.edit_userName, "field 'editUserName'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'doLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new LoginClickListener(this, target));
    // The reset-password and register views only take clicks, so they get no fields and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_resetPwd, "method 'gotoResetPwdActivity'");
    view.setOnClickListener(new LoginResetPwdListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_register, "method 'gotoRegisterActivity'");
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // then calls doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.gotoRegisterActivity();
        }
      });
  }

  @Override public void unbind(T target) {
    target.editUserName = null;
    target.editPassword = null;
    target.btnLogin = null;
  }
}
