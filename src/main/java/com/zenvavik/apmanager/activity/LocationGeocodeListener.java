/*
 * Turns a reverse-geocode result for a fixed target point into the address list. A selected center
 * item built from the address goes first, followed by the surrounding POIs. The adapter is then
 * refreshed and the list scrolls to the top. Forward geocode results are ignored.
 */
package com.zenvavik.apmanager.activity;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.List;

class LocationGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final LocationActivity activity;
    final LatLng target;

    LocationGeocodeListener(LocationActivity activity, LatLng target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

        // A failed search (any code but the SDK's success code) or missing result leaves the
        // current list untouched.
        if (result == null || rCode != AMapException.CODE_AMAP_SUCCESS) {
            return;
        }

        // A successful code with no address also leaves the list as it was.
        RegeocodeAddress address = result.getRegeocodeAddress();

        if (address == null) {
            return;
        }

        // The center item is selected and passed to the activity before the list is rebuilt, so
        // the activity's chosen address matches the ticked first row.
        LocationAddressItem centerItem = new LocationAddressItem(activity, address, target);
        centerItem.setSelected(true);
        activity.selectAddress(centerItem);

        // The activity's own list is cleared and refilled in place, and the adapter then receives
        // that same list object.
        activity.addressItems.clear();
        activity.addressItems.add(centerItem);

        List<PoiItem> pois = address.getPois();

        // A null POI list leaves only the center row.
        if (pois != null) {
            for (int i = 0; i < pois.size(); i++) {
                PoiItem item = pois.get(i);
                // Skip POIs lying exactly on the center point, which is already listed first
                if (item.getLatLonPoint().getLatitude() != target.latitude || item.getLatLonPoint().getLongitude() != target.longitude) {
                    activity.addressItems.add(new LocationAddressItem(activity, item));
                }
            }
        }

        // setSelection(0) brings the center row back into view after the new data is shown.
        activity.addressAdapter.setItems(activity.addressItems);
        activity.addressAdapter.notifyDataSetChanged();
        activity.addressListView.setSelection(0);
    }
}
