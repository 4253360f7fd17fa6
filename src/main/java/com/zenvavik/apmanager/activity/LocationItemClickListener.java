/*
 * Makes a tapped address row the only selected one, passes it to the activity, and animates the
 * map to the row's point at zoom 16 over 1500 milliseconds.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

import java.util.List;

class LocationItemClickListener implements AdapterView.OnItemClickListener {

    final LocationActivity activity;

    LocationItemClickListener(LocationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        List<LocationAddressItem> items = activity.addressAdapter.getItems();

        // Clearing every flag before setting the tapped one keeps at most one row ticked.
        for(int i = 0; i < items.size(); i++){
            items.get(i).setSelected(false);
        }

        LocationAddressItem item = items.get(position);
        item.setSelected(true);

        // The list is redrawn at once so that the tick moves to the tapped row.
        activity.addressAdapter.notifyDataSetChanged();

        activity.selectAddress(item);

        LatLng latLng = item.getLatLng();

        // A geocoded item carries the point it was built with, which may be null. In that case the
        // camera stays where it is.
        if (latLng != null) {
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, 16f));
            activity.aMap.animateCamera(update, 1500, null);
        }
    }

}
