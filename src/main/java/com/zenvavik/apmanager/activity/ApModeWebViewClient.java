/*
 * WebView client for ApModeActivity that keeps all navigation inside the same WebView and hides
 * the activity's loading indicator once a page finishes.
 */
package com.zenvavik.apmanager.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ApModeWebViewClient extends WebViewClient {
  final ApModeActivity activity;

  public ApModeWebViewClient(ApModeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    activity.hideLoading();
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Returning true after loading the URL here stops the WebView from handling it a second way.
    view.loadUrl(url);
    return true;
  }
}
