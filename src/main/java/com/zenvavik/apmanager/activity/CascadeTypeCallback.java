/*
 * On a successful shop-type load (result code -1), writes the cached types into the activity's
 * fields and fills both lists. The first type and its first sub-type start out checked.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.store.LoadCallback;
import com.zenvavik.apmanager.store.ShopTypeCache;

class CascadeTypeCallback implements LoadCallback {
    final ShopTypeActivity activity;

    CascadeTypeCallback(ShopTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int n) {
        if (n == -1) {
            this.activity.shopTypes = ShopTypeCache.getInstance().getItems();
            // Nothing is checked or bound when the cache is null or empty.
            if (this.activity.shopTypes == null || this.activity.shopTypes.size() == 0) {
                this.activity.showToast("暂无数据");
                return;
            }
            this.activity.shopTypes.get(0).setChecked(true);
            this.activity.shopTypeAdapter.replaceAll(this.activity.shopTypes);
            // Sub-types are the children of entry 0, matching the type just checked; the sub-type
            // list keeps its old contents if that type has none.
            this.activity.subTypes = this.activity.childrenAt(this.activity.shopTypes, 0);
            if (this.activity.subTypes != null && this.activity.subTypes.size() > 0) {
                this.activity.subTypes.get(0).setChecked(true);
                this.activity.subTypeAdapter.replaceAll(this.activity.subTypes);
            }

            return;
        }
        // Any code other than -1 shows the failure toast.
        this.activity.showToast("获取数据失败");
    }
}
