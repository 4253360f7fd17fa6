/*
 * Binds ShopTypeActivity's two lists, the top-level types and their subtypes. A tap on a type row
 * calls showSubTypeList with the row position, and a tap on a subtype row calls
 * gotoShopSonTypeActivity with its position; unbind clears both fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class ShopTypeActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.ShopTypeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each list is cast to AdapterView to attach an item listener. Only the position argument p2
    // is forwarded, and the activity treats it as an index into its own lists.
    view = finder.findRequiredView(source, R.id.lv_shop_type, "field 'lvShopType' and method 'showSubTypeList'");
    target.lvShopType = finder.castView(view, R.id.lv_shop_type, "field 'lvShopType'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.showSubTypeList(p2);
        }
      });
    // The subtype list is wired the same way. Its position indexes subTypes, the children of the
    // type last clicked.
    view = finder.findRequiredView(source, R.id.lv_sub_type, "field 'lvSubType' and method 'gotoShopSonTypeActivity'");
    target.lvSubType = finder.castView(view, R.id.lv_sub_type, "field 'lvSubType'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.gotoShopSonTypeActivity(p2);
        }
      });
  }

  @Override public void unbind(T target) {
    target.lvShopType = null;
    target.lvSubType = null;
  }
}
