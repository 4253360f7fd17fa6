/*
 * Tests the screen that lists the phones on a router's Wi-Fi. Each test binds a device to a fresh
 * shop using helpers from DevicesTestBase and puts phones on its Wi-Fi with DeviceRoutes.joinWifi.
 * It then opens the list with the extras the device list uses, and checks both the rows and the
 * server's oauthUser table, whose rows are keyed serial + "/" + MAC.
 */
package com.zenvavik.apmanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.zenvavik.apmanager.activity.OauthUserListActivity;
import com.zenvavik.apmanager.bean.Shop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.DeviceRoutes;

/**
 * The phones on a router's Wi-Fi.
 */
public class OnlineUsersTest extends DevicesTestBase {

    private OauthUserListActivity onlineUsers(Shop shop, String serial) {
        // as the device list's "在线用户" opens it
        return start(OauthUserListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OauthUserListActivity.class)
                .putExtra("merchant_id", shop.getMerchantId()).putExtra("deviceSeq", serial));
    }

    /** The phones are listed; one is let online without signing in, one is forbidden. */
    @Test
    public void freeAndForbidAccess() throws Exception {
        Shop shop = shop();
        String serial = bound(shop, serial("X1"));
        // The first phone joins with a "mobile" sign-in and a phone number; the second joins
        // through "weixin" with no number, so rows differ in how they signed in.
        DeviceRoutes.joinWifi(server.state, serial, "AA:BB:CC:00:00:01", "a", "mobile", "13800000001", System.currentTimeMillis());
        DeviceRoutes.joinWifi(server.state, serial, "AA:BB:CC:00:00:02", "i", "weixin", null, System.currentTimeMillis());
        OauthUserListActivity list = onlineUsers(shop, serial);
        // Waiting for the second MAC means both rows have loaded, since the first and second tests
        // then index rows 0 and 1.
        waitForText(list, "AA:BB:CC:00:00:02");

        click(row(list, 0));
        click(row(list, 0).findViewById(R.id.btn_fun2));
        confirmDialog(null);
        waitForToast("已加入白名单");
        waitForText(list, "免认证");
        // Letting the phone on without signing in keeps its row but leaves no token on it in the
        // server table.
        assertNull(server.state.table("oauthUser").get(serial + "/AA:BB:CC:00:00:01").get("token"));

        click(row(list, 1));
        click(row(list, 1).findViewById(R.id.btn_fun3));
        confirmDialog(null);
        waitForToast("已禁止该设备上网");
        // Forbidding removes the phone from both the list and the server table, unlike the
        // free-access case, which keeps the row.
        await(() -> !texts(list).contains("AA:BB:CC:00:00:02"));
        assertFalse(server.state.table("oauthUser").containsKey(serial + "/AA:BB:CC:00:00:02"));
    }

    /** A number typed in the search bar leaves the phones signed in with it. */
    @Test
    public void searchByPhone() throws Exception {
        Shop shop = shop();
        String serial = bound(shop, serial("X1"));
        DeviceRoutes.joinWifi(server.state, serial, "AA:BB:CC:00:00:03", "a", "mobile", "13800000003", System.currentTimeMillis());
        DeviceRoutes.joinWifi(server.state, serial, "AA:BB:CC:00:00:04", "a", "mobile", "13800000004", System.currentTimeMillis());
        OauthUserListActivity list = onlineUsers(shop, serial);
        waitForText(list, "AA:BB:CC:00:00:04");

        ((EditText) list.findViewById(R.id.searchBar)).setText("13800000003");

        // Waiting for the other number's row to leave first keeps the later check from passing on
        // the unfiltered list that still held both.
        await(() -> !texts(list).contains("AA:BB:CC:00:00:04"));
        waitForText(list, "AA:BB:CC:00:00:03");
    }
}
