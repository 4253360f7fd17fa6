/*
 * Binds the device list's four filter checkboxes, its pull-to-refresh layout and its recycler view
 * to DeviceListActivity. Each checkbox is stored in its field and also gets its own checked-change
 * listener. The description strings name updateOnLine, updateOff, onUpdateWifi and onUpdateProbe.
 * unbind clears all six fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class DeviceListActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.DeviceListActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // The found view is cast to CompoundButton for the listener because setOnCheckedChangeListener
    // is defined there, not on View.
    view = finder.findRequiredView(source, R.id.cb_online, "field 'cbOnline' and method 'updateOnLine'");
    target.cbOnline = finder.castView(view, R.id.cb_online, "field 'cbOnline'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new OnlineSwitchListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.cb_off, "field 'cbOff' and method 'updateOff'");
    target.cbOff = finder.castView(view, R.id.cb_off, "field 'cbOff'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new OffSwitchListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.cb_wifi, "field 'cbWifi' and method 'onUpdateWifi'");
    target.cbWifi = finder.castView(view, R.id.cb_wifi, "field 'cbWifi'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new WifiSwitchListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.cb_probe, "field 'cbProbe' and method 'onUpdateProbe'");
    target.cbProbe = finder.castView(view, R.id.cb_probe, "field 'cbProbe'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new ProbeSwitchListener(this, target)
    );
    // The refresh layout and the list get no listeners here; DeviceListActivity wires them through
    // ListLoader in onCreate.
    target.pullToRefresh = finder.castView(finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'"), R.id.pullToRefresh, "field 'pullToRefresh'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.cbOnline = null;
    target.cbOff = null;
    target.cbWifi = null;
    target.cbProbe = null;
    target.pullToRefresh = null;
    target.recyclerView = null;
  }
}
