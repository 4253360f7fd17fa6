/*
 * Opens the device list for the tapped search row by passing its position to the activity; the row
 * id and the views are ignored.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.AdapterView;

class ShopSearchItemClickListener implements AdapterView.OnItemClickListener {
    final ShopSearchActivity$$ViewBinder binder;
    final ShopSearchActivity activity;

    ShopSearchItemClickListener(ShopSearchActivity$$ViewBinder binder, ShopSearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.gotoDeviceListActivity(position);
    }
}
