/*
 * Hosts a web page in a WebView, with a StateView for loading feedback and a menu item that
 * reloads the start page. The address starts as a built-in default. A sticky
 * GetActivityUrlResponse, received once onViewCreated registers with EventBusHelper, may replace
 * the address and then starts the load. startLoading resolves the address through ApiConfig, shows
 * the loading state and schedules a SchoolLoadTimeoutTask ten seconds later. The web clients and
 * the timeout task each receive this fragment.
 */
package com.zenvavik.apmanager.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.BaseFragment2;
import com.zenvavik.apmanager.EventBusHelper;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.http.client.ApiConfig;
import com.zenvavik.apmanager.http.request.response.GetActivityUrlResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolFragment extends BaseFragment2 {

    /**
     * Created on the thread that constructs the fragment, so the delayed timeout task runs on that
     * thread's looper.
     */
    private Handler handler = new Handler();
    boolean loadFinished;

    @Bind(R.id.myVebView)
    WebView webview;

    @Bind(R.id.stateView)
    StateView stateView;

    /**
     * Default address, used until an event supplies a non-empty one. Both loading paths pass it
     * through ApiConfig.resolveUrl.
     */
    private String schoolUrl = "http://bbs.forum.example/plugin.php?id=wechat:access";
    
    private void setupWebView() {
        webview.setWebViewClient(new SchoolWebViewClient(SchoolFragment.this));

        webview.setWebChromeClient(new SchoolChromeClient(SchoolFragment.this));

        WebSettings webSettings = webview.getSettings();

        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch from the network, while app cache, DOM storage and
        // database stay on for the page's own storage.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    private void startLoading() {
        webview.loadUrl(ApiConfig.resolveUrl(schoolUrl));
        showLoading("正在加载");
        // Check the loading state again after ten seconds
        handler.postDelayed(new SchoolLoadTimeoutTask(SchoolFragment.this), 10 * 1000);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the reload item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Menu.FIRST is the item id that onOptionsItemSelected checks.
        menu.add(0, Menu.FIRST, 0, "主页").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_school, container, false);
        ButterKnife.bind(this, rootView);
        setStateView(stateView);
        setupWebView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with the register in onViewCreated.
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(GetActivityUrlResponse getActivityUrlResponse) {
        // A null or empty URL in the response keeps the current address, but loading starts in
        // either case.
        if (!TextUtils.isEmpty(getActivityUrlResponse.getSchoolUrl())) {
            schoolUrl = getActivityUrlResponse.getSchoolUrl();
        }

        startLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            // This reload skips the loading state and timeout that startLoading sets up.
            webview.loadUrl(ApiConfig.resolveUrl(schoolUrl));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registering before super.onViewCreated lets a sticky response start loading at once,
        // which needs the web view bound in onCreateView.
        EventBusHelper.register(this);
        super.onViewCreated(view, savedInstanceState);
    }
}
