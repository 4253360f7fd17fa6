/*
 * Handles the end of location loading for the shop form by updating tvDisplayLocation and, when
 * data is present, filling locationPicker from LocationCache.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.store.LocationCache;
import com.zenvavik.apmanager.store.LoadCallback;

import java.util.List;

class ShopLocationCascadeCallback implements LoadCallback {

    final ShopAddActivity activity;

    ShopLocationCascadeCallback(ShopAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode) {
        // Only -1 counts as success; any other code shows the load-failed text.
        if (errCode == -1) {
            List<CascadeItem> data = LocationCache.getInstance().getItems();
            // When the cache is null or empty, the no-data text is shown and the picker is not
            // filled.
            if (data == null || data.size() == 0) {
                activity.tvDisplayLocation.setText(activity.noDataText);
            } else {
                // The label is reset to emptyValue before the picker is filled and the earlier
                // choice is restored.
                activity.tvDisplayLocation.setText(activity.emptyValue);
                //初始化选择器
                activity.locationPicker.setData(data);
                //恢复以前选择过的值
                activity.restoreLocation();
            }
        } else {
            activity.tvDisplayLocation.setText(activity.loadFailedText);
        }
    }
}
