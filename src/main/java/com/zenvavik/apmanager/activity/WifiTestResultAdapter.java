/*
 * Shows RSSI test results as plain text rows in ProbeRssiDebugActivity. Results are strings added
 * with add and removed with clear, and each of these redraws the list at once. getView labels each
 * row with its attempt number, counting from one.
 */
package com.zenvavik.apmanager.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvavik.apmanager.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

class WifiTestResultAdapter extends BaseAdapter {

    final ProbeRssiDebugActivity activity;
    //测试结果
    private List<String> items = new ArrayList<>();
    private Context context;

    public WifiTestResultAdapter(ProbeRssiDebugActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public int size() {
        return items.size();
    }

    /**
     * notifyDataSetChanged belongs on the UI thread, so results should be added from there.
     */
    public void add(String text) {
        items.add(text);
        notifyDataSetChanged();
    }

    /**
     * Also redraws the list, which then shows no rows.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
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
        // Rows are reused: a TextView with 8dp padding is built only when no recycled view is
        // passed in, and DensityUtil.dp2px converts that padding to pixels.
        if (convertView == null) {
            convertView = new TextView(context);
            int px = DensityUtil.dp2px(8.0F);
            ((TextView) convertView).setPadding(px, px, px, px);
        }
        TextView tvText = (TextView) convertView;
        String text = items.get(position);
        // The row number is position + 1, so the result at position 0 is shown as test 1, followed
        // by its text.
        tvText.setText(String.format("第%s次测试 %s", position + 1, text));
        return convertView;
    }
}
