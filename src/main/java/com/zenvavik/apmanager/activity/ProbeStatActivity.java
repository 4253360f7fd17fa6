/*
 * Shows probe (visitor detection) statistics for the device whose sequence arrives as the
 * "deviceSeq" extra, and lets the user switch detection on or off or open the restart screen.
 * Requests go through ApiService, and their results arrive on the main-thread EventBus handlers
 * below. The detail handler stores the device and fills the views. The toggle handler reports
 * success and silently reloads details. The error handler clears the spinner and shows a message.
 * The shared fields device, probeState and showLoading carry state between a request and its
 * handler.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.bean.Device;
import com.zenvavik.apmanager.http.request.param.UpdateProbeDetectParam;
import com.zenvavik.apmanager.http.request.response.GetDeviceDetailResponse;
import com.zenvavik.apmanager.http.request.response.UpdateProbeDetectResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.DeviceIconMap;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProbeStatActivity extends StateViewActivity {

    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_deviceName)
    TextView tvDeviceName;
    @Bind(R.id.tv_authState)
    TextView tvAuthState;
    @Bind(R.id.tv_toggle)
    TextView tvToggle;
    @Bind(R.id.btn_toggle)
    LinearLayout btnToggle;
    @Bind(R.id.btn_restart)
    LinearLayout btnRestart;


    @Bind(R.id.tv_now_visitor_count)
    TextView tvNowVisitorCount;
    @Bind(R.id.tv_today_visitor_count)
    TextView tvTodayVisitorCount;
    @Bind(R.id.tv_yesterday_visitor_count)
    TextView tvYesterdayVisitorCount;
    @Bind(R.id.tv_total_visitor_count)
    TextView tvTotalVisitorCount;



    /**
     * Probe status captured when the toggle is pressed, before the change; the success handler
     * reads it, so 1 means detection was off and has just been switched on.
     */
    int probeState;
    String factoryId;
    /**
     * Taken from the intent and used for every detail reload and for the restart screen; the
     * toggle path uses the loaded device's own sequence instead.
     */
    private String deviceSeq;
    /**
     * Reused for every toggle request; all three fields are overwritten on each call, so nothing
     * carries over from an earlier request.
     */
    private UpdateProbeDetectParam updateParam = new UpdateProbeDetectParam();


    /**
     * Remembers whether the latest detail load opened a spinner, so its response closes only a
     * spinner it opened.
     */
    private boolean showLoading;
    /**
     * Stays null until the first detail response arrives; until then the toggle button does
     * nothing.
     */
    private Device device;

    /**
     * A null device leaves every view as it was. Status 0 means detection is on, so the button
     * label offers the opposite action.
     */
    private void updateDeviceInfo(Device device) {
        if (device != null) {
            ivLogo.setImageResource(DeviceIconMap.getDeviceIcon(device.getDeviceType()));
            String statusStr = device.getProbeStatues()==0?"（已开启探测）":"（已关闭探测）";
            tvAuthState.setText(statusStr);
            tvDeviceName.setText(device.getDeviceName());
            tvNowVisitorCount.setText(device.getProbeCurrUserCount());
            tvTodayVisitorCount.setText(device.getProbeTodayUserCount());
            tvYesterdayVisitorCount.setText(device.getProbeYesterdayUserCount());
            tvTotalVisitorCount.setText(device.getProbeTotalUserCount());

            if (device.getProbeStatues() == 0){
                tvToggle.setText("关闭探测");
            }else {
                tvToggle.setText("开启探测");
            }
        }
    }

    /**
     * Sends the inverse of the current state: 0 (on) becomes newState 1, and any other value, such
     * as 1 (off), becomes 0. The spinner text names the action being taken. The result arrives
     * through the UpdateProbeDetectResponse or ApiError handler.
     */
    final void changeProbeState(String deviceSeq, String factoryId, int state) {
        updateParam.deviceSeq = deviceSeq;
        updateParam.factoryId = factoryId;
        updateParam.newState = state == 0 ? 1 : 0;
        ApiService.create(this).updateProbeDetect(updateParam);
        if (state == 1){
            showLoading("开启探测");
        }else {
            showLoading("关闭探测");
        }
    }

    /**
     * Stores the flag before the request so the response handler knows whether to hide a spinner.
     */
    private void loadDeviceDetail(String deviceSeq,boolean showLoading) {
        this.showLoading = showLoading;
        if (showLoading) {
            showLoading("加载中");
        }
        ApiService.create(this).getDeviceDetail(deviceSeq);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probe_stat);
        deviceSeq = getIntent().getStringExtra("deviceSeq");
        factoryId = getIntent().getStringExtra("factory_id");

        // The first load always shows a spinner, because the screen has no data yet.
        loadDeviceDetail(deviceSeq,true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the refresh action that onOptionsItemSelected checks for.
        menu.add(Menu.NONE, 1, Menu.NONE, "刷新").setIcon(R.drawable.icon_refresh).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDeviceDetailResponse response) {
        if (showLoading) {
            hideLoading();
        }
        // Keeping the device lets toggleProbeDetect read its current probe status and sequence.
        device = response.getDevice();
        updateDeviceInfo(response.getDevice());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateProbeDetectResponse response) {
        hideLoading();
        if (probeState==1){
            showToast("开启探测成功");
        }else {
            showToast("关闭探测成功");
        }
        // Reloads without a spinner so the label, status text and counts reflect the new state.
        loadDeviceDetail(deviceSeq,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        // Hides unconditionally, since an error can follow either a toggle or a load; the stored
        // device is left unchanged.
        hideLoading();
        showToast(ErrorMessages.getErrorMessage(error));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            loadDeviceDetail(deviceSeq,true);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_toggle)
    void toggleProbeDetect() {
        // Does nothing until details are loaded and the device has an auth status.
        if (device!=null && device.getAuthStatus() != null){
            String  deviceSeq = device.getDeviceSeq();
            probeState = device.getProbeStatues();
            // Turning detection off needs confirmation, because visitors stop being counted. The
            // dialog callback receives this activity and the device sequence. Turning detection on
            // calls changeProbeState directly.
            if (probeState==0){
                String positiveBtnText = getString(R.string.ok);
                String negativeBtnText = getString(R.string.cancel);
                String content = "关闭探测后将暂时无法统计客流\n是否确认要关闭探测？";

                new MaterialDialog.Builder(this)
                        .title("关闭探测")
                        .content(content)
                        .positiveText(positiveBtnText)
                        .negativeText(negativeBtnText)
                        .callback(new ProbeStatDialogCallback(this,deviceSeq))
                        .show();
            }else {
                changeProbeState(deviceSeq, factoryId, probeState);
            }
        }
    }


    @OnClick(R.id.btn_restart)
    void restartDevice() {
        Intent it = new Intent(this, DeviceRestartActivity.class);
        // Passes the intent's sequence, not the loaded device's sequence.
        it.putExtra("deviceSeq", deviceSeq);
        startActivity(it);
    }
}
