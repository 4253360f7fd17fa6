package com.zenvavik.apmanager.activity;

import android.view.MotionEvent;

import com.amap.api.maps2d.AMap;

/**
 * Marks that the user is touching the map, so that the next finished camera move counts as
 * user-driven and starts an address search.
 */
class LocationMapTouchListener implements AMap.OnMapTouchListener {
    final LocationActivity activity;

    LocationMapTouchListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        activity.userTouching.set(true);
    }
}
