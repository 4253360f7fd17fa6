/*
 * Drives a filter panel held in the end-side drawer of a DrawerLayout. setMenuData stores the data
 * and puts a new FilterMenuFragment into the drawer's menu container, while open and close only
 * slide the drawer. The fragment calls back through SubMenuView: showItems passes the confirmed
 * selections to the ItemsReceiver and closes the drawer, and dismiss sends an empty list.
 * handleBack lets the fragment take back presses first, then closes an open drawer.
 */
package com.zenvavik.apmanager.menu.filter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.util.BundleUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示在抽屉末端一侧的筛选菜单。它把菜单包装成一个Fragment放入抽屉。
 * 在适当的位置open()菜单、通知handleBack()，以及close()菜单。
 */
public class FilterMenu implements SubMenuView {

    private DrawerLayout drawerLayout;
    private FilterMenuFragment menuFragment;
    private FragmentManager fragmentManager;

    private List<FilterMenuData> menuData;
    private ItemsReceiver listener;

    /**
     * 构造函数
     * @param activity 当前Activity
     * @param fragmentManager Fragment管理器
     */
    public FilterMenu(Activity activity, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        drawerLayout = (DrawerLayout)activity.findViewById(R.id.drawer);
    }

    public FilterMenu(View decorView, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        drawerLayout = (DrawerLayout)decorView.findViewById(R.id.drawer);
    }

    private void showMenuFragment() {
        menuFragment = new FilterMenuFragment();
        menuFragment.setListener(this);

        Bundle fragmentArgs = new Bundle();
        // The cast succeeds only for a list type that implements Serializable; FilterMenuFragment
        // reads the list back with ArrayList.class.
        BundleUtil.putSerializable(fragmentArgs, (Serializable) menuData);
        menuFragment.setArguments(fragmentArgs);

        // commitAllowingStateLoss lets the replacement go through even after the activity has
        // saved its state, at the cost of the change being lost if that state is restored.
        fragmentManager.beginTransaction().replace(R.id.menu, menuFragment).commitAllowingStateLoss();
    }

    /** 以动画形式打开菜单 */
    public void open() {
        drawerLayout.openDrawer(Gravity.END);
    }

    public void setListener(ItemsReceiver listener) {
        this.listener = listener;
    }

    public void setMenuData(List<FilterMenuData> menuData) {
        this.menuData = menuData;

        showMenuFragment();
    }

    /** 以动画形式关闭菜单 */
    public void close() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public void showItems(List<CascadeItem> items) {
        if (listener != null) { listener.receiveItems(items); }
        close();
    }

    /**
     * 处理回退
     * @return 是否已经拦截了回退事件
     */
    public boolean handleBack() {
        // An open submenu in the fragment takes the back press first, then an open drawer is
        // closed; only when neither applies does the caller handle back itself.
        if (menuFragment != null && menuFragment.handleBack()) {
            return true;
        } else if (drawerLayout.isDrawerOpen(Gravity.END)) {
            close();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void dismiss() {
        // A reset is reported to the receiver as an empty selection list.
        if (listener != null) { listener.receiveItems(new ArrayList<CascadeItem>()); }
    }

    public static class FilterMenuData implements Serializable {
        private String[] titles;
        private List<CascadeItem> cascadeItems;

        public FilterMenuData(String[] titles, List<CascadeItem> cascadeItems) {
            this.titles = titles;
            this.cascadeItems = cascadeItems;
        }

        public String[] getTitles() { return titles; }
        public List<CascadeItem> getCascadeItems() {  return cascadeItems;  }
    }
}
