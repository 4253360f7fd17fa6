package com.zenvavik.apmanager.activity;

import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;

/**
 * Represents one row of the address list. Each constructor sets one source: a POI, or a
 * reverse-geocoded address together with the point it was looked up for. A geocoded item shows a
 * fixed center-position label and the activity's current address, while a POI item shows its own
 * title and snippet. The selected flag decides whether the row shows its tick.
 */
class LocationAddressItem {

    final LocationActivity activity;

    public LocationAddressItem(LocationActivity activity, PoiItem poiItem) {
        this.activity = activity;
        this.selected = false;
        this.poiItem = poiItem;
        LatLonPoint point = poiItem.getLatLonPoint();
        this.latLng = new LatLng(point.getLatitude(), point.getLongitude());
    }

    public LocationAddressItem(LocationActivity activity, RegeocodeAddress address, LatLng latLng) {
        this.activity = activity;
        this.selected = false;
        this.regeocodeAddress = address;
        this.latLng = latLng;
    }

    private PoiItem poiItem;
    private RegeocodeAddress regeocodeAddress;

    private LatLng latLng;

    private boolean selected;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        // Only the geocoding constructor sets regeocodeAddress, so a non-null value marks the
        // center item and a null value means poiItem is set.
        return regeocodeAddress != null ? "[中心位置]" : poiItem.getTitle();
    }

    public String getSnippet() {
        return regeocodeAddress != null ? activity.currentAddress : poiItem.getSnippet();
    }

    public String getDisplayName() {
        String address = getSnippet();
        // A null or empty snippet falls back to the title. For example, a POI with no snippet
        // displays its title.
        return TextUtils.isEmpty(address) ? getTitle() : address;
    }

}
