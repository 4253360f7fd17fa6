package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.http.request.response.GetProbeMacInfoResponse;
import com.zenvavik.apmanager.progress.ProgressTimer;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 探针调试：while debugging, shows how long it has run and, every 5 seconds, the signal the probe
 * last read from the phone with the given MAC; a debug run lasts at most 10 minutes.
 */
public class ProbeDebugActivity extends ToolBarActivity {

    @Bind(R.id.edit_mac)
    EditText editMac;
    @Bind(R.id.tv_duration)
    TextView tvDuration;
    @Bind(R.id.tv_rssi)
    TextView tvRssi;
    @Bind(R.id.btn_toggle)
    Button btnToggle;

    String deviceSeq;
    private ProgressTimer durationTimer;
    private ProgressTimer submitTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probe_debug);
        deviceSeq = getIntent().getStringExtra("deviceSeq");
    }

    void toggleDebug() {
        if (submitTimer != null) {
            stopDebug();
            return;
        }
        String mac = editMac.getText().toString().trim();
        if (TextUtils.isEmpty(mac)) {
            showToast("请输入手机MAC地址");
            return;
        }
        durationTimer = ProgressTimer.startWithoutDelay(new ProbeDebugDurationCallback(this, System.currentTimeMillis()), 1000, 10 * 60 * 1000);
        submitTimer = ProgressTimer.startWithoutDelay(new ProbeDebugSubmitCallback(this, mac), 5000, 10 * 60 * 1000);
        btnToggle.setText("停止调试");
    }

    private void stopDebug() {
        durationTimer.stop();
        submitTimer.stop();
        submitTimer = null;
        btnToggle.setText("开始调试");
    }

    @Override
    protected void onDestroy() {
        if (submitTimer != null) {
            stopDebug();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetProbeMacInfoResponse.Result result) {
        tvRssi.setText(String.format("%s：%sdBm", result.mac, result.rssi));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        tvRssi.setText(ErrorMessages.getErrorMessage(error));
    }
}
