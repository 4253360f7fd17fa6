/*
 * Connects a shop row's holder to its eight views. bind finds each required view in source, casts
 * it to the field's type and stores it; unbind sets every field back to null.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class ShopAdapter$ShopViewHolder$$ViewBinder<T extends ShopAdapter$ShopViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the row layout lacks the id, naming the field from the quoted
    // text. castView fails with that same name when the view's class does not fit the field's
    // type.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.iv_shopLogo, "field 'ivShopLogo'");
    target.ivShopLogo = finder.castView(view, R.id.iv_shopLogo, "field 'ivShopLogo'");
    view = finder.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shopInfo, "field 'tvShopInfo'");
    target.tvShopInfo = finder.castView(view, R.id.tv_shopInfo, "field 'tvShopInfo'");
    view = finder.findRequiredView(source, R.id.tv_shop_type, "field 'tvShopType'");
    target.tvShopType = finder.castView(view, R.id.tv_shop_type, "field 'tvShopType'");
    view = finder.findRequiredView(source, R.id.tv_wifi_count, "field 'tvWifiCount'");
    target.tvWifiCount = finder.castView(view, R.id.tv_wifi_count, "field 'tvWifiCount'");
    view = finder.findRequiredView(source, R.id.tv_nearby_count, "field 'tvNearbyCount'");
    target.tvNearbyCount = finder.castView(view, R.id.tv_nearby_count, "field 'tvNearbyCount'");
    // The swipe field must hold a SwipeLayout, since the holder's constructor configures it right
    // after binding.
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.btnDelete = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvShopInfo = null;
    target.tvShopType = null;
    target.tvWifiCount = null;
    target.tvNearbyCount = null;
    target.swipe = null;
  }
}
