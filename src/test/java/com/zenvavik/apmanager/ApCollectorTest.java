/*
 * Tests the AP MAC collection screen against the StubServer. The phone is made to roam by setting
 * the shadow Wi-Fi connection info and sending a connectivity broadcast, and the start/stop button
 * is toggled. The checks cover the list on screen and the apMac rows the server stored for the
 * logged-in phone. A network-provider last location is set before each test, and its coordinates
 * are expected on every uploaded row. Each step idles the main looper so receivers and posted work
 * run before the asserts.
 */
package com.zenvavik.apmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.zenvavik.apmanager.tool.apcollector.CollectApMacActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ApCollectorTest extends AppTest {

    private Application app;
    private CollectApMacActivity activity;

    @Before
    public void locationFix() {
        app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** The phone is on this network now; a broadcast tells of the change when asked. */
    private void onNetwork(String ssid, String bssid, boolean broadcast, boolean connected) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        if (broadcast) {
            Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE_IMMEDIATE");
            // The extra is the inverse of connected, so connected=false reports a lost connection.
            change.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !connected);
            app.sendBroadcast(change);
        }
        // Idling runs the broadcast's receivers on the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void toggle(String expected) {
        Button button = activity.findViewById(R.id.btn_ok);
        button.performClick();
        // The label is checked right after the click, then the looper runs what the click posted.
        assertEquals(expected, button.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown() {
        return ((TextView) activity.findViewById(R.id.tv_mac)).getText().toString();
    }

    private static List<String> uploaded(String phone, String field) {
        List<String> values = new ArrayList<>();
        // Rows come in the table's order. Each field is cast to String, so coordinates come back
        // as text such as "30.25".
        for (Map<String, Object> ap : server.state.where("apMac", "owner", phone)) {
            values.add((String) ap.get(field));
        }
        return values;
    }

    /** Collects the BSSIDs of the shop network as the phone roams and uploads them with the fix. */
    @Test
    public void collectedBssidsReachTheServer() throws Exception {
        String phone = loggedIn();
        // The phone is already on the first BSSID before the screen opens, with no broadcast, so
        // the screen must read it at start.
        onNetwork("shop", "aa:bb:cc:00:00:01", false, true);
        activity = start(CollectApMacActivity.class);
        toggle("停止采集");
        onNetwork("shop", "aa:bb:cc:00:00:02", true, true);
        // Each entry is a newline followed by "ssid : bssid", so two entries begin with "\n".
        assertEquals("\nshop : aa:bb:cc:00:00:01\nshop : aa:bb:cc:00:00:02", shown());

        // The second toggle ends collecting and uploads; the shown list is empty after the success
        // toast.
        toggle("开始采集");
        waitForToast("收集成功");
        assertEquals("", shown());
        assertEquals(Arrays.asList("aa:bb:cc:00:00:01", "aa:bb:cc:00:00:02"), uploaded(phone, "routerMac"));
        // Both rows carry the same fix, since the last known location never changes during the
        // test.
        assertEquals(Arrays.asList("30.25", "30.25"), uploaded(phone, "latitude"));
        assertEquals(Arrays.asList("120.16", "120.16"), uploaded(phone, "longitude"));
    }

    /** Only new BSSIDs of the network collecting began on count, and only on a connection. */
    @Test
    public void repeatsOtherNetworksAndDisconnectsAreNotCollected() throws Exception {
        String phone = loggedIn();
        onNetwork("shop", "aa:bb:cc:00:00:01", false, true);
        activity = start(CollectApMacActivity.class);
        toggle("停止采集");
        // Traced: 02 comes with no connectivity, 03 is on another SSID, and 01 repeats an entry,
        // so only the first entry remains.
        onNetwork("shop", "aa:bb:cc:00:00:02", true, false);
        onNetwork("home", "aa:bb:cc:00:00:03", true, true);
        onNetwork("shop", "aa:bb:cc:00:00:01", true, true);
        assertEquals("\nshop : aa:bb:cc:00:00:01", shown());

        toggle("开始采集");
        waitForToast("收集成功");
        assertEquals(Arrays.asList("aa:bb:cc:00:00:01"), uploaded(phone, "routerMac"));
    }
}
