/*
 * Shows nearby access points as curves over the channels of one band. While the screen is resumed,
 * a scan runnable and a refresh runnable run on the main-thread handler, and the scan receiver
 * passes results to scanResult, which stores them in wifiData. refreshChart redraws from that
 * store for whichever band button is checked. onPause removes both runnables and the receiver.
 */
package com.zenvavik.apmanager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;

import butterknife.Bind;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.tool.channel.ChannelUtil;
import com.zenvavik.apmanager.tool.channel.WifiData;
import com.zenvavik.apmanager.tool.channel.WifiData$Wifi;

import java.util.ArrayList;
import java.util.List;

/**
 * 信道检测：每5秒扫描一次附近的WiFi，按信道画出每个热点的信号强度，可切换2.4G和5G
 */
public class ChannelActivity extends ToolBarActivity {

    @Bind(R.id.lineChart)
    LineChart lineChart;
    @Bind(R.id.rb_5g)
    RadioButton rb5g;

    WifiManager wifiManager;
    Handler handler = new Handler();
    /**
     * Holds the latest scan data as a map whose values the chart reads.
     */
    private WifiData wifiData = new WifiData();
    /**
     * These are created once in field initialisers, so every resume posts the same objects and
     * removeCallbacks in onPause can find them.
     */
    private BroadcastReceiver scanReceiver = new ChannelScanResultReceiver(this);
    private Runnable scanTask = new ChannelScanRunnable(this);
    private Runnable refreshTask = new ChannelRefreshRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        lineChart.setDescription("");
        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        // The Y axis runs from 0 to 100 to fit levels offset by 100; a level of -45 is drawn at
        // 55.
        lineChart.getAxisLeft().setAxisMinValue(0);
        lineChart.getAxisLeft().setAxisMaxValue(100);
        lineChart.getAxisLeft().setValueFormatter(new ChannelYAxisFormatter(this));
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed and unregistered in onPause, so each register has exactly
        // one unregister.
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Both tasks start as soon as the screen comes to the front.
        handler.post(scanTask);
        handler.post(refreshTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(scanTask);
        handler.removeCallbacks(refreshTask);
        unregisterReceiver(scanReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, Menu.FIRST, 0, "刷新").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            // Results come back through the scan receiver, not as a return value.
            wifiManager.startScan();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void scanResult(List<ScanResult> results) {
        wifiData.setScanResults(results);
    }

    void onCheckChaned(RadioButton button) {
        // Both buttons call this when unchecked too. Acting only on the checked one gives a single
        // redraw per switch.
        if (button.isChecked()) {
            refreshChart();
        }
    }

    /**
     * 横轴是当前频段的信道（2.4G为1~14，5G为149~165）两边各多两个；每个热点画成一条以它的信道为顶、
     * 左右各跨两个信道的曲线，纵轴是信号强度加100
     */
    void refreshChart() {
        // Any state other than 5G checked draws the 2.4G band.
        int first = rb5g.isChecked() ? 149 : 1;
        int last = rb5g.isChecked() ? 165 : 14;
        List<String> xVals = new ArrayList<>();
        // Two extra slots on each side leave room for a curve's tails. 2.4G covers channels -1 to
        // 16 (18 labels) and 5G covers 147 to 167 (21).
        for (int channel = first - 2; channel <= last + 2; channel++) {
            // A channel for which getFrequency returns 0 or less gets an empty label.
            xVals.add(ChannelUtil.getFrequency(channel) > 0 ? String.valueOf(channel) : "");
        }
        List<LineDataSet> dataSets = new ArrayList<>();
        for (WifiData$Wifi wifi : wifiData.get().values()) {
            if (wifi.getChannel() >= first && wifi.getChannel() <= last) {
                // This is an index into xVals. On 2.4G, channel 6 gives x = 6 - 1 + 2 = 7, whose
                // label is "6".
                int x = wifi.getChannel() - first + 2;
                List<Entry> entries = new ArrayList<>();
                // Three points, zero at x-2 and x+2 and the level at x, drawn as a cubic line form
                // a hump spanning four channels.
                entries.add(new Entry(0, x - 2));
                entries.add(new Entry(wifi.getLevel() + 100, x));
                entries.add(new Entry(0, x + 2));
                LineDataSet dataSet = new LineDataSet(entries, wifi.getSsid());
                dataSet.setDrawCubic(true);
                // The formatter is given the access point's SSID.
                dataSet.setValueFormatter(new ChannelXAxisFormatter(this, wifi.getSsid()));
                dataSets.add(dataSet);
            }
        }
        // The data is replaced on every call, so access points no longer in the band or the store
        // disappear.
        lineChart.setData(new LineData(xVals, dataSets));
    }
}
