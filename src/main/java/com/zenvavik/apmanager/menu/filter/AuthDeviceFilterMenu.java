/*
 * Builds a two-column filter menu of authentication methods and device types and passes it to
 * FilterMenu through setMenuData as soon as the object is constructed.
 */
package com.zenvavik.apmanager.menu.filter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.zenvavik.apmanager.bean.CascadeItem;

import java.util.ArrayList;
import java.util.List;

public class AuthDeviceFilterMenu extends FilterMenu {

    private List<CascadeItem> authItems;
    private List<CascadeItem> deviceItems;
    public AuthDeviceFilterMenu(Activity parentView, FragmentManager fm) {
        super(parentView, fm);
        showMenuFragment();
    }

    /**
     * Each list is built only while null, so a repeated call reuses the same CascadeItem objects
     * and their checked state.
     */
    private void showMenuFragment() {
        List<FilterMenuData> menuDataList = new ArrayList<>();
        if (authItems == null) {
            authItems = new ArrayList<>();
            // The first argument is the label shown in the list through getShowValue; the second
            // is the key string carried with the item.
            authItems.add(new CascadeItem("免认证", "noauth"));
            authItems.add(new CascadeItem("一键上网", "onkey"));
            authItems.add(new CascadeItem("手机", "mobile"));
            authItems.add(new CascadeItem("微信", "weixin"));
            authItems.add(new CascadeItem("QQ", "qq"));
            authItems.add(new CascadeItem("微博", "weibo"));
            authItems.add(new CascadeItem("其它", "other"));
        }

        if (deviceItems == null) {
            deviceItems = new ArrayList<>();
            deviceItems.add(new CascadeItem("IOS", "i"));
            deviceItems.add(new CascadeItem("Android", "a"));
        }
        // Each FilterMenuData pairs an array of header titles with its items; both menus here have
        // one title.
        menuDataList.add(new FilterMenuData(new String[]{"认证方式"}, authItems));
        menuDataList.add(new FilterMenuData(new String[]{"设备类型"}, deviceItems));
        setMenuData(menuDataList);
    }
}
