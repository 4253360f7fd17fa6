/*
 * Exercises the device screens against the StubServer. The flows are adding by typed serial and by
 * a QR code fed through the real decoder, the device list and its filters, detail, rename,
 * restart, upgrade, router statistics, sign-in records, the hotspot setup page and the blocked
 * phone list. Server state is seeded through DeviceRoutes, and each effect is read back from
 * server.state. The camera part builds an NV21 frame containing a generated QR code and passes it
 * to the shadow camera's preview callback, so the scan runs on real pixels.
 */
package com.zenvavik.apmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenvavik.apmanager.activity.ApModeActivity;
import com.zenvavik.apmanager.activity.DeviceAddActivity;
import com.zenvavik.apmanager.activity.DeviceAddFailureActivity;
import com.zenvavik.apmanager.activity.DeviceDetailActivity;
import com.zenvavik.apmanager.activity.DeviceListActivity;
import com.zenvavik.apmanager.activity.DeviceRenameActivity;
import com.zenvavik.apmanager.activity.DeviceRestartActivity;
import com.zenvavik.apmanager.activity.DeviceUpgradeActivity;
import com.zenvavik.apmanager.activity.GateWayAddSuccessActivity;
import com.zenvavik.apmanager.activity.NoPushUserActivity;
import com.zenvavik.apmanager.activity.OauthRecordListActivity;
import com.zenvavik.apmanager.activity.ProbeAddSuccessActivity;
import com.zenvavik.apmanager.activity.RouterStatActivity;
import com.zenvavik.apmanager.bean.OauthUser;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.service.impl.RestartDevice;
import com.zenvavik.apmanager.tool.smartconfig.SmartConfigActivityV2;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.qrcode.camera.CameraHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.DeviceRoutes;

public class DevicesTest extends DevicesTestBase {

    /** The add screen on its serial page, with the serial typed and sent, and the add code given. */
    private Intent addBySerial(Shop shop, String serial, String addCode) throws Exception {
        DeviceAddActivity activity = start(DeviceAddActivity.class, intent(DeviceAddActivity.class, "merchant_id", shop.getMerchantId()));
        // Clicked through the shadow, so no menu has to be shown first.
        shadowOf(activity).clickMenuItem(1);
        ((EditText) activity.findViewById(R.id.edit_deviceSeq)).setText(serial);
        click(activity, R.id.btn_next);
        // null skips the add-code dialog, for serials the server refuses before any code is asked.
        if (addCode != null) {
            // Waits until the add-code dialog is showing before giving it the code.
            await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
            confirmDialog(addCode);
        }
        // Returns whichever screen the add flow started, success or failure.
        return nextStarted(activity);
    }

    // ---------------------------------------------------------------- jobs

    /** A serial typed in is checked, its add code asked for, and the device bound to the shop. */
    @Test
    public void addDeviceBySerial() throws Exception {
        Shop shop = shop();
        String serial = serial("X1");

        Intent next = addBySerial(shop, serial, DeviceRoutes.addCode(serial));

        // The next screen is checked by class name before it is built.
        assertEquals(GateWayAddSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(texts(start(GateWayAddSuccessActivity.class, next)).contains("设备添加成功：" + serial));
        // Binding is checked on the server: the device's merchantId is the shop's.
        assertEquals(shop.getMerchantId(), device(serial).get("merchantId"));
    }

    /** A probe bound by serial has its work mode chosen, reported to the server, and its network configured next. */
    @Test
    public void addProbeChoosesModeThenConfiguration() throws Exception {
        Shop shop = shop();
        String serial = serial("P1");
        Intent next = addBySerial(shop, serial, DeviceRoutes.addCode(serial));

        assertEquals(ProbeAddSuccessActivity.class.getName(), next.getComponent().getClassName());
        // Built directly rather than through start, so the test can destroy it itself before
        // polling the server.
        ActivityController<ProbeAddSuccessActivity> screen = Robolectric.buildActivity(ProbeAddSuccessActivity.class, next).setup();
        ProbeAddSuccessActivity success = screen.get();
        assertTrue(texts(success).contains("设备添加成功：" + serial));
        click(success, R.id.layout_lake);
        click(success, R.id.btn_config);
        Intent config = nextStarted(success);
        assertEquals(SmartConfigActivityV2.class.getName(), config.getComponent().getClassName());
        assertEquals(serial, config.getStringExtra("deviceSeq"));
        // The screen is destroyed first; the server is then polled until the probe's workMode is
        // 1, after the layout_lake choice.
        screen.pause().stop().destroy();
        waitFor(() -> server.state.table("probeSetting").containsKey(serial)
                && Integer.valueOf(1).equals(server.state.table("probeSetting").get(serial).get("workMode")));
    }

    /** The failure screen shows the server's reason for an unknown serial, a bound one and a wrong code. */
    @Test
    public void addDeviceFailsWithReason() throws Exception {
        // Bound to a different shop first, so this shop's add finds it taken.
        String taken = bound(shop(), serial("X1L"));
        Shop shop = shop();
        String serial = serial("X1");

        // All three failures are collected first, and their screens are built afterwards.
        Intent unknown = addBySerial(shop, "AB12", null);
        Intent bound = addBySerial(shop, taken, null);
        // Picks a code sure to be wrong: "000000" unless that is the real code, in which case
        // "111111".
        String wrong = "000000".equals(DeviceRoutes.addCode(serial)) ? "111111" : "000000";
        Intent wrongCode = addBySerial(shop, serial, wrong);

        DeviceAddFailureActivity failure = start(DeviceAddFailureActivity.class, unknown);
        assertTrue(texts(failure), texts(failure).contains("不存在的序列号"));
        assertTrue(texts(failure).contains("请再次确认您输入的序列号（AB12）是否正确"));
        assertTrue(texts(start(DeviceAddFailureActivity.class, bound)).contains("设备已被绑定"));
        String wrongCodeTexts = texts(start(DeviceAddFailureActivity.class, wrongCode));
        assertTrue(wrongCodeTexts.contains("添加码不正确"));
        assertTrue(wrongCodeTexts.contains("请再次确认您输入的添加码(" + wrong + ")正确"));
        // Retry only finishes the failure screen.
        click(failure, R.id.btn_retry);
        assertTrue(failure.isFinishing());
        // A failed add leaves no device on the server for the serial.
        assertNull(device(serial));
    }

    /**
     * A QR label seen by the camera goes through the decoder and binds the device it names; back on
     * the scan page, a QR code that is no label is refused, not taken for the last one.
     */
    @Test
    public void addDeviceByQrCode() throws Exception {
        Shop shop = shop();
        String serial = serial("X1L");
        ActivityController<DeviceAddActivity> screen = Robolectric.buildActivity(DeviceAddActivity.class,
                intent(DeviceAddActivity.class, "merchant_id", shop.getMerchantId())).setup();
        DeviceAddActivity activity = screen.get();
        // Label text in the form SN:<serial>&PWD:<add code>.
        showQrCode(activity, "SN:" + serial + "&PWD:" + DeviceRoutes.addCode(serial));

        Intent next = nextStarted(activity);
        assertEquals(GateWayAddSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(serial, next.getStringExtra("deviceSeq"));
        assertEquals(shop.getMerchantId(), device(serial).get("merchantId"));

        // Pausing lets the camera close before resume reopens it for the second scan.
        screen.pause();
        await(() -> camera() == null);
        screen.resume();
        // A valid QR code that is not a device label.
        showQrCode(activity, "http://shop.example/menu");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("不支持的二维码"));
        screen.pause().stop().destroy();
    }

    /** A shop's devices are listed, and an access point's detail opens from its row. */
    @Test
    public void deviceListAndDetail() throws Exception {
        Shop shop = shop();
        String router = bound(shop, serial("X1"));
        String ap = bound(shop, serial("X1L"));
        DeviceListActivity list = start(DeviceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class).putExtra("Shop", shop));

        // Row 1 is expected to be the access point, which was bound second.
        View apRow = row(list, 1);
        // The router row shows "X1-" plus the serial's last four characters.
        assertTrue(visibleTexts(row(list, 0)).contains("X1-" + router.substring(router.length() - 4)));
        click(apRow);
        // The row's first action opens the detail screen.
        click(row(list, 1).findViewById(R.id.btn_fun1));

        DeviceDetailActivity detail = start(DeviceDetailActivity.class, nextStarted(list));
        assertTrue(texts(detail).contains(ap));
        // The MAC is "02:00" followed by serial characters 3-4, 5-6, 7-8 and the rest. For
        // example, X1L12345678 gives 02:00:12:34:56:78.
        assertTrue(texts(detail).contains("02:00:" + ap.substring(3, 5) + ":" + ap.substring(5, 7) + ":" + ap.substring(7, 9) + ":" + ap.substring(9)));
    }

    /** Deleting an access point from the list unbinds it on the server and drops it from the list. */
    @Test
    public void unbindFromList() throws Exception {
        Shop shop = shop();
        String ap = bound(shop, serial("X1L"));
        DeviceListActivity list = start(DeviceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class).putExtra("Shop", shop));

        click(row(list, 0));
        // The row's second action deletes it after a confirmation.
        click(row(list, 0).findViewById(R.id.btn_fun2));
        confirmDialog(null);

        waitForToast("删除成功");
        // The empty-list text shows once the list has reloaded.
        waitForText(list, "暂无设备");
        assertNull(device(ap).get("merchantId"));
    }

    /** The list's switches pick devices by state and by kind; a restarting device is offline. */
    @Test
    public void deviceListFilters() throws Exception {
        Shop shop = shop();
        String router = bound(shop, serial("X1"));
        String ap = bound(shop, serial("X1L"));
        String probe = bound(shop, serial("P1"));
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSeq", router);
        // Restarted through the app's own call before the list opens, so the router counts as
        // offline.
        new RestartDevice().restartDevice(RuntimeEnvironment.getApplication(), params);
        DeviceListActivity list = start(DeviceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class).putExtra("Shop", shop));
        // With no switch set, all three devices show.
        await(() -> shownSerials(list).size() == 3);

        // Traced: probe alone gives the probe; off gives the restarting router; off plus wifi
        // still gives the router; wifi alone gives router and AP; wifi plus online gives the AP.
        click(list, R.id.cb_probe);
        await(() -> shownSerials(list).equals(tails(probe)));
        click(list, R.id.cb_probe);
        await(() -> shownSerials(list).size() == 3);
        click(list, R.id.cb_off);
        await(() -> shownSerials(list).equals(tails(router)));
        click(list, R.id.cb_wifi);
        await(() -> shownSerials(list).equals(tails(router)));
        click(list, R.id.cb_off);
        await(() -> shownSerials(list).equals(tails(router, ap)));
        click(list, R.id.cb_online);
        await(() -> shownSerials(list).equals(tails(ap)));
    }

    private static List<String> tails(String... serials) {
        List<String> tails = new ArrayList<>();
        for (String serial : serials) {
            // The last four characters, the part the rows show.
            tails.add(serial.substring(serial.length() - 4));
        }
        return tails;
    }

    /** The last four digits of the serials in the list's rows. */
    private static List<String> shownSerials(Activity list) {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        List<String> serials = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View info = rows.getChildAt(i).findViewById(R.id.tv_deviceInfo);
            // Rows whose info view is missing or hidden are skipped.
            if (info != null && info.isShown()) {
                // Strips the label, so "SN末4位:1234" becomes "1234".
                serials.add(((TextView) info).getText().toString().replace("SN末4位:", ""));
            }
        }
        return serials;
    }

    /** A phone's sign-ins on a device are listed with their times. */
    @Test
    public void authRecords() throws Exception {
        String serial = bound(shop(), serial("X1"));
        // Seeds one sign-in for this MAC on the device, at the current time.
        DeviceRoutes.joinWifi(server.state, serial, "AA:BB:CC:00:00:03", "a", "mobile", "13800000003", System.currentTimeMillis());
        OauthUser user = new OauthUser("AA:BB:CC:00:00:03", "a");
        user.setDeviceSeq(serial);
        OauthRecordListActivity records = start(OauthRecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OauthRecordListActivity.class).putExtra("OauthUser", user));

        // The server's stored time is read back, so the expected text does not depend on the
        // clock.
        long authTime = (Long) server.state.where("authRecord", "userMac", "AA:BB:CC:00:00:03").get(0).get("authTime");
        waitForText(records, DateUtil.formatDateTime(new Date(authTime)));
        // The text for two hours after the sign-in must also be on screen.
        assertTrue(texts(records).contains(DateUtil.formatDateTime(new Date(authTime + 2 * 3600 * 1000L))));
    }

    /** A new name reaches the server. */
    @Test
    public void renameDevice() throws Exception {
        String serial = bound(shop(), serial("X1"));
        DeviceRenameActivity activity = start(DeviceRenameActivity.class, intent(DeviceRenameActivity.class, "deviceSeq", serial));

        ((EditText) activity.findViewById(R.id.edit_deviceName)).setText("前台路由");
        click(activity, R.id.btn_ok);

        waitForToast("修改成功");
        assertEquals("前台路由", device(serial).get("deviceName"));
    }

    /** The router's maintenance screen restarts it; it then shows as offline in the shop's list. */
    @Test
    public void restartDevice() throws Exception {
        Shop shop = shop();
        String serial = bound(shop, serial("X1"));
        RouterStatActivity stat = start(RouterStatActivity.class, intent(RouterStatActivity.class, "deviceSeq", serial));
        click(stat, R.id.btn_restart);
        DeviceRestartActivity restart = start(DeviceRestartActivity.class, nextStarted(stat));

        click(restart, R.id.btn_ok);

        waitForToast("设备已重启，1分钟左右重启完成");
        DeviceListActivity list = start(DeviceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class).putExtra("Shop", shop));
        // The restarted router's row shows the offline text.
        assertTrue(visibleTexts(row(list, 0)).contains("离线"));
    }

    /** An upgrade runs with its progress until the device reports the new firmware. */
    @Test
    public void upgradeDevice() throws Exception {
        String serial = bound(shop(), serial("X1"));
        DeviceUpgradeActivity activity = start(DeviceUpgradeActivity.class, intent(DeviceUpgradeActivity.class, "deviceSeq", serial));
        // Waits for the new version; the current 2.3.1 shows beside it.
        waitForText(activity, "2.4.0");
        assertTrue(texts(activity).contains("2.3.1"));

        click(activity, R.id.btn_update);
        // Progress is expected to begin at 0% and run until the finished text.
        waitForText(activity, "正在升级 0%");

        waitForText(activity, "升级完成");
        // The server's device carries the new firmware once the upgrade ends.
        assertEquals("2.4.0", device(serial).get("firmwareVersion"));
    }

    /** The router's screen counts the phones on its Wi-Fi and switches its authentication. */
    @Test
    public void routerStatistics() throws Exception {
        String serial = bound(shop(), serial("X1"));
        // Two phones join, one with mobile sign-in and a number and one with neither.
        DeviceRoutes.joinWifi(server.state, serial, "AA:BB:CC:00:00:01", "a", "mobile", "13800000001", System.currentTimeMillis());
        DeviceRoutes.joinWifi(server.state, serial, "AA:BB:CC:00:00:02", "i", null, null, System.currentTimeMillis());
        RouterStatActivity activity = start(RouterStatActivity.class, intent(RouterStatActivity.class, "deviceSeq", serial));
        waitForText(activity, "（已开启认证）");
        // texts joins the visible texts with ", ". The expected counts are 2 online, 1
        // authenticated and 1 signed in today.
        assertTrue(texts(activity), texts(activity).contains("X1-" + serial.substring(serial.length() - 4) + ", （已开启认证）, 2, 在线人数, 1, 在线认证, 1, 今日认证"));

        click(activity, R.id.btn_toggle);

        waitForToast("已关闭认证");
        waitForText(activity, "开启认证");
        // authStatus on the server is 0 after the toggle.
        assertEquals(0, device(serial).get("authStatus"));
    }

    /** Once the phone is on the device's hotspot, the device's setup page (the stand-in's) opens. */
    @Test
    public void apModeOpensDeviceSetupPage() throws Exception {
        String serial = serial("P1");
        Context app = RuntimeEnvironment.getApplication();
        ApModeActivity activity = start(ApModeActivity.class, intent(ApModeActivity.class, "deviceSeq", serial));
        WebView page = (WebView) activity.findViewById(R.id.webView);
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        assertTrue(texts(activity).contains("正在搜索设备热点"));

        WifiInfo hotspot = ShadowWifiInfo.newInstance();
        shadowOf(hotspot).setSSID(serial);
        // Set on both the application's and the activity's WifiManager, so the screen sees the
        // hotspot whichever one it asks.
        for (Context context : new Context[]{app, activity}) {
            shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(hotspot);
        }
        // A connected Wi-Fi NetworkInfo plus the state-change broadcast lets the screen notice it
        // is on the hotspot.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));

        // Waits until a page is loaded and no progress text remains.
        await(() -> shadowOf(page).getLastLoadedUrl() != null && !texts(activity).contains("正在"));
        String url = shadowOf(page).getLastLoadedUrl();
        // The page loaded is the server's root.
        assertEquals(server.url() + "/", url);
        assertTrue(MainTabsTest.page(url).contains("设备设置"));
    }

    /** A phone is added to the blocked list, shown, and deleted by swiping its row; an empty one is refused. */
    @Test
    public void blockedUsers() throws Exception {
        Shop shop = shop();
        NoPushUserActivity activity = start(NoPushUserActivity.class, intent(NoPushUserActivity.class, "merchant_id", shop.getMerchantId()));
        click(activity, R.id.btnAdd);
        // An empty field is refused with a toast.
        assertEquals("请输入手机号", lastToast());

        ((EditText) activity.findViewById(R.id.editInputPhone)).setText("13900000001");
        click(activity, R.id.btnAdd);
        confirmDialog(null);

        waitForToast("添加成功");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lvBlackList);
        await(() -> list.getChildCount() > 0 && visibleTexts(list.getChildAt(0)).contains("13900000001"));
        // Exactly one row is stored for the shop.
        assertEquals(1, server.state.where("noPush", "merchantId", shop.getMerchantId()).size());

        // Swiping the row left brings out its delete button.
        swipeLeft(list.getChildAt(0));
        click(list.getChildAt(0).findViewById(R.id.btn_delete));

        await(() -> server.state.where("noPush", "merchantId", shop.getMerchantId()).isEmpty());
        await(() -> !visibleTexts(list).contains("13900000001"));
    }

    // ---------------------------------------------------------------- camera stand-in

    /** The scan screen's preview surface comes up, the camera opens onto it and the scan starts; it sees the text's QR code. */
    static void showQrCode(Activity activity, String text) throws Exception {
        SurfaceView preview = (SurfaceView) activity.findViewById(R.id.previewView);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Calls surfaceCreated on every registered callback, as a real surface would once it
        // exists.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Waits until loading is hidden and the shadow camera is previewing; only then does a
        // frame reach a preview callback.
        await(() -> activity.findViewById(R.id.layout_loading).getVisibility() == View.GONE && camera() != null
                && shadowOf(camera()).isPreviewing());
        // The frame goes to the preview callback the app registered, so it is decoded like a
        // camera frame.
        shadowOf(camera()).invokePreviewCallback(previewFrame(text));
    }

    private static Camera camera() throws Exception {
        // Read by reflection from CameraHelper's private camera field; returns null when there is
        // no helper.
        Field field = CameraHelper.class.getDeclaredField("camera");
        field.setAccessible(true);
        return CameraHelper.get() == null ? null : (Camera) field.get(CameraHelper.get());
    }

    /** A 640x480 NV21 preview frame (the camera's default) showing the QR code of the text. */
    private static byte[] previewFrame(String text) throws Exception {
        int width = 640;
        int height = 480;
        // The code is scaled to 360x360, which fits inside 640x480 with left 140 and top 60.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
        // NV21 size: width*height luma bytes plus half as many chroma bytes, so 640*480*3/2 =
        // 460800.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the untouched chroma bytes add no colour.
        Arrays.fill(frame, (byte) 128);
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Only the luma plane is written: 16 for dark modules and 235 elsewhere. Pixel
                // (140,60) maps to code position (0,0).
                boolean dark = x >= left && y >= top && x < left + code.getWidth() && y < top + code.getHeight()
                        && code.get(x - left, y - top);
                frame[y * width + x] = (byte) (dark ? 16 : 235);
            }
        }
        return frame;
    }
}
