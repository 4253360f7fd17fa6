/*
 * Renders each top-level shop type as a label with an optional icon and a background that marks
 * the checked type. QuickAdapter calls convert for every row shown.
 */
package com.zenvavik.apmanager.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.joanzapata.android.QuickAdapter;
import com.joanzapata.android.BaseAdapterHelper;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.CascadeItem;

class ShopTypeAdapter extends QuickAdapter<CascadeItem> {
    final ShopTypeActivity activity;

    ShopTypeAdapter(ShopTypeActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseAdapterHelper viewHolder, CascadeItem item) {
        View view = viewHolder.getView();
        viewHolder.setText(R.id.tv_shop_type, item.getShowValue());
        // Icons come from the activity's iconByCode map, keyed by the item's real value. A missing
        // key hides the icon as INVISIBLE, which keeps its space in the row.
        if (this.activity.iconByCode.get(item.getRealValue()) != null) {
            viewHolder.setImageResource(R.id.iv_shop_type_icon, this.activity.iconByCode.get(item.getRealValue()).intValue());
        } else {
            viewHolder.getView(R.id.iv_shop_type_icon).setVisibility(4);
        }
        // Checked rows get a white background and all others a fully transparent one.
        if (item.isChecked()) {
            view.setBackgroundColor(Color.parseColor("#ffffff"));
            return;
        }
        view.setBackgroundColor(Color.parseColor("#00000000"));
    }
}
