/*
 * Routes WebViewActivity's navigation and drives its loading state. http and https links load in
 * the same WebView, and other schemes go to an ACTION_VIEW intent. Each page start shows the
 * loading text and restarts a 10-second timeoutTask on the handler, which a page finish or a load
 * error cancels.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewBrowserClient extends WebViewClient {
  final WebViewActivity activity;

  public WebViewBrowserClient(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url.startsWith("http:") || url.startsWith("https:")) {
      view.loadUrl(url);
      return true;
    }

    // Any exception from starting the activity, such as no app for the scheme, is swallowed; true
    // is still returned, so the WebView never loads the URL itself.
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      activity.startActivity(intent);
    } catch (Exception e) {
    }

    return true;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    activity.handler.removeCallbacks(activity.timeoutTask);
    activity.hideLoading();
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    activity.showLoading(activity.loadingText);
    if(activity.handler != null) {
      // Removing before posting leaves only one pending timeout when pages start back to back.
      activity.handler.removeCallbacks(activity.timeoutTask);
      activity.handler.postDelayed(activity.timeoutTask, 10 * 1000L);
    }
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    activity.handler.removeCallbacks(activity.timeoutTask);
    activity.openUrl(description);
  }
}
