/*
 * Hosts the scan page and the manual-entry page as two fragments in R.id.content, switching by
 * hiding one and showing or adding the other. Page requests and bind results arrive on the bus.
 * Results are sticky, so one posted while this screen was not registered is still handled on
 * registration. Each handler removes its event so it is acted on once. Success opens a screen
 * chosen by product type and failure opens the failure screen, both carrying the merchant id and
 * serial.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.bean.Device;
import com.zenvavik.apmanager.event.CacheKey;
import com.zenvavik.apmanager.event.DeviceBindFailedEvent;
import com.zenvavik.apmanager.event.DeviceBoundEvent;
import com.zenvavik.apmanager.event.LabeledValue;
import com.zenvavik.apmanager.event.NoticeInfo;
import com.zenvavik.apmanager.event.PageIndex;
import com.zenvavik.apmanager.fragment.DeviceSeqInputFragment;
import com.zenvavik.apmanager.fragment.DeviceSeqScanFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加设备：扫描设备二维码（第0页）或手动输入序列号（第1页），绑定到"merchant_id"的店铺，
 * 成功或失败后转到结果页。
 */
public class DeviceAddActivity extends ToolBarActivity {

    private DeviceSeqScanFragment scanFragment;
    private DeviceSeqInputFragment inputFragment;
    /**
     * Passed on to both fragments and to every result screen.
     */
    private String merchantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_add);
        merchantId = getIntent().getStringExtra("merchant_id");

        Bundle args = new Bundle();
        args.putString("merchant_id", merchantId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has restored the fragments under these tags, so
        // they are reused rather than added twice.
        scanFragment = (DeviceSeqScanFragment) fragmentManager.findFragmentByTag("scan");
        if (scanFragment == null) {
            scanFragment = new DeviceSeqScanFragment();
            scanFragment.setArguments(args);
        }
        inputFragment = (DeviceSeqInputFragment) fragmentManager.findFragmentByTag("input");
        if (inputFragment == null) {
            inputFragment = new DeviceSeqInputFragment();
            inputFragment.setArguments(args);
        }
        // On a fresh start the scan page is shown. After recreation, the restored fragments keep
        // their hidden or shown state.
        if (savedInstanceState == null) {
            showPage(0);
        }
    }

    /**
     * 结果页"继续添加"回到这里：重新扫描
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent returns to the scan page.
        showPage(0);
    }

    private void showPage(int page) {
        Fragment shown = page == 0 ? scanFragment : inputFragment;
        Fragment hidden = page == 0 ? inputFragment : scanFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Commits allow state loss, so a switch triggered by a bus event or a new intent after
        // state is saved does not throw. Such a change is then missing from the saved state.
        if (hidden.isAdded()) {
            fragmentManager.beginTransaction().hide(hidden).commitAllowingStateLoss();
        }
        if (shown.isAdded()) {
            fragmentManager.beginTransaction().show(shown).commitAllowingStateLoss();
            // Executing at once makes the show take effect before the scan page is told to
            // restart.
            fragmentManager.executePendingTransactions();
            // CacheKey is posted only when an already-added scan page reappears; the first add
            // posts nothing.
            if (page == 0) {
                // 扫描页再次显示时重新开始扫描
                EventBus.getDefault().post(new CacheKey());
            }
        } else {
            // The tag matches the lookups in onCreate, so the fragment is found again after
            // recreation.
            fragmentManager.beginTransaction().add(R.id.content, shown, page == 0 ? "scan" : "input").commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageIndex index) {
        // Any other page number is ignored.
        if (index.page == 0 || index.page == 1) {
            showPage(index.page);
        }
    }

    /** 扫码绑定成功 */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(DeviceBoundEvent event) {
        // Removing the sticky event stops it from being delivered again when a subscriber
        // registers later.
        EventBus.getDefault().removeStickyEvent(event);
        gotoSuccess(event.product, event.serialNumber);
    }

    /** 输入序列号绑定成功：value为设备类型，label为序列号 */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(LabeledValue event) {
        EventBus.getDefault().removeStickyEvent(event);
        // The value is used as the product and the label as the serial.
        gotoSuccess(event.getValue(), event.getLabel());
    }

    /** 扫码绑定失败 */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(DeviceBindFailedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Removed first, so returning here does not open the failure screen again.
        gotoFailure(event.serialNumber, event.devicePassword, event.code);
    }

    /** 输入序列号绑定失败：author为序列号，content为添加码，count为错误码 */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(NoticeInfo event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Here the author is the serial, the content is the add code and the count is the error
        // code.
        gotoFailure(event.getAuthor(), event.getContent(), event.getCount());
    }

    private void gotoSuccess(String product, String deviceSeq) {
        Intent intent = new Intent();
        // The constant is on the calling side, so a null product falls through to the gateway
        // screen.
        if (Device.PROBE.equalsIgnoreCase(product)) {
            // 探针还要选择工作模式并配置网络
            intent.setClass(this, ProbeAddSuccessActivity.class);
        } else {
            intent.setClass(this, GateWayAddSuccessActivity.class);
        }
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("deviceSeq", deviceSeq);
        startActivity(intent);
    }

    /**
     * code is passed as an int extra under the key "code".
     */
    private void gotoFailure(String deviceSeq, String addCode, int code) {
        Intent intent = new Intent(this, DeviceAddFailureActivity.class);
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("deviceSeq", deviceSeq);
        intent.putExtra("addCode", addCode);
        intent.putExtra("code", code);
        startActivity(intent);
    }
}
