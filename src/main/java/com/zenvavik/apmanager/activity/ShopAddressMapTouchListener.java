/*
 * Records any map touch by setting the activity's userMoving flag, which the camera listener reads
 * to decide whether a finished move needs a reverse-geocode lookup.
 */
package com.zenvavik.apmanager.activity;

import android.view.MotionEvent;

import com.amap.api.maps2d.AMap;

class ShopAddressMapTouchListener implements AMap.OnMapTouchListener {
    final ShopAddressDetailsActivity activity;

    ShopAddressMapTouchListener(ShopAddressDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTouch(MotionEvent motionEvent) {
        this.activity.userMoving.set(true);
    }
}
