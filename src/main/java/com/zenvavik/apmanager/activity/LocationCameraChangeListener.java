package com.zenvavik.apmanager.activity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

/**
 * While the camera moves, keeps the center marker on the camera target. When a move finishes,
 * starts an address search at the new target, but only if the move was marked as started by a
 * touch.
 */
class LocationCameraChangeListener implements AMap.OnCameraChangeListener {
    final LocationActivity activity;

    LocationCameraChangeListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if(activity.centerMarker != null){
            LatLng latlng = cameraPosition.target;
            activity.centerMarker.setPosition(latlng);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The touch listener sets this flag. Clearing it after the search means that camera moves
        // the code makes on its own, with no touch, do not start another search.
        if(activity.userTouching.get()){
            activity.searchAddress(cameraPosition.target);
            activity.userTouching.set(false);
        }
    }
}
