/*
 * Checked-change listener that the DeviceListActivity view binder attaches to a switch. Every
 * toggle passes the new state straight to the activity's updateOnLine, whether the user flipped it
 * or code called setChecked.
 */
package com.zenvavik.apmanager.activity;

import android.widget.CompoundButton;

class OnlineSwitchListener implements CompoundButton.OnCheckedChangeListener {


                    final DeviceListActivity$$ViewBinder binder;
                    final DeviceListActivity activity;

                    OnlineSwitchListener(DeviceListActivity$$ViewBinder binder,DeviceListActivity activity) {
                    this.binder = binder ;
                    this.activity = activity;
                    }

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                           activity.updateOnLine(isChecked);
                        }
                    }
