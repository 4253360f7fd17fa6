/*
 * Shows a popup with two linked wheels: the major wheel lists root CascadeItems and the minor
 * wheel lists the children of the selected root. setItems loads the roots, and each change on the
 * major wheel recomputes childItems, swaps the minor adapter's list and resets the minor wheel to
 * row 0. Both wheels report to onChanged, which passes the current real and display values to the
 * LocationListener. The finish button sends the same values as a confirmation before dismissing. A
 * one-item placeholder list fills a wheel when there are no roots yet or a root has no child list.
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

public class CascadeMenu extends PopupMenu2 implements View.OnClickListener, OnWheelChangedListener {
    private static final String TAG = CascadeMenu.class.getSimpleName();

    private WheelView majorWheel, minorWheel;
    private CascadeWheelAdapter majorAdapter, minorAdapter;
    private TextView finishView, cancelView;

    private List<CascadeItem> rootItems;
    /**
     * Kept equal to the minor adapter's list by setItems and onChanged; getSelectedValues indexes
     * it with the minor wheel's position.
     */
    private List<CascadeItem> childItems;
    /**
     * A single empty item held in a list. Both adapters start on it and resolveChildren returns
     * it, so a wheel has one row instead of none.
     */
    private CascadeItem placeholderItem = new CascadeItem();
    private List<CascadeItem> placeholderList = new ArrayList<>();

    private LocationListener listener;

    public CascadeMenu(Context context) {
        super(context, R.layout.popup_menu_shoptype);

        majorWheel = (WheelView) findView(R.id.wv_type_major);
        minorWheel = (WheelView) findView(R.id.wv_type_minor);

        majorWheel.setVisibleItems(7);
        minorWheel.setVisibleItems(7);

        majorWheel.addChangingListener(this);
        minorWheel.addChangingListener(this);

        // 适配器
        majorAdapter = new CascadeWheelAdapter(context);
        minorAdapter = new CascadeWheelAdapter(context);

        placeholderList.add(placeholderItem);
        majorAdapter.setItems(placeholderList);
        minorAdapter.setItems(placeholderList);

        majorWheel.setViewAdapter(majorAdapter);
        minorWheel.setViewAdapter(minorAdapter);

        // 按钮
        finishView = (TextView) findView(R.id.tv_finish);
        cancelView = (TextView) findView(R.id.tv_cancel);
        finishView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        // 吸收菜单点击事件
        findView(R.id.layout_header).setOnClickListener(this);
    }

    /**
     * Returns the selected root's children, or placeholderList when the index is out of range or
     * the root has no child list; only a null items list gives null. For example, three roots with
     * currentItem 3 fail the range check and give the placeholder.
     */
    private List<CascadeItem> resolveChildren(List<CascadeItem> items, int currentItem) {
        List<CascadeItem> result = null;
        if (items == null) { return result; }

        if (items != null && (currentItem > -1) && (currentItem < items.size())) {
            result = items.get(currentItem).getChildren();
        }

        if (result == null) { result = placeholderList; }

        return result;
    }

    /**
     * Returns null instead of throwing for a null list or an index outside 0..size-1, so
     * getSelectedValues works before setItems has run.
     */
    private CascadeItem itemAt(List<CascadeItem> items, int index) {
        CascadeItem result = null;
        if (items != null && items != null && (index > -1) && (index < items.size())) {
            result = items.get(index);
        }

        return result;
    }

    public void setListener(LocationListener listener) { this.listener = listener; }

    /**
     * 查询行业范围的那个page的信息，滚动到滚轮上
     * @param value 行业Code
     */
    public void selectValue(String value) {

        try {
            //查询大类的index
            int indexLv1Small = 0;
            // The first three characters pick the root and the first six pick the child, each
            // matched case-insensitively against getRealValue; no match leaves index 0. A value
            // shorter than six characters makes substring throw, and the catch below logs it.
            String id = value.substring(0, 3);
            if (rootItems != null) {
                for (int i = 0; i < rootItems.size(); i++) {
                    if (rootItems.get(i).getRealValue().equalsIgnoreCase(id)) {
                        indexLv1Small = i;
                        break;
                    }
                }
            }
            majorWheel.setCurrentItem(indexLv1Small);
            // Recomputed so that the child search below scans the list of the root just selected.
            childItems = resolveChildren(rootItems, majorWheel.getCurrentItem());

            //查询小类的index
            int indexLv1Large = 0;
            if (childItems != null) {
                for (int i = 0; i < childItems.size(); i++) {
                    if (childItems.get(i).getRealValue().equalsIgnoreCase(value.substring(0, 6))) {
                        indexLv1Large = i;
                        break;
                    }
                }
            }

            minorWheel.setCurrentItem(indexLv1Large);

        } catch (Exception e) {
            AppLog.error(TAG,"setCurrentItem() exception:",e);
        }
    }

    public void setItems(List<CascadeItem> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        rootItems = items;

        majorAdapter.setItems(rootItems);
        majorWheel.setCurrentItem(0);

        childItems = resolveChildren(rootItems, majorWheel.getCurrentItem());
        minorAdapter.setItems(childItems);
        minorWheel.setCurrentItem(0);
    }

    // 触发选项切换回调
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A change on the major wheel makes the minor list stale, so its children are recomputed,
        // the minor wheel goes back to row 0 and invalidateWheel(true) redraws it. A change on the
        // minor wheel goes straight to the listener.
        if (wheel == majorWheel) {
            // 切换大类时，需要修改第二个级联项的items
            childItems = resolveChildren(rootItems, majorWheel.getCurrentItem());
            minorAdapter.setItems(childItems);

            minorWheel.setCurrentItem(0);
            minorWheel.invalidateWheel(true);
        }

        if (listener != null) {
            String[] value = getSelectedValues();
            if (value != null) { listener.onLocationChanged(this, value[0], value[1]); }
        }
    }

    public List<CascadeItem> getRootItems() {
        return rootItems;
    }

    /**
     * realValue comes only from the minor item, while showValue joins the display texts as
     * major-minor; for example "East" and "North" give "East-North". Before setItems both items
     * are null and the result is {null, ""}.
     */
    public String[] getSelectedValues() {
        StringBuilder showValue = new StringBuilder();
        String realValue = null;

        CascadeItem major = itemAt(rootItems, majorWheel.getCurrentItem());
        CascadeItem minor = itemAt(childItems, minorWheel.getCurrentItem());

        if (major != null) {
            showValue.append(major.getShowValue());
        }
        if (minor != null) {
            showValue.append("-");
            showValue.append(minor.getShowValue());
            realValue = minor.getRealValue();
        }

        return new String[] {realValue, showValue.toString()};
    }

    @Override
    public void onClick(View view) {
        if (view == finishView) {
            if (listener != null) {
                String[] value = getSelectedValues();
                listener.onLocationConfirmed(this, value[0], value[1]);
            }
            this.dismiss();
        } else if (view == cancelView) {
            this.dismiss();
        }
    }
}
