/*
 * Fills a shop search row with the shop's short title and its creation time.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.util.DateUtil;

import java.util.Date;

class ShopSearchViewHolder {
    final ShopSearchAdapter adapter;
    private TextView addressView;
    private TextView nameView;

    public ShopSearchViewHolder(ShopSearchAdapter adapter, View view) {
        this.adapter = adapter;
        this.nameView = (TextView)view.findViewById(R.id.tv_shopName);
        this.addressView = (TextView)view.findViewById(R.id.tv_address);
    }

    public void bind(Object object) {
        // Anything other than a Shop leaves the row's previous text in place.
        if (object instanceof Shop) {
            Shop shop = (Shop) object;
            this.nameView.setText(shop.getShortTitle());
            // The view held as addressView shows the creation time: gmtCreated is read as epoch
            // milliseconds and formatted as yyyy-MM-dd HH:mm.
            this.addressView.setText(DateUtil.formatDate(new Date(shop.getGmtCreated().longValue()), "yyyy-MM-dd HH:mm"));
        }
    }
}
