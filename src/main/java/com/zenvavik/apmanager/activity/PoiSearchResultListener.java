/*
 * Handles a keyword POI search on the shop address map. The progress dialog is closed first, then
 * the camera moves to the first hit, or a no-result toast is shown.
 */
package com.zenvavik.apmanager.activity;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;

class PoiSearchResultListener
        implements PoiSearch.OnPoiSearchListener {
    final ShopAddressDetailsActivity activity;

    PoiSearchResultListener(ShopAddressDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
        this.activity.showToast("无搜索结果，请检查输入地址是否正确");
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        this.activity.dismissProgressDialog();
        // A null result and an empty list are treated alike.
        ArrayList<PoiItem> pois = poiResult == null ? null : poiResult.getPois();
        if (pois == null || pois.size() <= 0) {
            this.activity.showToast("无搜索结果，请检查输入地址是否正确");
            return;
        }
        this.activity.showToast("请拖动地图，精确定位店铺地点");
        // Only the first POI is used; the toast asks the user to drag the map to refine the spot.
        LatLonPoint latLonPoint = pois.get(0).getLatLonPoint();
        ShopAddressDetailsActivity.moveCameraTo(this.activity, latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
