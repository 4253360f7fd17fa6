/*
 * Contract for a view that shows a CascadeItem list and can be dismissed.
 */
package com.zenvavik.apmanager.menu.filter;

import com.zenvavik.apmanager.bean.CascadeItem;

import java.util.List;

public interface SubMenuView {
    void showItems(List<CascadeItem> items);
    void dismiss();
}
