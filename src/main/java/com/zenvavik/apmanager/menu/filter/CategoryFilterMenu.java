/*
 * Builds a two-column filter menu of shop types and locations, read from stored preferences each
 * time an instance is constructed, and passes it to FilterMenu.
 */
package com.zenvavik.apmanager.menu.filter;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.store.LocationCache;
import com.zenvavik.apmanager.store.ShopTypeCache;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterMenu extends FilterMenu {

    public CategoryFilterMenu(View parentView, FragmentManager fm) {
        super(parentView, fm);
        showMenuFragment();
    }

    private void showMenuFragment() {
        List<FilterMenuData> menuDataList = new ArrayList<>();
        List<CascadeItem> shopTypes = new ShopTypeCache().readFromPrefs();
        List<CascadeItem> locations = new LocationCache().readFromPrefs();
        // Shop types get the two titles type and subtype; locations get the three titles province,
        // city and district.
        menuDataList.add(new FilterMenuData(new String[]{"类型", "子类型"}, shopTypes));
        menuDataList.add(new FilterMenuData(new String[]{"省", "市", "区"}, locations));
        setMenuData(menuDataList);
    }
}
