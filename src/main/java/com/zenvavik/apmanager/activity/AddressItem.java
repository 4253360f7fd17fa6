/*
 * Wraps one row of the shop address picker. A row is either the reverse-geocoded map centre or a
 * nearby point of interest, and each row has a position and a selection flag. Which of the two
 * source fields is non-null decides the title and address text. The list adapter and view holder
 * read that text, and the item-click listener toggles the flag.
 */
package com.zenvavik.apmanager.activity;

import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.StreetNumber;

class AddressItem {
    final ShopAddressDetailsActivity activity;
    /**
     * Copied from the POI's own coordinates, or passed in for the centre item; read when the map
     * camera is moved to this item.
     */
    private LatLng latLng;
    private PoiItem poiItem;
    private RegeocodeAddress regeocodeAddress;
    private boolean selected;

    public AddressItem(ShopAddressDetailsActivity activity, PoiItem poiItem) {
        this.activity = activity;
        this.selected = false;
        this.poiItem = poiItem;
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        this.latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public AddressItem(ShopAddressDetailsActivity activity, RegeocodeAddress regeocodeAddress, LatLng latLng) {
        this.activity = activity;
        this.selected = false;
        this.regeocodeAddress = regeocodeAddress;
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return this.latLng;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public String getTitle() {
        // A non-null geocode address marks the centre item, which gets a fixed bracketed label
        // instead of a POI title.
        if (this.regeocodeAddress != null) {
            return "[中心位置]";
        }
        return this.poiItem.getTitle();
    }

    public String getAddress() {
        String string;
        if (this.regeocodeAddress != null) {
            // A non-empty detail address on the activity wins. Otherwise street and number are
            // joined with no separator, e.g. street Main St and number 12 give Main St12, and a
            // null part is formatted as the text null.
            if (TextUtils.isEmpty(this.activity.detailAddress)) {
                StreetNumber streetNumber = this.regeocodeAddress.getStreetNumber();
                string = String.format("%s%s", streetNumber.getStreet(), streetNumber.getNumber());
            } else {
                string = this.activity.detailAddress;
            }
        } else {
            string = this.poiItem.getSnippet();
        }
        return string;
    }

    public String getDisplayText() {
        // Falls back to the title when the address is empty, so the text is blank only when both
        // are.
        String address = this.getAddress();
        if (TextUtils.isEmpty(address)) {
            return this.getTitle();
        }
        return address;
    }
}
