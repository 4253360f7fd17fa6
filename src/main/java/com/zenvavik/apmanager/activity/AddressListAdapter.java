/*
 * Feeds AddressItem rows to a list view and reuses row views, keeping an AddressViewHolder in each
 * view's tag. The list is held by reference, so callers that change it must call
 * notifyDataSetChanged themselves.
 */
package com.zenvavik.apmanager.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvavik.apmanager.R;

import java.util.List;

class AddressListAdapter extends BaseAdapter {
    final ShopAddressDetailsActivity activity;
    private List<AddressItem> items;

    AddressListAdapter(ShopAddressDetailsActivity activity) {
        this.activity = activity;
    }

    public List<AddressItem> getItems() {
        return this.items;
    }

    /**
     * Stores the caller's list itself; the item-click listener later flips selection flags on
     * these same objects.
     */
    public void setItems(List<AddressItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so no rows are requested before items are set.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public Object getItem(int n) {
        return this.items.get(n);
    }

    @Override
    public long getItemId(int n) {
        return n;
    }

    @Override
    public View getView(int n, View view, ViewGroup viewGroup) {
        // Only new rows are inflated and given a holder; recycled rows keep theirs and are simply
        // rebound.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_address, viewGroup, false);
            view.setTag(new AddressViewHolder(this, view));

        }
        ((AddressViewHolder)view.getTag()).bind(this.getItem(n));
        return view;
    }
}
