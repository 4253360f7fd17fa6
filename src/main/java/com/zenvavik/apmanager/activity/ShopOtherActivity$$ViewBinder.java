/*
 * Binds ShopOtherActivity's eight view fields from its layout and wires three clicks: the time row
 * calls showTime, the create button calls createShop, and the logo row calls selectPhoto. bind
 * takes each id in turn, looks up the required view, casts it to the field's type and assigns it.
 * For the clickable views it also attaches a listener that forwards to the activity method. unbind
 * sets the same eight fields back to null.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * T is bounded to ShopOtherActivity so this class can assign its package-private fields and call
 * its click methods directly. Those members must stay non-private for it to compile.
 */
public class ShopOtherActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.ShopOtherActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, and the string names the field
    // in that error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo'");
    target.ivShopLogo = finder.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'");
    view = finder.findRequiredView(source, R.id.edit_shop_name, "field 'editShopName'");
    target.editShopName = finder.castView(view, R.id.edit_shop_name, "field 'editShopName'");
    view = finder.findRequiredView(source, R.id.edit_shop_phone, "field 'editShopPhone'");
    target.editShopPhone = finder.castView(view, R.id.edit_shop_phone, "field 'editShopPhone'");
    view = finder.findRequiredView(source, R.id.tv_displayTime, "field 'tvDisplayTime'");
    target.tvDisplayTime = finder.castView(view, R.id.tv_displayTime, "field 'tvDisplayTime'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'showTime'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
    // The listener goes on the view just found, before view is reassigned. ButterKnife's
    // debouncing listener swallows rapid repeat clicks, so a quick double tap does not open the
    // time menu twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showTime();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_shop_explain, "field 'editShopExplain'");
    target.editShopExplain = finder.castView(view, R.id.edit_shop_explain, "field 'editShopExplain'");
    // The create button is handled the same way. A debounced tap runs createShop once, which
    // validates the input and then submits it.
    view = finder.findRequiredView(source, R.id.btn_create_shop, "field 'btnCreateShop' and method 'createShop'");
    target.btnCreateShop = finder.castView(view, R.id.btn_create_shop, "field 'btnCreateShop'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.createShop();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_shop_logo, "field 'layoutShopLogo' and method 'selectPhoto'");
    target.layoutShopLogo = finder.castView(view, R.id.layout_shop_logo, "field 'layoutShopLogo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectPhoto();
        }
      });
  }

  /**
   * Nulling the fields drops the activity's references to its views once binding ends.
   */
  @Override public void unbind(T target) {
    target.ivShopLogo = null;
    target.editShopName = null;
    target.editShopPhone = null;
    target.tvDisplayTime = null;
    target.layoutTime = null;
    target.editShopExplain = null;
    target.btnCreateShop = null;
    target.layoutShopLogo = null;
  }
}
