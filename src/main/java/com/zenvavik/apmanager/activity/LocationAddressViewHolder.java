package com.zenvavik.apmanager.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvavik.apmanager.R;

/**
 * Holds the tick, name and address views of one address row, so that a recycled row can be filled
 * again through bind without repeated view lookups. bind casts its argument to
 * LocationAddressItem, so it must only be given items of that type.
 */
class LocationAddressViewHolder{
    final LocationAddressAdapter adapter;

    private ImageView tickView;
    private TextView nameView;
    private TextView addressView;

    public LocationAddressViewHolder(LocationAddressAdapter adapter, View view) {
        this.adapter = adapter;

        this.tickView = (ImageView) view.findViewById(R.id.tick);
        this.nameView = (TextView) view.findViewById(R.id.tv_featureName);
        this.addressView = (TextView) view.findViewById(R.id.tv_formatAddress);
    }

    public void bind(Object data) {

        LocationAddressItem item = (LocationAddressItem)data;

        this.nameView.setText(item.getTitle());

        String address = item.getSnippet();
        // Each branch sets visibility explicitly because the row may be recycled from an item in
        // the opposite state. An empty snippet hides the address line instead of leaving a blank
        // gap.
        if (TextUtils.isEmpty(address)) {
            addressView.setVisibility(View.GONE);
        } else {
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(address);
        }

        // The tick follows the selected flag, and it is also reset on recycled rows.
        if (item.isSelected()) {
            tickView.setVisibility(View.VISIBLE);
        } else {
            tickView.setVisibility(View.GONE);
        }
    }
}
