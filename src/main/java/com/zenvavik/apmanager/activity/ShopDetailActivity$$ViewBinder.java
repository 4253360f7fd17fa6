/*
 * Binds the shop detail screen's views into fields of the target activity, hooks up click
 * handlers, and clears the fields again. bind looks up each required view by id in the source
 * through the Finder, casts it to the field's type and assigns it. Three of the views also get a
 * debouncing click listener that forwards to a method on the target. unbind nulls the same
 * nineteen fields that bind assigned. bind must run after the layout is inflated and before the
 * target touches any field; after unbind, every bound field is null.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import com.zenvavik.apmanager.R;

/**
 * Bound to a ShopDetailActivity subtype so the generated code can write the activity's
 * package-private fields directly.
 */
public class ShopDetailActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.ShopDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs a required lookup with a typed cast; the description string names the field,
   * and the method if any, so that a missing or wrongly typed view fails with an exception saying
   * which binding broke.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the source, so a layout
    // lacking iv_shopLogo fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_shopLogo, "field 'ivShopLogo'");
    target.ivShopLogo = finder.castView(view, R.id.iv_shopLogo, "field 'ivShopLogo'");
    view = finder.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_createDate, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, R.id.tv_createDate, "field 'tvCreateDate'");
    // One view serves both a field and a click method, which is why the description names both.
    view = finder.findRequiredView(source, R.id.layout_shopInfo, "field 'layoutShopInfo' and method 'gotoShopEditActivity'");
    target.layoutShopInfo = finder.castView(view, R.id.layout_shopInfo, "field 'layoutShopInfo'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not open the edit screen twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.gotoShopEditActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_authType, "field 'tvAuthType'");
    target.tvAuthType = finder.castView(view, R.id.tv_authType, "field 'tvAuthType'");
    view = finder.findRequiredView(source, R.id.iv_authType1, "field 'ivAuthType1'");
    target.ivAuthType1 = finder.castView(view, R.id.iv_authType1, "field 'ivAuthType1'");
    view = finder.findRequiredView(source, R.id.iv_authType2, "field 'ivAuthType2'");
    target.ivAuthType2 = finder.castView(view, R.id.iv_authType2, "field 'ivAuthType2'");
    // The auth row is both stored and clickable; its click goes to gotoAuthActivity on the target.
    view = finder.findRequiredView(source, R.id.layout_auth_net, "field 'layoutAuthNet' and method 'gotoAuthActivity'");
    target.layoutAuthNet = finder.castView(view, R.id.layout_auth_net, "field 'layoutAuthNet'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.gotoAuthActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wifi_device_count, "field 'tvWifiDeviceCount'");
    target.tvWifiDeviceCount = finder.castView(view, R.id.tv_wifi_device_count, "field 'tvWifiDeviceCount'");
    view = finder.findRequiredView(source, R.id.tv_wifi_online_count, "field 'tvWifiOnlineCount'");
    target.tvWifiOnlineCount = finder.castView(view, R.id.tv_wifi_online_count, "field 'tvWifiOnlineCount'");
    view = finder.findRequiredView(source, R.id.tv_probe_device_count, "field 'tvProbeDeviceCount'");
    target.tvProbeDeviceCount = finder.castView(view, R.id.tv_probe_device_count, "field 'tvProbeDeviceCount'");
    view = finder.findRequiredView(source, R.id.tv_probe_online_count, "field 'tvProbeOnlineCount'");
    target.tvProbeOnlineCount = finder.castView(view, R.id.tv_probe_online_count, "field 'tvProbeOnlineCount'");
    // The market info text both displays content and acts as the toggle that calls
    // switchMarketInfo.
    view = finder.findRequiredView(source, R.id.tv_market_info, "field 'tvMarketInfo' and method 'switchMarketInfo'");
    target.tvMarketInfo = finder.castView(view, R.id.tv_market_info, "field 'tvMarketInfo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.switchMarketInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_market_info, "field 'layoutMarketInfo'");
    target.layoutMarketInfo = finder.castView(view, R.id.layout_market_info, "field 'layoutMarketInfo'");
    view = finder.findRequiredView(source, R.id.layoutRouteDatas, "field 'layoutRouteDatas'");
    target.layoutRouteDatas = finder.castView(view, R.id.layoutRouteDatas, "field 'layoutRouteDatas'");
    view = finder.findRequiredView(source, R.id.layoutProbeDatas, "field 'layoutProbeDatas'");
    target.layoutProbeDatas = finder.castView(view, R.id.layoutProbeDatas, "field 'layoutProbeDatas'");
    view = finder.findRequiredView(source, R.id.layoutShopDatas, "field 'layoutShopDatas'");
    target.layoutShopDatas = finder.castView(view, R.id.layoutShopDatas, "field 'layoutShopDatas'");
    view = finder.findRequiredView(source, R.id.layoutAuth, "field 'layoutAuth'");
    target.layoutAuth = finder.castView(view, R.id.layoutAuth, "field 'layoutAuth'");
    // lineProbeView is declared as a plain View, so the found view is assigned without a castView
    // step.
    view = finder.findRequiredView(source, R.id.lineProbeView, "field 'lineProbeView'");
    target.lineProbeView = view;
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvCreateDate = null;
    target.layoutShopInfo = null;
    target.tvAuthType = null;
    target.ivAuthType1 = null;
    target.ivAuthType2 = null;
    target.layoutAuthNet = null;
    target.tvWifiDeviceCount = null;
    target.tvWifiOnlineCount = null;
    target.tvProbeDeviceCount = null;
    target.tvProbeOnlineCount = null;
    target.tvMarketInfo = null;
    target.layoutMarketInfo = null;
    target.layoutRouteDatas = null;
    target.layoutProbeDatas = null;
    target.layoutShopDatas = null;
    target.layoutAuth = null;
    target.lineProbeView = null;
  }
}
