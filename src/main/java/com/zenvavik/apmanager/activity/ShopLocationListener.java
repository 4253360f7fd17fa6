/*
 * Takes the first successful location fix (error code 0) for the shop type screen, stops further
 * updates and stores the fix in the shared AppLocation.lastLocation. Null or failed fixes are
 * ignored, and the client keeps running.
 */
package com.zenvavik.apmanager.activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zenvavik.apmanager.AppLocation;

class ShopLocationListener implements AMapLocationListener {
    final ShopTypeActivity activity;

    ShopLocationListener(ShopTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            this.activity.locationClient.stopLocation();
            AppLocation.lastLocation=aMapLocation;
        }
    }
}
