/*
 * Looks up the three child views of an address row once and refills them from an AddressItem on
 * every bind.
 */
package com.zenvavik.apmanager.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvavik.apmanager.R;

class AddressViewHolder {
    final AddressListAdapter adapter;
    private TextView addressView;
    private TextView nameView;
    private ImageView tickIcon;

    public AddressViewHolder(AddressListAdapter adapter, View view) {
        this.adapter = adapter;
        this.tickIcon = (ImageView) view.findViewById(R.id.tick);
        this.nameView = (TextView)view.findViewById(R.id.tv_featureName);
        this.addressView = (TextView)view.findViewById(R.id.tv_formatAddress);
    }

    public void bind(Object object) {
        AddressItem item = (AddressItem) object;
        this.nameView.setText(item.getTitle());
        String text = item.getAddress();
        // An empty address hides the line as GONE. Both branches set visibility because a recycled
        // row may still carry the previous item's state.
        if (TextUtils.isEmpty(text)) {
            this.addressView.setVisibility(8);
        } else {
            this.addressView.setVisibility(0);
            this.addressView.setText(text);
        }
        // The tick shows only for the selected item, and is hidden again for every other one.
        if (item.isSelected()) {
            this.tickIcon.setVisibility(0);
            return;
        }
        this.tickIcon.setVisibility(8);
    }
}
