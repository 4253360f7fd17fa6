/*
 * Runs the device manage screen against the StubServer. The private manage helper opens the shop's
 * device list, taps the first row and its third action, and builds the manage screen from the
 * intent that tap started. The tests check an unbind on the server, probe counts computed from
 * sightings seeded through VoucherRoutes, and a signal test whose countdown is run out by
 * advancing the main looper's clock.
 */
package com.zenvavik.apmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvavik.apmanager.activity.DeviceListActivity;
import com.zenvavik.apmanager.activity.DeviceManageActivity;
import com.zenvavik.apmanager.activity.ProbeRssiDebugActivity;
import com.zenvavik.apmanager.activity.ProbeStatActivity;
import com.zenvavik.apmanager.bean.Shop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Map;

import stubserver.VoucherRoutes;

/**
 * The device manage screen.
 */
public class DeviceManageTest extends DevicesTestBase {

    /** The shop's only device's "更多管理" in the device list. */
    private DeviceManageActivity manage(Shop shop) throws Exception {
        DeviceListActivity list = start(DeviceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class).putExtra("Shop", shop));
        // The row is clicked before its action button, and looked up again after the click.
        click(row(list, 0));
        click(row(list, 0).findViewById(R.id.btn_fun3));
        // Built from the intent the list started, under the server's setup lock like any started
        // screen.
        return start(DeviceManageActivity.class, nextStarted(list));
    }

    /** A router's "更多管理" opens the manage screen, whose unbind frees the device on the server. */
    @Test
    public void unbindFromManageScreen() throws Exception {
        Shop shop = shop();
        String serial = bound(shop, serial("X1"));
        DeviceManageActivity manage = manage(shop);

        click(manage, R.id.btn_delete);
        // null means no text is given to the confirmation dialog.
        confirmDialog(null);

        waitForToast("删除成功");
        // The device itself remains on the server; only its merchantId is cleared.
        assertNull(device(serial).get("merchantId"));
    }

    /** A probe's "查看统计" shows the counts the server made of the probe's sightings. */
    @Test
    public void probeStatisticsShowTheServersCounts() throws Exception {
        Shop shop = shop();
        String serial = bound(shop, serial("P1"));
        long now = System.currentTimeMillis();
        // One day in milliseconds: 86,400,000.
        long day = 24 * 3600 * 1000L;
        // Seeds four sightings: 01 now and a day ago, 02 a day ago, 03 three days ago, with
        // different signal levels.
        VoucherRoutes.sighted(server, serial, "A4:5E:60:00:00:01", -50, now);
        VoucherRoutes.sighted(server, serial, "A4:5E:60:00:00:01", -50, now - day);
        VoucherRoutes.sighted(server, serial, "A4:5E:60:00:00:02", -60, now - day);
        VoucherRoutes.sighted(server, serial, "A4:5E:60:00:00:03", -70, now - 3 * day);
        DeviceManageActivity manage = manage(shop);
        click(manage, R.id.btn_holdon);
        ProbeStatActivity stat = start(ProbeStatActivity.class, nextStarted(manage));

        waitForText(stat, "（已开启探测）");
        StringBuilder counts = new StringBuilder();
        // The ids are read in the order now, today, yesterday, total, each text followed by a
        // space.
        for (int id : new int[]{R.id.tv_now_visitor_count, R.id.tv_today_visitor_count, R.id.tv_yesterday_visitor_count,
                R.id.tv_total_visitor_count}) {
            counts.append(((TextView) stat.findViewById(id)).getText()).append(' ');
        }
        // Traced: now and today see only 01, yesterday sees 01 and 02, and the total counts three
        // distinct MACs, 01 counting once.
        assertEquals("1 1 2 3 ", counts.toString());
    }

    /**
     * A probe's long-pressed "探测设置" opens the signal test of a wired probe: the probe's reading of
     * this phone after the command shows, and when the countdown runs out the test is stopped.
     */
    @Test
    public void rssiTestRunsToItsResultAndCountsDown() throws Exception {
        Shop shop = shop();
        String serial = bound(shop, serial("P1"));
        // wired, so the command goes by the cloud alone (by Wi-Fi it is also multicast with wlan0's MAC)
        device(serial).put("wlanMode", "LAN");
        String mac = "A4:5E:60:00:00:01";
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The phone's own MAC, for which a reading is injected after the command.
        shadowOf(info).setMacAddress(mac);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // the probe is online: it saw a phone a minute ago
        VoucherRoutes.sighted(server, serial, "A4:5E:60:00:00:09", -70, System.currentTimeMillis() - 60000);
        DeviceManageActivity manage = manage(shop);
        View detect = manage.findViewById(R.id.btn_detect);
        // pressed again until the screen has the device's detail
        await(() -> detect.performLongClick() && shadowOf(manage).peekNextStartedActivity() != null);
        ProbeRssiDebugActivity rssi = start(ProbeRssiDebugActivity.class, nextStarted(manage));
        // Waits for the title that the LAN wlanMode set above leads to.
        await(() -> "有线模式".equals(rssi.getTitle().toString()));

        click(rssi, R.id.btn_ok);
        // The command is kept as the server's own map, so its stopped flag can be checked at the
        // end.
        waitFor(() -> !server.state.where("rssiCommand", "seq", serial).isEmpty());
        Map<String, Object> command = server.state.where("rssiCommand", "seq", serial).get(0);
        // A new sighting of this phone at -48 is the reading expected as the first test's result.
        VoucherRoutes.sighted(server, serial, mac, -48, System.currentTimeMillis());
        waitForText(rssi, "第1次测试 rssi = -48");
        TextView ok = (TextView) rssi.findViewById(R.id.btn_ok);
        // 17[0-9] accepts 170 to 179 seconds left, so time spent waiting does not break the match.
        assertTrue(ok.getText().toString().matches("继续测试\\(17[0-9]秒\\)"));

        // Advancing the looper's clock by 180 s runs every pending countdown tick at once, with no
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        assertEquals("重新测试", ok.getText().toString());
        assertEquals(View.GONE, rssi.findViewById(R.id.btn_stop).getVisibility());
        // The stop reaches the server after the countdown, so the same command map is polled until
        // stopped is true.
        waitFor(() -> Boolean.TRUE.equals(command.get("stopped")));
    }
}
