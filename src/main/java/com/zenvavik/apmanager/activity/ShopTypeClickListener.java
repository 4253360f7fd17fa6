/*
 * Shows the sub-type list for the tapped shop type by passing its position to the activity's
 * showSubTypeList; the row id is ignored.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.AdapterView;

class ShopTypeClickListener implements AdapterView.OnItemClickListener {
    final ShopTypeActivity$$ViewBinder binder;
    final ShopTypeActivity activity;

    ShopTypeClickListener(ShopTypeActivity$$ViewBinder binder, ShopTypeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.showSubTypeList(position);
    }
}
