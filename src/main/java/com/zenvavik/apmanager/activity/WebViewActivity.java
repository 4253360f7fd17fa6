/*
 * Hosts a WebView that opens the url passed in the intent, with an optional title. onCreate
 * inflates the layout from getLayoutId, which subclasses can override. It then installs the app's
 * WebViewClient and WebChromeClient, configures the settings and calls openUrl. onActivityResult
 * completes a pending file choice: filePathCallback, when set, receives the picked file's Uri or
 * null and is then cleared.
 */
package com.zenvavik.apmanager.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.util.StringUtil;
import com.zenvavik.apmanager.util.UriUtils;

import java.io.File;

@SuppressLint("SetJavaScriptEnabled") public class WebViewActivity extends StateViewActivity {
	@Bind(R.id.webView)
	WebView webView;

	/**
	 * Pending file-chooser callback. Each result path below calls onReceiveValue once and then
	 * clears it, so a later result cannot reuse it.
	 */
	ValueCallback<Uri> filePathCallback;
	Handler handler = new Handler();
	String loadingText;

	/**
	 * Protected so subclasses can change how a url is shown; it makes the WebView visible before
	 * loading.
	 */
	protected void openUrl(String url) {
        webView.setVisibility(View.VISIBLE);
		webView.loadUrl(url);
	}

	protected int getLayoutId() {
		return R.layout.activity_webview;
	}

	@SuppressWarnings("unused")
	Runnable timeoutTask = new Runnable() {
		@Override public void run() {
			hideLoading();
			showError("连接失败", new View.OnClickListener() {
				@Override public void onClick(View v) {

				}
			});
		}
	};

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 8023 with a pending callback is handled; any other result is left to
		// the superclass.
		if (requestCode == 8023 && filePathCallback != null) {

			Uri imageUri = null;
			if (data != null && resultCode == RESULT_OK) {
				imageUri = data.getData();
			}

			// A cancelled pick, missing data or a path that cannot be resolved all deliver null to
			// the callback.
			if (imageUri == null) {

				filePathCallback.onReceiveValue(null);
				filePathCallback = null;

			} else {
				// The picked content Uri is turned into a file path and then back into a file Uri.
				String picture = UriUtils.getPath(this, imageUri);
				if (TextUtils.isEmpty(picture)) {
					filePathCallback.onReceiveValue(null);
					filePathCallback = null;

				} else {
					File file = new File(picture);
					Uri uri = Uri.fromFile(file);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						filePathCallback.onReceiveValue(uri);
					} else {
						filePathCallback.onReceiveValue(uri);
					}
					filePathCallback = null;
				}
			}
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getLayoutId());

		// Both clients are installed before any url loads, so the first page already goes through
		// them.
		webView.setWebViewClient(new WebViewBrowserClient(this));
		webView.setWebChromeClient(new WebViewChromeClient(this));

		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);

		// 不使用缓存：
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		Intent intent = getIntent();
		// Falls back to 正在加载 when the intent has no "loading" extra.
		loadingText = StringUtil.valueOrDefault(intent.getStringExtra("loading"), "正在加载");

		String title = intent.getStringExtra("title");
		String url = intent.getStringExtra("url");

		// A missing or empty title keeps the default title, and a missing or empty url leaves the
		// WebView unloaded.
		if (!TextUtils.isEmpty(title)) {
			setTitle(title);
		}

		if (!TextUtils.isEmpty(url)) {
			openUrl(url);
		}
	}

}
