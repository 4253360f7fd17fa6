/*
 * Renders each sub-type as a label with a tick that is visible only while the item is checked.
 * QuickAdapter calls convert for every row it shows.
 */
package com.zenvavik.apmanager.activity;

import android.content.Context;

import com.joanzapata.android.QuickAdapter;
import com.joanzapata.android.BaseAdapterHelper;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.CascadeItem;

class ShopSubTypeAdapter extends QuickAdapter<CascadeItem> {
    final ShopTypeActivity activity;

    ShopSubTypeAdapter(ShopTypeActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper viewHolder, CascadeItem item) {
        // Both branches set the tick because row helpers are reused between items.
        if (item.isChecked()) {
            viewHolder.setVisible(R.id.iv_sub_type_tick, true);
        } else {
            viewHolder.setVisible(R.id.iv_sub_type_tick, false);
        }
        viewHolder.setText(R.id.tv_sub_type, item.getShowValue());
    }
}
