/*
 * Wires the views of one user row to its holder, and wires the row's three action buttons to the
 * holder's handlers. bind finds each required view in source and stores it in the matching field,
 * attaches click listeners to the three buttons, then gathers the same buttons into an array.
 * unbind clears the fields so the holder no longer points at the row's views.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

public class OauthUserAdapter$OauthUserViewHolder$$ViewBinder<T extends OauthUserAdapter$OauthUserViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the row lacks the id, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.iv_userIcon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_userIcon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_userInfo, "field 'tvUserInfo'");
    target.tvUserInfo = finder.castView(view, R.id.tv_userInfo, "field 'tvUserInfo'");
    view = finder.findRequiredView(source, R.id.layout_menu, "field 'menuLayout'");
    target.menuLayout = finder.castView(view, R.id.layout_menu, "field 'menuLayout'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.btn_fun1, "method 'onClickFun1'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables clicks, so a
    // fast double tap calls onClickFun1 once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickFun1();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_fun2, "method 'onClickFun2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickFun2();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_fun3, "method 'onClickFun3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickFun3();
        }
      });
    // The array follows the order of the ids, so btnFuns[0], [1] and [2] are the fun1, fun2 and
    // fun3 buttons; the holder's code depends on index 1 being fun2.
    target.btnFuns = Finder.arrayOf(
        finder.<android.widget.Button>findRequiredView(source, R.id.btn_fun1, "field 'btnFuns'"), 
        finder.<android.widget.Button>findRequiredView(source, R.id.btn_fun2, "field 'btnFuns'"), 
        finder.<android.widget.Button>findRequiredView(source, R.id.btn_fun3, "field 'btnFuns'")
    );
  }

  @Override
  public void unbind(T target) {
    target.ivUserIcon = null;
    target.tvUserInfo = null;
    target.menuLayout = null;
    target.line = null;
    target.btnFuns = null;
  }
}
