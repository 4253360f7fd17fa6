/*
 * Wires ShopManageFragment's layout to its fields and click handlers. bind looks up fourteen views
 * by id in the given source and assigns each to the matching target field. It also sets a click
 * listener on eleven of them, each listener built from this binder and the target. unbind nulls
 * every field again. ButterKnife.bind in the fragment's onCreateView triggers bind, and
 * ButterKnife.unbind in onDestroyView triggers unbind, so the fields are non-null only between
 * those two calls.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

/**
 * T is bounded by ShopManageFragment so its package-private fields can be written directly, which
 * works because the binder sits in the fragment's package.
 */
public class ShopManageFragment$$ViewBinder<T extends ShopManageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so
   * binding stops at the first missing view. The single view variable is reused for each lookup,
   * so each setOnClickListener must run before the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvSms, scvContent and stateView only get fields. The other eleven views also get a listener,
    // and their descriptions name both the field and a method.
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms'");
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'");
    view = finder.findRequiredView(source, R.id.layout_sms, "field 'layoutSms' and method 'gotoRechargeSmsActivity'");
    target.layoutSms = finder.castView(view, R.id.layout_sms, "field 'layoutSms'");
    view.setOnClickListener(new ShopRechargeSmsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_passenger_flow, "field 'layoutPassengerFlow' and method 'gotoVisitorStatActivity'");
    target.layoutPassengerFlow = finder.castView(view, R.id.layout_passenger_flow, "field 'layoutPassengerFlow'");
    view.setOnClickListener(new ShopManageVisitorStatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_probe_data, "field 'layoutProbeData' and method 'gotoProbeDataActivity'");
    target.layoutProbeData = finder.castView(view, R.id.layout_probe_data, "field 'layoutProbeData'");
    view.setOnClickListener(new ShopManageProbeDataClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_voucher_add, "field 'tvVoucherAdd' and method 'gotoVoucherAddActivity'");
    target.tvVoucherAdd = finder.castView(view, R.id.tv_voucher_add, "field 'tvVoucherAdd'");
    view.setOnClickListener(new ShopManageVoucherAddClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_voucher_list, "field 'layoutVoucherList' and method 'gotoVoucherListActivity'");
    target.layoutVoucherList = finder.castView(view, R.id.layout_voucher_list, "field 'layoutVoucherList'");
    view.setOnClickListener(new ShopManageVoucherListClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_voucher_writeoff, "field 'layoutVoucherWriteoff' and method 'gotoVoucherWriteOff1Activity'");
    target.layoutVoucherWriteoff = finder.castView(view, R.id.layout_voucher_writeoff, "field 'layoutVoucherWriteoff'");
    view.setOnClickListener(new ShopManageVoucherWriteOffClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_shop_user, "field 'layoutShopUser' and method 'gotoShopUserActivity'");
    target.layoutShopUser = finder.castView(view, R.id.layout_shop_user, "field 'layoutShopUser'");
    view.setOnClickListener(new ShopManageShopUserClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_no_push, "field 'layoutNoPush' and method 'gotoNoPushUserActivity'");
    target.layoutNoPush = finder.castView(view, R.id.layout_no_push, "field 'layoutNoPush'");
    view.setOnClickListener(new ShopManageNoPushUserClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_device_add, "field 'tvDeviceAdd' and method 'gotoAddDeviceActivity'");
    target.tvDeviceAdd = finder.castView(view, R.id.tv_device_add, "field 'tvDeviceAdd'");
    view.setOnClickListener(new ShopManageAddDeviceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_device_list, "field 'layoutDeviceList' and method 'gotoDeviceListActivity'");
    target.layoutDeviceList = finder.castView(view, R.id.layout_device_list, "field 'layoutDeviceList'");
    view.setOnClickListener(new ShopDeviceListClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_device_user, "field 'layoutDeviceUser' and method 'gotoDeviceUserActivity'");
    target.layoutDeviceUser = finder.castView(view, R.id.layout_device_user, "field 'layoutDeviceUser'");
    view.setOnClickListener(new ShopDeviceUserClickListener(this, target));
    view = finder.findRequiredView(source, R.id.scv_content, "field 'scvContent'");
    target.scvContent = finder.castView(view, R.id.scv_content, "field 'scvContent'");
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
  }

  /**
   * Clears the fourteen fields bind set, so the fragment keeps no view references once its view is
   * destroyed; the listeners stay attached to the view objects themselves.
   */
  @Override public void unbind(T target) {
    target.tvSms = null;
    target.layoutSms = null;
    target.layoutPassengerFlow = null;
    target.layoutProbeData = null;
    target.tvVoucherAdd = null;
    target.layoutVoucherList = null;
    target.layoutVoucherWriteoff = null;
    target.layoutShopUser = null;
    target.layoutNoPush = null;
    target.tvDeviceAdd = null;
    target.layoutDeviceList = null;
    target.layoutDeviceUser = null;
    target.scvContent = null;
    target.stateView = null;
  }
}
