/*
 * Callback contract for accepting a list of CascadeItem entries.
 */
package com.zenvavik.apmanager.menu.filter;

import com.zenvavik.apmanager.bean.CascadeItem;

import java.util.List;

public interface ItemsReceiver {
    void receiveItems(List<CascadeItem> items);
}
