/*
 * Binds the old, new and repeated password fields and the OK button of ModifyPwdActivity, and
 * wires the button's click to doModifyPwd. unbind clears the four field references.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class ModifyPwdActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.ModifyPwdActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a layout change that drops one of these views breaks binding at once.
    view = finder.findRequiredView(source, R.id.edit_oldPwd, "field 'editOldPwd'");
    target.editOldPwd = finder.castView(view, R.id.edit_oldPwd, "field 'editOldPwd'");
    view = finder.findRequiredView(source, R.id.edit_newPwd, "field 'editNewPwd'");
    target.editNewPwd = finder.castView(view, R.id.edit_newPwd, "field 'editNewPwd'");
    view = finder.findRequiredView(source, R.id.edit_newPwdAgain, "field 'editNewPwdAgain'");
    target.editNewPwdAgain = finder.castView(view, R.id.edit_newPwdAgain, "field 'editNewPwdAgain'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'doModifyPwd'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doModifyPwd();
        }
      });
  }

  @Override public void unbind(T target) {
    target.editOldPwd = null;
    target.editNewPwd = null;
    target.editNewPwdAgain = null;
    target.btnOk = null;
  }
}
