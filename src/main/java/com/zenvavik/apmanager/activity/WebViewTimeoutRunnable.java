/*
 * Timeout task that passes the text "加载超时" (load timed out) to WebViewActivity.openUrl.
 */
package com.zenvavik.apmanager.activity;

class WebViewTimeoutRunnable implements Runnable {
  final WebViewActivity activity;

  WebViewTimeoutRunnable(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.openUrl("加载超时");
  }
}
