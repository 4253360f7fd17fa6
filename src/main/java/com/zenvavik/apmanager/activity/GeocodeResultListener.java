/*
 * Turns a reverse-geocode answer for one map point into the address list. The point itself becomes
 * the first, selected item, and the nearby POIs follow it. The listener rebuilds the activity's
 * shared addressItems list and pushes it into addressAdapter.
 */
package com.zenvavik.apmanager.activity;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.List;

class GeocodeResultListener
        implements GeocodeSearch.OnGeocodeSearchListener {
    final ShopAddressDetailsActivity activity;
    /**
     * Point the lookup was made for; it becomes the centre item's position and the filter for
     * duplicate POIs.
     */
    final LatLng latLng;

    GeocodeResultListener(ShopAddressDetailsActivity activity, LatLng latLng) {
        this.activity = activity;
        this.latLng = latLng;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
        // Only result code 0 with a non-null address changes the list; otherwise the previous
        // items stay shown.
        if (regeocodeResult == null || resultCode != 0) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        if (regeocodeAddress == null) {
            return;
        }
        // Old items are dropped before the centre item is added, so the centre item always sits at
        // index 0.
        this.activity.addressItems.clear();
        AddressItem addressItem = new AddressItem(this.activity, regeocodeAddress, this.latLng);
        this.activity.addressItems.add(addressItem);
        ShopAddressDetailsActivity.selectAddressItem(this.activity, addressItem);
        List<PoiItem> pois = regeocodeAddress.getPois();
        if (pois != null) {
            for (int index = 0; index < pois.size(); ++index) {
                PoiItem poiItem = pois.get(index);
                // A POI at exactly the centre's latitude and longitude is skipped. The comparison
                // is exact, so a POI that differs only in the last digit is kept.
                if (poiItem.getLatLonPoint().getLatitude() == this.latLng.latitude && poiItem.getLatLonPoint().getLongitude() == this.latLng.longitude) continue;
                this.activity.addressItems.add(new AddressItem(this.activity, poiItem));
            }
        }
        // setItems does not refresh the view, hence the explicit notify.
        this.activity.addressAdapter.setItems(this.activity.addressItems);
        this.activity.addressAdapter.notifyDataSetChanged();
    }
}
