/*
 * Upgrades one device's firmware and follows it by polling. onCreate fetches the upgrade info
 * once. When the server accepts the upgrade, upgrading is set and a loop starts in which every
 * GetDeviceUpgradeInfoResponse or ApiError schedules the next query through the Handler for as
 * long as upgrading is true. The upgrade counts as complete when the reported new version is
 * missing or equals the current one, and the progress shown is an estimate from elapsed time.
 * onDestroy removes any pending poll.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.http.request.response.GetDeviceUpgradeInfoResponse;
import com.zenvavik.apmanager.http.request.response.UpgradeDeviceResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备固件升级：显示当前和最新版本，升级后每2秒查询一次，设备报告新版本时升级完成
 */
public class DeviceUpgradeActivity extends StateViewActivity {

    /** 查询间隔 */
    private static final long POLL_INTERVAL = 2000L;
    /** 估计的升级时长，进度按它推算，完成前最多显示95% */
    private static final long EXPECTED_TIME = 60000L;

    @Bind(R.id.tv_curVersion)
    TextView tvCurVersion;
    @Bind(R.id.tv_newVersion)
    TextView tvNewVersion;
    @Bind(R.id.tv_upgradeInfo)
    TextView tvUpgradeInfo;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.btn_update)
    Button btnUpdate;

    /**
     * Read from the "deviceSeq" extra; it is null if absent and sent as is.
     */
    private String deviceSeq;
    /**
     * True from the server's acceptance until a response reports the latest version. It decides
     * whether responses and errors schedule another poll.
     */
    private boolean upgrading;
    /**
     * Measured with elapsedRealtime, which keeps counting even if the wall clock is changed.
     */
    private long upgradeStartTime;
    private final Handler handler = new Handler();
    /**
     * The task only sends the query, and the next one is scheduled by the response handlers. Each
     * poll therefore waits for the previous answer, and requests never overlap.
     */
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            ApiService.create(DeviceUpgradeActivity.this).getDeviceUpgradeInfo(deviceSeq);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_upgrade);
        deviceSeq = getIntent().getStringExtra("deviceSeq");

        showLoading("加载中");
        ApiService.create(this).getDeviceUpgradeInfo(deviceSeq);
    }

    @Override
    protected void onDestroy() {
        // Removes a poll that is still waiting, so no query is sent after the screen is gone.
        handler.removeCallbacks(pollTask);
        super.onDestroy();
    }

    @OnClick(R.id.btn_update)
    void updateDevice() {
        // Disabled to prevent a second submit; it is enabled again by ApiError when no upgrade is
        // running.
        btnUpdate.setEnabled(false);
        showProgressDialog("正在提交升级请求");
        ApiService.create(this).upgradeDevice(deviceSeq);
    }

    @OnClick(R.id.btn_exit)
    void exit() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDeviceUpgradeInfoResponse response) {
        hideLoading();
        GetDeviceUpgradeInfoResponse.UpgradeEntity info = response.result;
        // With no result, polling continues during an upgrade; otherwise the views keep their
        // current contents.
        if (info == null) {
            if (upgrading) {
                handler.postDelayed(pollTask, POLL_INTERVAL);
            }
            return;
        }
        tvCurVersion.setText(StringUtil.valueOrDefault(info.curVersion, "--"));
        tvNewVersion.setText(StringUtil.valueOrDefault(info.newVersion, "--"));
        tvUpgradeInfo.setText(StringUtil.valueOrDefault(info.upgradeInfo, ""));
        // For example, current "1.2" and new "1.2" count as latest, and so does a null new
        // version.
        boolean latest = info.newVersion == null || info.newVersion.equals(info.curVersion);
        if (upgrading) {
            if (latest) {
                upgrading = false;
                progressBar.setProgress(100);
                tvProgress.setText("升级完成");
                showToast("升级完成");
            } else {
                // Worked values: 30 s elapsed gives 30000*100/60000 = 50%, and 90 s gives 150,
                // which is capped at 95. The arithmetic is done in long before the cast.
                int progress = (int) Math.min(95, (SystemClock.elapsedRealtime() - upgradeStartTime) * 100 / EXPECTED_TIME);
                progressBar.setProgress(progress);
                tvProgress.setText(String.format("正在升级 %d%%", progress));
                handler.postDelayed(pollTask, POLL_INTERVAL);
            }
        } else {
            // Before any upgrade, the button is enabled only when a newer version is reported.
            btnUpdate.setEnabled(!latest);
            if (latest) {
                tvProgress.setText("已是最新版本");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpgradeDeviceResponse response) {
        dismissProgressDialog();
        upgrading = true;
        // Timing starts when the server accepts the request, not at the button press; the first
        // poll follows 2 s later.
        upgradeStartTime = SystemClock.elapsedRealtime();
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        tvProgress.setText("正在升级 0%");
        handler.postDelayed(pollTask, POLL_INTERVAL);
    }

    /**
     * 升级中查询失败时继续查询，设备重启时可能暂时查不到
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        hideLoading();
        dismissProgressDialog();
        showToast(ErrorMessages.getErrorMessage(error));
        // Every failed query shows a toast. Outside an upgrade, the button is enabled again so the
        // request can be resubmitted.
        if (upgrading) {
            handler.postDelayed(pollTask, POLL_INTERVAL);
        } else {
            btnUpdate.setEnabled(true);
        }
    }
}
