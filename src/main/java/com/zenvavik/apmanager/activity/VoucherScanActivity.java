/*
 * Hosts two fragments in the content container, a scanner tagged "scan" and a manual code entry
 * tagged "input", and switches between them with slide animations when a PageIndex event arrives.
 * A NameHolder event carries the resulting code, which handleScanResult sends by length to one of
 * two write-off screens. Fragments are looked up by tag first, so after recreation the instances
 * the FragmentManager restored are reused instead of added twice. Each show call first hides the
 * other fragment, and each transaction is executed at once so isAdded is current on the next
 * switch.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.event.CacheKey;
import com.zenvavik.apmanager.event.NameHolder;
import com.zenvavik.apmanager.event.PageIndex;
import com.zenvavik.apmanager.fragment.VoucherSeqInputFragment;
import com.zenvavik.apmanager.fragment.VoucherSeqScanFragment;
import com.zenvavik.apmanager.util.AppLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherScanActivity extends ToolBarActivity {
    private static final String TAG = VoucherScanActivity.class.getSimpleName();

    private VoucherSeqScanFragment scanFragment;
    private VoucherSeqInputFragment inputFragment;
    private String merchantId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_scan);
        EventBus.getDefault().register(this);
        merchantId = getIntent().getStringExtra("merchant_id");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the manager restores both fragments with their shown or hidden state,
        // which is why showPage(0) runs only on a fresh start.
        scanFragment = (VoucherSeqScanFragment) fragmentManager.findFragmentByTag("scan");
        if (scanFragment == null) {
            scanFragment = new VoucherSeqScanFragment();
        }
        inputFragment = (VoucherSeqInputFragment) fragmentManager.findFragmentByTag("input");
        if (inputFragment == null) {
            inputFragment = new VoucherSeqInputFragment();
        }
        if (savedInstanceState == null) {
            showPage(0);
        }
    }

    /**
     * 显示输入卷码fragment
     */
    private void showInputFragment() {
        // Hides the scanner first; an input fragment that is already added is shown again,
        // otherwise it is added under the "input" tag.
        hideScanFragment();
        if (inputFragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit);
            // commitAllowingStateLoss lets the switch go ahead even after state has been saved, at
            // the cost of that change not being restored.
            transaction.show(inputFragment).commitAllowingStateLoss();
            // Runs the commit at once so isAdded is already true when the user switches back.
            fragmentManager.executePendingTransactions();
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit);
            transaction.add(R.id.content, inputFragment, "input").commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    private void hideInputFragment() {
        if (inputFragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit);
            transaction.hide(inputFragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * 显示卷码扫描fragment
     */
    private void showScanFragment() {
        hideInputFragment();
        if (scanFragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_slide_left_enter,
                    R.anim.fragment_slide_left_exit);
            transaction.show(scanFragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            // CacheKey is posted only when an existing scanner is shown again, not on its first
            // add.
            EventBus.getDefault().post(new CacheKey());
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The first add of the scanner uses no custom animation.
            fragmentManager.beginTransaction().add(R.id.content, scanFragment, "scan")
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    private void hideScanFragment() {
        if (scanFragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_slide_left_enter,
                    R.anim.fragment_slide_left_exit);
            transaction.hide(scanFragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageIndex index) {
        // Pages other than 0 and 1 are ignored.
        switch (index.page) {
            case 0:
                showPage(0);
                break;
            case 1:
                showPage(1);
                break;
            default:
                break;
        }
    }

    /**
     * 扫码获取结果后回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NameHolder result) {
        handleScanResult(result);
    }

    /**
     * 跳转到相应页面
     * 
     * @param result 扫码结果
     */
    public void handleScanResult(NameHolder result) {
        String qrResult = result.getName();
        // A code of exactly 8 characters opens the voucher write-off screen and keeps this screen
        // open; any other length opens the reward ticket write-off screen, and this screen then
        // finishes.
        if (qrResult.length() == 8) {// 8为优惠券
            Intent intent = new Intent(this, VoucherWriteOffActivity.class);
            intent.putExtra("merchant_id", merchantId);
            intent.putExtra("voucher_seq", qrResult);
            startActivity(intent);
        } else {// 其他类型的码
            Intent intent = new Intent(this, RewardTicketWriteOffActivity.class);
            intent.putExtra("qr_msg", qrResult);
            startActivity(intent);
            finish();
        }
    }

    public void showPage(int page) {
        // Any Exception or Error thrown while switching fragments is logged here instead of being
        // passed on.
        try {
            switch (page) {
                case 0:
                    showScanFragment();
                    break;
                case 1:
                    showInputFragment();
                    break;
                default:
                    break;
            }
        } catch (Error | Exception e) {
            AppLog.error(TAG, e.toString());
        }
    }

}
