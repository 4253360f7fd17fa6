/*
 * Passes the tapped sub-type row's position to gotoShopSonTypeActivity on the activity; the row id
 * and the views are ignored.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.AdapterView;

class ShopTypeSonClickListener implements AdapterView.OnItemClickListener {
    final ShopTypeActivity$$ViewBinder binder;
    final ShopTypeActivity activity;

    ShopTypeSonClickListener(ShopTypeActivity$$ViewBinder binder, ShopTypeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.gotoShopSonTypeActivity(position);
    }
}
