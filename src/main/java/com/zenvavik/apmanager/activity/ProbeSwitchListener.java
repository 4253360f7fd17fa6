/*
 * Checked-change listener that the DeviceListActivity view binder attaches to a switch. Every
 * change of the checked state, including one made by setChecked, goes straight to onUpdateProbe.
 */
package com.zenvavik.apmanager.activity;

import android.widget.CompoundButton;

class ProbeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final DeviceListActivity$$ViewBinder binder;
    final DeviceListActivity activity;

    ProbeSwitchListener(DeviceListActivity$$ViewBinder binder,DeviceListActivity activity) {
    this.binder = binder ;
    this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
         activity.onUpdateProbe(isChecked);
    }
}
