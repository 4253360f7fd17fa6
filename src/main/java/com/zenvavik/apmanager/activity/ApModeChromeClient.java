/*
 * Chrome client for ApModeActivity that ignores requests to show or hide a custom full-screen
 * view, so the page stays inside its WebView.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;
import android.webkit.WebChromeClient;

public class ApModeChromeClient extends WebChromeClient {
  final ApModeActivity activity;

  public ApModeChromeClient(ApModeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onShowCustomView(View view, CustomViewCallback callback) {
  }

  @Override
  public void onHideCustomView() {
  }
}
