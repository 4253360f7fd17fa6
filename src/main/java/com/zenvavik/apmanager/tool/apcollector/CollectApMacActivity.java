/*
 * Screen that toggles AP MAC collection: each button press flips the collecting flag, swaps the
 * button label and progress layout, and sends an explicit START or STOP broadcast to
 * WifiChangeReceiver. Results come back as RECEIVE broadcasts, which the ApReceiver registered in
 * onCreate appends to tvMac, and onDestroy unregisters it, so the two calls must stay paired.
 */
package com.zenvavik.apmanager.tool.apcollector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.util.StringUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class CollectApMacActivity extends ToolBarActivity {

    @Bind(R.id.tv_mac)
    TextView tvMac;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.layout_progress)
    LinearLayout layoutProgress;

    /**
     * Read by startCollect to choose between starting and stopping; it starts false, so the first
     * click starts.
     */
    AtomicBoolean collecting = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_apmac);
        // bind must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        registerResultReceiver();
        findViews();
    }

    private void findViews() {
        tvMac = (TextView)findViewById(R.id.tv_mac);
    }

    private void sendStartBroadcast() {
        WifiManager wifiService                 = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo info                           = wifiService.getConnectionInfo();
        if(info == null){
            showToast(getString(R.string.apcollector_please_connect_treebear_firstly));
            return;
        }

        // Explicit intent addressed to the WifiChangeReceiver class, so only that receiver gets
        // it.
        Intent intent = new Intent(getApplicationContext(), WifiChangeReceiver.class);
        intent.setAction("action.zenvavik.collect.bssid.START");
        // Later networks are added only when their SSID equals this value, so it must be in the
        // same form the receiver reads.
        intent.putExtra("ssid", StringUtil.normalize(info.getSSID()));
        intent.putExtra("bssid", info.getBSSID());
        sendBroadcast(intent);
    }

    private void sendStopBroadcast() {
        // Carries no extras; the receiver uploads what it has gathered and clears its state.
        Intent intent = new Intent(getApplicationContext(), WifiChangeReceiver.class);
        intent.setAction("action.zenvavik.collect.bssid.STOP");
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(resultReceiver);
        super.onDestroy();
    }

    private void registerResultReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.zenvavik.collect.bssid.RECEIVE");
        registerReceiver(resultReceiver, filter);
    }

    /**
     * Initialized when the activity object is constructed, so it exists before onCreate registers
     * it.
     */
    private BroadcastReceiver resultReceiver = new ApReceiver(this);

    @OnClick(R.id.btn_ok)
    void startCollect() {
        if(collecting.get()){
            // Clearing here means the next start shows only freshly received entries.
            tvMac.setText("");
            collecting.set(false);
            btnOk.setText(R.string.apcollector_start);
            sendStopBroadcast();
            layoutProgress.setVisibility(View.INVISIBLE);
        }else{
            collecting.set(true);
            btnOk.setText(R.string.apcollector_stop);
            sendStartBroadcast();
            layoutProgress.setVisibility(View.VISIBLE);
        }
    }
}
