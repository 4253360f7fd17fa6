/*
 * Guides the phone onto the device's own hotspot, then shows the settings page served at the Wi-Fi
 * gateway. startDetect sets the timing fields and starts background runnables, which share the
 * volatile flags with the main thread. loadGatewayPage ends the search by clearing alive and loads
 * the page once. onDestroy stops the loop flag, the receiver and pending handler posts.
 */
package com.zenvavik.apmanager.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.http.client.ApiConfig;
import com.zenvavik.apmanager.task.TaskExecutor;

/**
 * AP模式配置：设备开出以序列号为名的WiFi热点，手机搜索并连上它后，打开设备网关上的设置页。
 * 搜索（ApScanRunnable）、切换到热点（ApBssidSwitchRunnable）和超时检查（ApModePollRunnable）
 * 在后台进行；WiFi连接变化时（ApModeReceiver）检查是否已连上热点。
 */
public class ApModeActivity extends StateViewActivity {

    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.webView)
    WebView webView;

    /** 搜索和切换线程运行中 */
    volatile boolean alive;
    WifiManager wifiManager;
    String deviceSeq;
    /** 搜索到的设备热点的BSSID */
    volatile String deviceIp;
    volatile boolean isUrlLoaded;
    /** 开始搜索的时间，10秒后才切换热点 */
    long startTime;
    /** 上次切换热点的时间 */
    long timeoutTime;
    /** 本次检测开始的时间，2分钟未打开设置页则提示重试 */
    long requestTime;
    /**
     * Main-thread handler. onDestroy removes all its messages, so nothing posted runs after the
     * screen is gone.
     */
    Handler handler = new Handler();

    private ApModeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView so the layout's own StateView is used rather than a
        // wrapper.
        setStateViewId(R.id.stateView);
        setContentView(R.layout.activity_ap_mode);
        // The device serial number, shown in the hint.
        deviceSeq = getIntent().getStringExtra("deviceSeq");
        // The Wi-Fi service is taken from the application context, so the manager does not hold
        // this activity.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        tvHint.setText(String.format("请将手机连接到设备的WiFi热点（%s），连接后将打开设备设置页", deviceSeq));
        btnOk.setOnClickListener(new ApModeOkClickListener(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ApModeWebViewClient(this));
        webView.setWebChromeClient(new ApModeChromeClient(this));

        receiver = new ApModeReceiver(this);
        registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        startDetect();
    }

    @Override
    protected void onDestroy() {
        alive = false;
        unregisterReceiver(receiver);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 搜索设备热点，已在搜索时只重新计时
     */
    final void startDetect() {
        requestTime = System.currentTimeMillis();
        isUrlLoaded = false;
        showLoading("正在搜索设备热点");
        // If a search is already running, only the request time and loading text are reset and no
        // second scan/switch pair starts. A new poll runnable is still started on every call.
        if (!alive) {
            alive = true;
            startTime = requestTime;
            TaskExecutor.execute(new ApScanRunnable(this));
            TaskExecutor.execute(new ApBssidSwitchRunnable(this));
        }
        TaskExecutor.execute(new ApModePollRunnable(this));
    }

    /**
     * 打开设备的设置页，地址是当前WiFi的网关
     */
    final void loadGatewayPage() {
        // isUrlLoaded makes repeated calls do nothing until startDetect resets it.
        if (!isUrlLoaded) {
            isUrlLoaded = true;
            // Clearing alive ends the scan and switch loops once the page is being opened.
            alive = false;
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            // With no DHCP info the gateway is 0, which formats as 0.0.0.0. formatIpAddress reads
            // the int in little-endian order, so 0x0101A8C0 gives 192.168.1.1.
            String gateway = Formatter.formatIpAddress(dhcpInfo == null ? 0 : dhcpInfo.gateway);
            showLoading("正在打开设备设置页");
            webView.loadUrl(ApiConfig.resolveUrl(String.format("http://%s/", gateway)));
        }
    }
}
