/*
 * Asks the user to confirm a restart of one device, whose serial comes from the deviceSeq Intent
 * extra. Ok sends the restart request and shows a loading state. Success arrives on the main
 * thread as an event that shows a toast about the roughly one-minute restart and closes the
 * screen. An ApiError hides loading and shows its message, and the screen stays open. Cancel
 * closes the screen without sending a request.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.http.request.response.RestartDeviceResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备重启
 */
public class DeviceRestartActivity extends StateViewActivity {
    @Bind(R.id.btn_ok)
    protected Button btnOk;

    @Bind(R.id.btn_cancel)
    protected Button btnCancel;

    private String deviceSeq;

    @OnClick(R.id.btn_cancel)
    protected void cancel() {
        finish();
    }

    /**
     * 确定重启设备
     */
    @OnClick(R.id.btn_ok)
    protected void restart() {
        ApiService.create(this)
            .restartDevice(deviceSeq);

        // The loading state stays until one of the two event handlers below hides it.
        showLoading("请求重启设备");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_device_restart);
		deviceSeq = getIntent().getStringExtra("deviceSeq");
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RestartDeviceResponse response) {
        hideLoading();

        showToast("设备已重启，1分钟左右重启完成");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError e) {
        // The screen stays open after an error, so the user can tap ok again or cancel.
        hideLoading();

        showToast(ErrorMessages.getErrorMessage(e));
    }
}
