/*
 * Maps filter menu choices onto the user list screen's search fields, then shows loading and
 * reloads.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.menu.filter.ItemsReceiver;

import java.util.List;

class OauthUserFilterListener implements ItemsReceiver {
    final OauthUserListActivity activity;

    OauthUserFilterListener(OauthUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void receiveItems(List<CascadeItem> items) {
        // Reset first, so a missing or null item leaves its field empty, not stale.
        this.activity.mac = "";
        this.activity.keyword = "";
        // Index 0 sets mac, index 1 keyword, later ones are ignored; [A, null] gives mac A's real
        // value, keyword empty.
        for (int i = 0; i < items.size(); i++) {
            CascadeItem item = items.get(i);
            if (item != null) {
                if (i == 0) {
                    this.activity.mac = item.getRealValue();
                }
                if (i == 1) {
                    this.activity.keyword = item.getRealValue();
                }
            }
        }
        this.activity.showLoading("\u641c\u7d22\u4e2d");
        this.activity.refreshList();
    }
}
