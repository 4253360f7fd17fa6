/*
 * Feeds a list view with authorization records: setRecords swaps in the list, getCount sizes it,
 * and getView reuses row views, keeping a view holder in each row's tag to fill the three time
 * fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.OauthRecord;

import java.util.List;

class OauthRecordAdapter extends BaseAdapter {
    final OauthRecordListActivity activity;
    private List<OauthRecord> records;

    OauthRecordAdapter(OauthRecordListActivity oauthRecordListActivity) {
        this.activity = oauthRecordListActivity;
    }

    /**
     * Keeps the given list reference without notifying observers, so the list only redraws once
     * notifyDataSetChanged is called.
     */
    public void setRecords(List<OauthRecord> users) {
        this.records = users;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows before records are set.
        return this.records == null ? 0 : this.records.size();
    }

    @Override
    public Object getItem(int position) {
        return this.records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in the tag; only a fresh inflate, with
        // attachToRoot false, needs a new one.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_auth_record, parent, false);
            convertView.setTag(new OauthRecordViewHolder(this, convertView));
        }
        ((OauthRecordViewHolder) convertView.getTag()).bind(getItem(position));
        return convertView;
    }
}
