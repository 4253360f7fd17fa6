package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

/**
 * ButterKnife binder for the area wheels; the next button opens the map address picker.
 */
public class ShopAddressActivity$$ViewBinder<T extends ShopAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_province, "field 'provinceWheelView'");
    target.provinceWheelView = finder.castView(view, R.id.wv_province, "field 'provinceWheelView'");
    view = finder.findRequiredView(source, R.id.wv_city, "field 'cityWheelView'");
    target.cityWheelView = finder.castView(view, R.id.wv_city, "field 'cityWheelView'");
    view = finder.findRequiredView(source, R.id.wv_district, "field 'districtWheelView'");
    target.districtWheelView = finder.castView(view, R.id.wv_district, "field 'districtWheelView'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'gotoShopDetailsAddressActivity'");
    view.setOnClickListener(new ShopAddressDetailsClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.provinceWheelView = null;
    target.cityWheelView = null;
    target.districtWheelView = null;
  }
}
