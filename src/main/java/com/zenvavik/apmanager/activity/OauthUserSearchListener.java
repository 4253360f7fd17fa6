/*
 * Each text change becomes the phone filter before loading is shown and refreshList runs, so the
 * reload already uses the new word.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.xrefresh.XSearchListener;

class OauthUserSearchListener implements XSearchListener {
    final OauthUserListActivity activity;

    OauthUserSearchListener(OauthUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String word) {
        this.activity.phone = word;
        this.activity.showLoading("\u641c\u7d22\u4e2d");
        this.activity.refreshList();
    }
}
