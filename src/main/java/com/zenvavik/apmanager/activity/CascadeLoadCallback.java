/*
 * Handles the end of the location cascade load for the shop address screen. On result code -1 it
 * reads the items cached in LocationCache and hands them to the activity, which binds the
 * provinces before initWheels runs.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.store.LoadCallback;
import com.zenvavik.apmanager.store.LocationCache;

import java.util.List;

class CascadeLoadCallback implements LoadCallback {
    final ShopAddressActivity activity;

    CascadeLoadCallback(ShopAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode) {
        if (resultCode == -1) {
            List<CascadeItem> list = LocationCache.getInstance().getItems();
            // A null or empty cache shows a no-data toast and leaves the wheels untouched; any
            // other result code shows the load-failure toast.
            if (list == null || list.size() == 0) {
                this.activity.showToast("暂无数据");
                return;
            }
            this.activity.bindProvinces(list);
            this.activity.initWheels();
            return;
        }
        this.activity.showToast("获取数据失败");
    }
}
