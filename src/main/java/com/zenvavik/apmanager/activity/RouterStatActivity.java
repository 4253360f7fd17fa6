package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.bean.Device;
import com.zenvavik.apmanager.http.request.param.ChangeDeviceAuthParam;
import com.zenvavik.apmanager.http.request.response.GetDeviceDetailResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.service.impl.ChangeDeviceAuth;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.DeviceIconMap;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网关远程维护：在线和认证人数，开启或关闭上网认证，重启设备。认证状态1为开启。
 */
public class RouterStatActivity extends StateViewActivity {

    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_deviceName)
    TextView tvDeviceName;
    @Bind(R.id.tv_authState)
    TextView tvAuthState;
    @Bind(R.id.tv_onlineCount)
    TextView tvOnlineCount;
    @Bind(R.id.tv_onlineAuthCount)
    TextView tvOnlineAuthCount;
    @Bind(R.id.tv_todayAuthCount)
    TextView tvTodayAuthCount;
    @Bind(R.id.tv_lastAuthTime)
    TextView tvLastAuthTime;
    @Bind(R.id.tv_toggle)
    TextView tvToggle;
    @Bind(R.id.btn_toggle)
    LinearLayout btnToggle;
    @Bind(R.id.btn_restart)
    LinearLayout btnRestart;

    private String deviceSeq;
    private Device device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_stat);
        deviceSeq = getIntent().getStringExtra("deviceSeq");

        showLoading("加载中");
        ApiService.create(this).getDeviceDetail(deviceSeq);
    }

    private void updateDeviceInfo(Device device) {
        if (device != null) {
            ivLogo.setImageResource(DeviceIconMap.getDeviceIcon(device.getDeviceType()));
            tvDeviceName.setText(device.getDeviceName());
            boolean authOn = device.getAuthStatus() == 1;
            tvAuthState.setText(authOn ? "（已开启认证）" : "（已关闭认证）");
            tvToggle.setText(authOn ? "关闭认证" : "开启认证");
            tvOnlineCount.setText(device.getOnlineCount());
            tvOnlineAuthCount.setText(device.getOnlineAuthCount());
            tvTodayAuthCount.setText(device.getTodayAuthCount());
            tvLastAuthTime.setText(device.getLastAuthTime() == 0 ? "--" : DateUtil.formatDate(device.getLastAuthTime(), "HH:mm"));
        }
    }

    @OnClick(R.id.btn_toggle)
    void toggleDeviceAuth() {
        // 设备详情加载后才能切换
        if (device != null) {
            int newState = device.getAuthStatus() == 1 ? 0 : 1;
            ChangeDeviceAuthParam param = new ChangeDeviceAuthParam();
            param.setDeviceSeq(deviceSeq);
            param.setAuthState(newState);
            ApiService.create(this).changeDeviceAuth(param);
            showLoading(newState == 1 ? "开启认证" : "关闭认证");
        }
    }

    @OnClick(R.id.btn_restart)
    void restartDevice() {
        Intent intent = new Intent(this, DeviceRestartActivity.class);
        intent.putExtra("deviceSeq", deviceSeq);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDeviceDetailResponse response) {
        hideLoading();
        device = response.getDevice();
        updateDeviceInfo(device);
    }

    /**
     * 切换后返回的是设备的最新详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeDeviceAuth.ChangeDeviceAuthData data) {
        hideLoading();
        device = data.detailResponse.getDevice();
        updateDeviceInfo(device);
        showToast(device != null && device.getAuthStatus() == 1 ? "已开启认证" : "已关闭认证");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        hideLoading();
        showToast(ErrorMessages.getErrorMessage(error));
    }
}
