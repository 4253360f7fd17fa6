package com.zenvavik.apmanager.activity;

import android.view.View;

import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

/**
 * Handles a POI search result. It always closes the progress dialog. If any POI came back, it
 * shows the marker and pin, moves the camera to the first POI at zoom 16 without animation,
 * updates the marker and starts an address search there. Otherwise it shows a no-results toast.
 * Single POI item lookups are ignored.
 */
class LocationPoiSearchListener implements PoiSearch.OnPoiSearchListener {
    final LocationActivity activity;

    LocationPoiSearchListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {

        activity.dismissProgressDialog();

        // A null result (e.g. on a failed search) is treated as no result.
        List<PoiItem> items = result != null ? result.getPois() : null;

        // An empty list is treated like a null one and also leads to the toast.
        if (items != null && items.size() > 0) {

            activity.poiMarker.setVisible(true);
            activity.pinView.setVisibility(View.VISIBLE);

            // Only the first POI is used, and the other results are not shown.
            LatLonPoint point = items.get(0).getLatLonPoint();
            LatLng latlng = new LatLng(point.getLatitude(), point.getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latlng, 16f));
            activity.aMap.moveCamera(cameraUpdate);
            activity.updateMarker(latlng);
            activity.searchAddress(latlng);
        } else {
            activity.showToast("无搜索结果，请检查输入地址是否正确");
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }
}
