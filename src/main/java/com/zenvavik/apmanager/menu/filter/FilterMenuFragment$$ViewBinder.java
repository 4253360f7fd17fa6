/*
 * Connects FilterMenuFragment to its layout through ButterKnife. bind looks up btn_ok, btn_reset
 * and content in the given source, casts them into the fragment's fields and attaches the click
 * listeners. unbind only nulls those fields. bind must run after the views exist, and unbind after
 * they are no longer needed.
 */
package com.zenvavik.apmanager.menu.filter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * Binds the two buttons and the menu container; reset clears the selection and ok confirms it.
 */
public class FilterMenuFragment$$ViewBinder<T extends FilterMenuFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'confirm'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // The listener holds the target, so clicks reach the fragment's confirm handling until the
    // view is gone.
    view.setOnClickListener(new ConfirmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'clearSelectedItems'");
    target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
    view.setOnClickListener(new ClearClickListener(this, target));
    // content gets no listener, because only the two buttons react to clicks.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Clears only the fields. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnOk = null;
    target.btnReset = null;
    target.content = null;
  }
}
