/*
 * Binds the create-shop screen's icon, its two text views and its button from source into the
 * target activity by resource id. Button taps go through a debouncing listener to gotoAgain, and
 * unbind nulls the four fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

public class RegisterSuccessOrCreateShopActivity$$ViewBinder<T extends RegisterSuccessOrCreateShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_skip_icon, "field 'ivSkipIcon'");
    target.ivSkipIcon = finder.castView(view, R.id.iv_skip_icon, "field 'ivSkipIcon'");
    view = finder.findRequiredView(source, R.id.tv_register_success, "field 'tvRegisterSuccess'");
    target.tvRegisterSuccess = finder.castView(view, R.id.tv_register_success, "field 'tvRegisterSuccess'");
    view = finder.findRequiredView(source, R.id.tv_skip_message, "field 'tvSkipMessage'");
    target.tvSkipMessage = finder.castView(view, R.id.tv_skip_message, "field 'tvSkipMessage'");
    // The lookup description names both the field and the click method, so a missing button is
    // reported against both.
    view = finder.findRequiredView(source, R.id.btn_create_shop, "field 'btnCreateShop' and method 'gotoAgain'");
    target.btnCreateShop = finder.castView(view, R.id.btn_create_shop, "field 'btnCreateShop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.gotoAgain();
        }
      });
  }

  /**
   * Drops the target's references to the views; the click listener stays on the button view
   * itself.
   */
  @Override public void unbind(T target) {
    target.ivSkipIcon = null;
    target.tvRegisterSuccess = null;
    target.tvSkipMessage = null;
    target.btnCreateShop = null;
  }
}
