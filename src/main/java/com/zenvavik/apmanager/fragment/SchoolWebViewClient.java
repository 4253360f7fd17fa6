/*
 * Web view client for SchoolFragment that keeps link navigation inside the same web view and marks
 * the load as done once a page finishes.
 */
package com.zenvavik.apmanager.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SchoolWebViewClient extends WebViewClient {
    final SchoolFragment fragment;

    public SchoolWebViewClient(SchoolFragment schoolFragment) {
        this.fragment = schoolFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true after loadUrl tells the WebView that the URL was handled here, so
        // navigation stays in this view.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The flag is set before the loading view is hidden, so a later SchoolLoadTimeoutTask run
        // sees the load as finished and shows no error.
        this.fragment.loadFinished = true;
        this.fragment.hideLoading();
    }
}
