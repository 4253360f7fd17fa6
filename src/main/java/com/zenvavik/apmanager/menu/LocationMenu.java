/*
 * Three-wheel cascading picker for province, city and district, built on CascadeItem trees.
 * setData loads the top level and fills the lower wheels from each selected item's children.
 * onChanged rebuilds the lower lists whenever an upper wheel moves and resets them to their first
 * entry. getSelectedValues turns the current positions into a district real value and a
 * hyphen-joined label, which the listener receives on each change and on finish.
 * setCurrentLocation matches code prefixes against the loaded data, so it needs setData first to
 * match anything.
 */
package com.zenvavik.apmanager.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.util.AppLog;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class LocationMenu extends PopupMenu2 implements View.OnClickListener, OnWheelChangedListener {

    private static final String TAG = LocationMenu.class.getSimpleName();
    private List<CascadeItem> provinces, cities, districts;
    /**
     * Shared one-element placeholder list used whenever a level has no children, so adapters get a
     * list instead of null from getChildItems.
     */
    private List<CascadeItem> emptyList;
    private CascadeItem emptyItem = new CascadeItem();
    private LocationListener listener;
    private WheelView provinceWheel, cityWheel, districtWheel;
    private CascadeWheelAdapter provinceAdapter, cityAdapter, districtAdapter;
    private TextView finishButton, cancelButton;

    public LocationMenu(Context context) {
        super(context, R.layout.popup_menu_location);
        emptyList = new ArrayList<>();

        provinceWheel = (WheelView) findView(R.id.wv_province);
        cityWheel = (WheelView) findView(R.id.wv_city);
        districtWheel = (WheelView) findView(R.id.wv_district);

        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);

        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);

        provinceAdapter = new CascadeWheelAdapter(context);
        cityAdapter = new CascadeWheelAdapter(context);
        districtAdapter = new CascadeWheelAdapter(context);
        // Every wheel starts on the placeholder list, so each has a one-entry adapter before
        // setData.
        emptyList.add(emptyItem);
        provinceAdapter.setItems(emptyList);
        cityAdapter.setItems(emptyList);
        districtAdapter.setItems(emptyList);

        provinceWheel.setViewAdapter(provinceAdapter);
        cityWheel.setViewAdapter(cityAdapter);
        districtWheel.setViewAdapter(districtAdapter);

        finishButton = (TextView) findView(R.id.tv_finish);
        cancelButton = (TextView) findView(R.id.tv_cancel);
        finishButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The header also gets this listener, but onClick matches neither button for it, so a
        // header tap does nothing.
        findView(R.id.layout_header).setOnClickListener(this);
    }


    /**
     * Returns the children of the item at parentIdx, or emptyList when source is null, the index
     * is out of range, or the item has no children. For example, parentIdx 3 on a three-element
     * list yields emptyList.
     */
    private List<CascadeItem> getChildItems(List<CascadeItem> source, int parentIdx) {
        List<CascadeItem> child = null;
        if (source != null && parentIdx > -1 && parentIdx < source.size()) {
            CascadeItem parentItem = source.get(parentIdx);
            child = parentItem.getChildren();
        }
        if (child == null) child = emptyList;
        return child;
    }

    /**
     * Returns null instead of throwing for a null list or an out-of-range position, so
     * getSelectedValues can skip missing levels.
     */
    private CascadeItem getItemAt(List<CascadeItem> source, int position) {
        if (source == null || source == null || position <= -1 || position >= source.size())
            return null;
        return source.get(position);
    }

    public void setOnLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    /**
     * Expects a code whose first 3, 6 and 9 characters equal the province, city and district real
     * values, compared case-insensitively. For example, code abcdefghi selects province abc, city
     * abcdef and district abcdefghi; a level with no match stays at index 0.
     */
    public void setCurrentLocation(String location) {
        try {
            int provinceIdx = 0;
            if (provinces != null) {
                // A code shorter than a level's prefix length makes substring throw; the catch
                // below logs it, and any wheels already set stay moved.
                String code = location.substring(0, 3);
                for (int i = 0; i < provinces.size(); i++) {
                    CascadeItem item = provinces.get(i);
                    if (item.getRealValue().equalsIgnoreCase(code)) {
                        provinceIdx = i;
                        break;
                    }
                }
            }
            provinceWheel.setCurrentItem(provinceIdx);

            // Child lists follow the wheel's current item, not provinceIdx directly, so they match
            // the position the wheel actually holds.
            cities = getChildItems(provinces, provinceWheel.getCurrentItem());
            int cityIdx = 0;
            if (cities != null) {
                String code = location.substring(0, 6);
                for (int i = 0; i < cities.size(); i++) {
                    CascadeItem item = cities.get(i);
                    if (item.getRealValue().equalsIgnoreCase(code)) {
                        cityIdx = i;
                        break;
                    }
                }
            }
            cityWheel.setCurrentItem(cityIdx);

            districts = getChildItems(cities, cityWheel.getCurrentItem());
            int districtIdx = 0;
            if (districts != null) {
                String code = location.substring(0, 9);
                for (int i = 0; i < districts.size(); i++) {
                    CascadeItem item = districts.get(i);
                    if (item.getRealValue().equalsIgnoreCase(code)) {
                        districtIdx = i;
                        break;
                    }
                }
            }
            districtWheel.setCurrentItem(districtIdx);
        } catch (Exception e) {
            // Any failure, such as a short or null code, is logged and stops the remaining levels.
            AppLog.error(TAG, "setCurrentItem() exception:", e);
        }

    }

    /**
     * Replaces the whole tree. A null or empty list still goes to the province adapter but leaves
     * the city and district lists and positions as they were.
     */
    public void setData(List<CascadeItem> data) {
        provinces = data;
        provinceAdapter.setItems(data);

        if (data != null && data.size() > 0) {
            // Works top-down, resetting each level to its first item, because each child list
            // depends on the selection above it.
            provinceWheel.setCurrentItem(0);

            cities = getChildItems(provinces, provinceWheel.getCurrentItem());
            cityAdapter.setItems(cities);
            cityWheel.setCurrentItem(0);

            districts = getChildItems(cities, cityWheel.getCurrentItem());
            districtAdapter.setItems(districts);
            districtWheel.setCurrentItem(0);
        }
    }

    /**
     * Fires for any of the three wheels. Moving the province resets city and district, moving the
     * city resets district, and moving the district only reports the new values.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            cities = getChildItems(provinces, provinceWheel.getCurrentItem());
            cityAdapter.setItems(cities);
            cityWheel.setCurrentItem(0);
            // Forces the wheel to rebuild its item views for the newly set list.
            cityWheel.invalidateWheel(true);

            // Read after cityWheel is reset, so the districts belong to the first city of the new
            // province.
            districts = getChildItems(cities, cityWheel.getCurrentItem());
            districtAdapter.setItems(districts);
            districtWheel.setCurrentItem(0);
            districtWheel.invalidateWheel(true);
        } else if (wheel == cityWheel) {
            districts = getChildItems(cities, cityWheel.getCurrentItem());
            districtAdapter.setItems(districts);
            districtWheel.setCurrentItem(0);
            districtWheel.invalidateWheel(true);
        }

        if (listener != null) {
            String[] data = getSelectedValues();
            if (data != null) {
                listener.onLocationChanged(this, data[0], data[1]);
            }
        }
    }

    public List<CascadeItem> getProvinces() {
        return provinces;
    }

    /**
     * Returns {realValue, showValue}. realValue is the district's real value only, null when no
     * district item exists. showValue joins the present levels with hyphens: province A, city B
     * and district C give A-B-C, and a missing province gives -B-C.
     */
    public String[] getSelectedValues() {
        StringBuilder showValue = new StringBuilder();
        String realValue = null;
        CascadeItem provinceItem = getItemAt(provinces, provinceWheel.getCurrentItem());
        CascadeItem cityItem = getItemAt(cities, cityWheel.getCurrentItem());
        CascadeItem districtItem = getItemAt(districts, districtWheel.getCurrentItem());
        if (provinceItem != null) {
            showValue.append(provinceItem.getShowValue());
        }
        if (cityItem != null) {
            showValue.append("-").append(cityItem.getShowValue());
        }
        if (districtItem != null) {
            showValue.append("-").append(districtItem.getShowValue());
            realValue = districtItem.getRealValue();
        }
        return new String[]{realValue, showValue.toString()};
    }

    @Override
    public void onClick(View v) {
        // The listener gets the values even when realValue is null, and the sheet is dismissed
        // after the callback.
        if (v == finishButton) {
            if (listener != null) {
                String[] data = getSelectedValues();
                listener.onLocationConfirmed(this, data[0], data[1]);
            }
            dismiss();
        } else if (v == cancelButton) {
            dismiss();
        }
    }
}
