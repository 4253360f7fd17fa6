/*
 * Handles the end of shop-type loading for the shop form by updating tvDisplayShopType and, when
 * data is present, filling shopTypePicker from ShopTypeCache.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.store.LoadCallback;
import com.zenvavik.apmanager.store.ShopTypeCache;

import java.util.List;

class ShopTypeCascadeCallback implements LoadCallback {

    final ShopAddActivity activity;

    ShopTypeCascadeCallback(ShopAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode) {
        // Only -1 counts as success; any other code shows the load-failed text.
        if (errCode == -1) {
            List<CascadeItem> data = ShopTypeCache.getInstance().getItems();
            // When the cache is null or empty, the no-data text is shown and the picker is not
            // filled.
            if (data == null || data.size() == 0) {
                activity.tvDisplayShopType.setText(activity.noDataText);
            } else {
                // The label is reset to emptyValue before the picker gets its items and the
                // earlier choice is restored.
                activity.tvDisplayShopType.setText(activity.emptyValue);
                //初始化选择器
                activity.shopTypePicker.setItems(data);
                //恢复以前设置过的值
                activity.restoreShopType();
            }
        } else {
            activity.tvDisplayShopType.setText(activity.loadFailedText);
        }
    }
}
