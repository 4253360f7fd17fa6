/*
 * Selects the tapped address row. It clears every flag, marks the row, refreshes the list, reports
 * the choice to the activity, animates the map there and hides the list.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

import java.util.List;

class ShopAddressItemClickListener implements AdapterView.OnItemClickListener {
    final ShopAddressDetailsActivity activity;

    ShopAddressItemClickListener(ShopAddressDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int index;
        List<AddressItem> items = this.activity.addressAdapter.getItems();
        // Clearing all flags first leaves exactly one item selected afterwards.
        for (index = 0; index < items.size(); ++index) {
            items.get(index).setSelected(false);

        }
        // position indexes the adapter's own list, the same one the rows were built from.
        AddressItem addressItem = items.get(position);
        addressItem.setSelected(true);
        this.activity.addressAdapter.notifyDataSetChanged();
        ShopAddressDetailsActivity.selectAddressItem(this.activity, addressItem);
        LatLng latLng = addressItem.getLatLng();
        if (latLng != null) {
            // Zoom level 16, animated over 1500 ms with no completion callback. This move does not
            // set userMoving, so the camera listener reverse-geocodes it only if an earlier touch
            // already set the flag.
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, 16.0f));
            this.activity.aMap.animateCamera(update, 1500L, null);
        }

        this.activity.hideAddressList();
    }
}
