/*
 * Chrome client for the SchoolFragment web view. Both custom-view callbacks are empty, so a page's
 * request to show a custom view gets no response and the passed callback is not called.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;
import android.webkit.WebChromeClient;

public class SchoolChromeClient extends WebChromeClient {
    final SchoolFragment fragment;

    public SchoolChromeClient(SchoolFragment schoolFragment) {
        this.fragment = schoolFragment;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
    }

    @Override
    public void onHideCustomView() {
    }
}
