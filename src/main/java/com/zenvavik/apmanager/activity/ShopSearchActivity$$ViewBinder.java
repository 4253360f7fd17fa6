/*
 * Binds ShopSearchActivity's keyword field and shop list, and routes a tap on a list row to
 * gotoDeviceListActivity with that row's position; unbind clears both fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class ShopSearchActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.ShopSearchActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_key, "field 'editKey'");
    target.editKey = finder.castView(view, R.id.edit_key, "field 'editKey'");
    // The ListView is cast to AdapterView to set an item listener. Of the four callback arguments,
    // only the position p2 is passed on, and the activity uses it as an index into its adapter's
    // items.
    view = finder.findRequiredView(source, R.id.lv_shop, "field 'lvShop' and method 'gotoDeviceListActivity'");
    target.lvShop = finder.castView(view, R.id.lv_shop, "field 'lvShop'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.gotoDeviceListActivity(p2);
        }
      });
  }

  @Override public void unbind(T target) {
    target.editKey = null;
    target.lvShop = null;
  }
}
