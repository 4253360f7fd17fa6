/*
 * Supplies a WheelView with the display text of a list of CascadeItems. The list can be swapped
 * with setItems, and a null list reports zero rows.
 */
package com.zenvavik.apmanager.menu;

import android.content.Context;

import com.zenvavik.apmanager.bean.CascadeItem;

import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * 级联选择菜单的WheelView适配器
 */
public class CascadeWheelAdapter extends AbstractWheelTextAdapter {

    /** 当前适配器的数据集合 */
    private List<CascadeItem> items;

    /**
     * 构造函数
     * @param context 上下文
     */
    public CascadeWheelAdapter(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param items 数据集合
     */
    protected CascadeWheelAdapter(Context context, List<CascadeItem> items) {
        super(context);

        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Reads getShowValue of the item at index, which must lie within 0..getItemsCount()-1; a
        // null list or an out-of-range index throws.
        return items.get(index).getShowValue();
    }

    /**
     * 设置数据
     * @param items 数据集合
     */
    public void setItems(List<CascadeItem> items) {
        this.items = items;
    }
}
