package com.zenvavik.apmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import com.zenvavik.apmanager.activity.ProbeConfigFailureActivity;
import com.zenvavik.apmanager.activity.ProbeConfigSuccessActivity;
import com.zenvavik.apmanager.progress.transport.Transmitter;
import com.zenvavik.apmanager.tool.smartconfig.SmartConfigActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Collections;

import stubserver.ProbeDevice;

/**
 * Configuring a probe onto the shop's Wi-Fi (WPA, connected) from the app's smart-config screen,
 * with the probe stand-in on this machine.
 */
public class ProbeConfigTest extends AppTest {

    private ProbeDevice probe;

    @Before
    public void connectWifi() throws Exception {
        loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"小店WiFi\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"小店WiFi\"");
        shadowOf(info).setBSSID("a4:5e:60:01:02:03");
        shadowOf(info).setNetworkId(wifi.addNetwork(config));
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.105"));
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(Collections.singletonList(ShadowScanResult.newInstance("小店WiFi", "a4:5e:60:01:02:03", "[WPA2-PSK]", -40, 2437)));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        probe.close();
    }

    /** Starts the screen as the probe-added screen does and sends the password. */
    private SmartConfigActivityV2 configure(String probeSerial) throws Exception {
        probe = new ProbeDevice(probeSerial, server.state);
        System.setProperty(Transmitter.PROBE_PROPERTY, probe.address());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartConfigActivityV2.class)
                .putExtra("merchant_id", "M1").putExtra("deviceSeq", "px0001");
        SmartConfigActivityV2 activity = start(SmartConfigActivityV2.class, intent);
        assertEquals("小店WiFi", ((EditText) activity.findViewById(R.id.edit_ssid)).getText().toString());
        ((EditText) activity.findViewById(R.id.edit_pass)).setText("wifi密码123");
        activity.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theProbeTakesTheWifiAndTheSuccessScreenFollows() throws Exception {
        SmartConfigActivityV2 activity = configure("PX0001");
        Intent next = nextStarted(activity);
        assertEquals(ProbeConfigSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("M1", next.getStringExtra("merchant_id"));
        assertTrue(activity.isFinishing());
        assertEquals("wifi密码123", probe.password);
        assertEquals("\u00a4\u005e\u0060\u0001\u0002\u0003", probe.bssid);
        assertEquals("105", probe.tag);
        assertEquals(6, probe.channel);
        waitFor(() -> probe.doneCount == 10);
    }

    @Test
    public void aProbeThatNeverTakesItLeadsToTheFailureScreenAfterTheMinute() throws Exception {
        SmartConfigActivityV2 activity = configure("PX0002");
        long end = System.currentTimeMillis() + 75 * 1000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertEquals(ProbeConfigFailureActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(probe.configured);
    }
}
