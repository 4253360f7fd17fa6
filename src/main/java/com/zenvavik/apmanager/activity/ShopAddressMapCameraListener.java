/*
 * Keeps the centre marker on the camera target while the map moves, and reverse-geocodes the final
 * target after a move that a touch started. It works with ShopAddressMapTouchListener through the
 * activity's userMoving flag.
 */
package com.zenvavik.apmanager.activity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

class ShopAddressMapCameraListener implements AMap.OnCameraChangeListener {
    final ShopAddressDetailsActivity activity;

    ShopAddressMapCameraListener(ShopAddressDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Until the marker exists there is nothing to move.
        if (this.activity.centerMarker == null) {
            return;
        }
        LatLng latLng = cameraPosition.target;
        this.activity.centerMarker.setPosition(latLng);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Camera moves made in code leave the flag false and so trigger no lookup. Resetting the
        // flag means the next lookup needs a fresh touch.
        if (this.activity.userMoving.get()) {
            ShopAddressDetailsActivity.regeocodeAt(this.activity, cameraPosition.target);
            this.activity.userMoving.set(false);
        }
    }
}
