/*
 * Attaches the four views of a shop user row to its holder. bind finds each required view by id,
 * casts it to the field's type and stores it; unbind clears all four fields.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class ShopUserAdapter$ViewHolder$$ViewBinder<T extends ShopUserAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field name, so every row layout
    // needs all four views.
    view = finder.findRequiredView(source, R.id.iv_shop_headerimage, "field 'ivShopHeaderimage'");
    target.ivShopHeaderimage = finder.castView(view, R.id.iv_shop_headerimage, "field 'ivShopHeaderimage'");
    view = finder.findRequiredView(source, R.id.tv_shop_number, "field 'tvShopNumber'");
    target.tvShopNumber = finder.castView(view, R.id.tv_shop_number, "field 'tvShopNumber'");
    view = finder.findRequiredView(source, R.id.tv_shop_year, "field 'tvShopYear'");
    target.tvShopYear = finder.castView(view, R.id.tv_shop_year, "field 'tvShopYear'");
    view = finder.findRequiredView(source, R.id.tv_shop_hour, "field 'tvShopHour'");
    target.tvShopHour = finder.castView(view, R.id.tv_shop_hour, "field 'tvShopHour'");
  }

  @Override
  public void unbind(T target) {
    target.ivShopHeaderimage = null;
    target.tvShopNumber = null;
    target.tvShopYear = null;
    target.tvShopHour = null;
  }
}
