package com.zenvavik.apmanager.activity;

import android.widget.TabHost;

import com.umeng.analytics.MobclickAgent;

/**
 * On each tab switch, sets the screen title and logs an analytics event for whichever of the first
 * four modules owns the tab's tag. It then refreshes the tabs in every case.
 */
class MainTabsTabChangeListener implements TabHost.OnTabChangeListener {
    final MainTabsActivity activity;

    MainTabsTabChangeListener(MainTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {

        // modules must hold at least four entries, or a tag matching none of the earlier ones
        // reaches get(3) and throws. A tag that matches none of the four leaves the title
        // unchanged and logs no event, but still refreshes the tabs.
        if (tabId.equals(activity.modules.get(0).getTag())) {
            activity.setTitle("我的店铺");
            MobclickAgent.onEvent(activity, "store_event");
        } else if (tabId.equals(activity.modules.get(1).getTag())) {
            activity.setTitle("商家学院");
            MobclickAgent.onEvent(activity, "campus_event");
        } else if (tabId.equals(activity.modules.get(2).getTag())) {
            activity.setTitle("实用工具");
            MobclickAgent.onEvent(activity, "tool_event");
        } else if (tabId.equals(activity.modules.get(3).getTag())) {
            activity.setTitle("账户管理");
            MobclickAgent.onEvent(activity, "account_event");
        }

        activity.refreshTabs();
    }
}
