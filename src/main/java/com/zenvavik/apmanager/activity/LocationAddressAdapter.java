/*
 * Supplies address rows to a list view. getView inflates the row layout only when no view is
 * available to recycle, and stores a view holder in that row's tag. On every call, including calls
 * with a recycled row, it has the holder bind the item at the given position. The list is replaced
 * as a whole through setItems, and callers must call notifyDataSetChanged afterwards.
 */
package com.zenvavik.apmanager.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvavik.apmanager.R;

import java.util.List;

class LocationAddressAdapter extends BaseAdapter {

    final LocationActivity activity;

    LocationAddressAdapter(LocationActivity activity) {
        this.activity = activity;
    }

    private List<LocationAddressItem> items;

    public List<LocationAddressItem> getItems() {
        return items;
    }

    public void setItems(List<LocationAddressItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Before setItems has been called, the list counts as empty, so the view asks for no rows
        // and getItem is never reached with a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a newly inflated row gets a holder. A recycled row reuses the holder in its tag, so
        // every row this adapter hands out carries a LocationAddressViewHolder.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.list_item_address, parent, false);
            LocationAddressViewHolder holder = new LocationAddressViewHolder(this, convertView);
            convertView.setTag(holder);
        }

        LocationAddressViewHolder holder = (LocationAddressViewHolder) convertView.getTag();
        holder.bind(getItem(position));

        return convertView;
    }

}
