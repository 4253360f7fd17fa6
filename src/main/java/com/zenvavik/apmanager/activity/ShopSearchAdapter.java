/*
 * Feeds Shop rows to the search result list and reuses row views, keeping a ShopSearchViewHolder
 * in each view's tag. The list is held by reference, and callers must notify the adapter after
 * changing it.
 */
package com.zenvavik.apmanager.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Shop;

import java.util.List;

class ShopSearchAdapter extends BaseAdapter {
    final ShopSearchActivity activity;
    private List<Shop> items;

    ShopSearchAdapter(ShopSearchActivity activity) {
        this.activity = activity;
    }

    public List<Shop> getItems() {
        return this.items;
    }

    /**
     * Stores the reference without refreshing; a notifyDataSetChanged call is needed for the list
     * to redraw.
     */
    public void setItems(List<Shop> items) {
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
        // Only new rows are inflated and given a holder; recycled rows keep theirs and are rebound
        // with the item at this position.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_shop, viewGroup, false);
            view.setTag(new ShopSearchViewHolder(this, view));
        }
        ((ShopSearchViewHolder)view.getTag()).bind(this.getItem(n));
        return view;
    }
}
