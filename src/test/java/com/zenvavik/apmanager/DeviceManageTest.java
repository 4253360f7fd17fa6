package com.zenvavik.apmanager;

import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.zenvavik.apmanager.activity.DeviceListActivity;
import com.zenvavik.apmanager.activity.DeviceManageActivity;
import com.zenvavik.apmanager.bean.Shop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The device manage screen. DeviceManageActivity is built once the probe screens
 * (ProbeDetectSettingsActivity, ProbeRssiDebugActivity's transport) are in.
 */
public class DeviceManageTest extends DevicesTestBase {

    /** A router's "更多管理" opens the manage screen, whose unbind frees the device on the server. */
    @Test
    public void unbindFromManageScreen() throws Exception {
        Shop shop = shop();
        String serial = bound(shop, serial("X1"));
        DeviceListActivity list = open(DeviceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class).putExtra("Shop", shop));
        click(row(list, 0));
        click(row(list, 0).findViewById(R.id.btn_fun3));
        DeviceManageActivity manage = open(DeviceManageActivity.class, nextStarted(list));

        click(manage, R.id.btn_delete);
        confirmDialog(null);

        waitForToast("删除成功");
        assertNull(device(serial).get("merchantId"));
    }
}
