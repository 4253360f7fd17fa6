/*
 * Lets a page's file input pick an image. The page's callback is stored on the activity before the
 * chooser starts, so the activity's result handling can find it and hand it the chosen Uri.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * Lets a page pick an image: the chooser's answer comes back to WebViewActivity under request
 * 8023.
 */
class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        // A second request before a result comes back replaces the stored callback, so only the
        // latest page request gets the answer.
        activity.filePathCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 8023);
    }
}
