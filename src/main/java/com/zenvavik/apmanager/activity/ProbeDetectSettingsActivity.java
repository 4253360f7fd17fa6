package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.http.request.param.GetProbeDetectSettingsParam;
import com.zenvavik.apmanager.http.request.param.UpdateProbeDetectSettingsParam;
import com.zenvavik.apmanager.http.request.response.GetProbeDetectSettingsResponse;
import com.zenvavik.apmanager.http.request.response.UpdateProbeDetectSettingsResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 探测设置：the signal floor of a detection (2.4G, and 5G on an X2L), the scan period, and after how
 * many periods without a sighting a phone counts as gone. The seek bars run from -100 dBm, 15
 * seconds and 1 period.
 */
public class ProbeDetectSettingsActivity extends ToolBarActivity {

    private static final int DEFAULT_RANGE = -70;
    private static final int DEFAULT_LOOP = 30;
    private static final int DEFAULT_LEAVE = 20;

    @Bind(R.id.seek_range)
    SeekBar seekRange;
    @Bind(R.id.tv_range)
    TextView tvRange;
    @Bind(R.id.layout_5g)
    LinearLayout layout5g;
    @Bind(R.id.seek_5g_range)
    SeekBar seek5gRange;
    @Bind(R.id.tv_5g_range)
    TextView tv5gRange;
    @Bind(R.id.seek_loop)
    SeekBar seekLoop;
    @Bind(R.id.tv_loop)
    TextView tvLoop;
    @Bind(R.id.seek_leave)
    SeekBar seekLeave;
    @Bind(R.id.tv_leave)
    TextView tvLeave;

    private String deviceSeq;
    private String factoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probe_detect_settings);
        deviceSeq = getIntent().getStringExtra("deviceSeq");
        factoryId = getIntent().getStringExtra("factory_id");
        layout5g.setVisibility(getIntent().getBooleanExtra("isX2l", false) ? View.VISIBLE : View.GONE);

        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showValues();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        seekRange.setOnSeekBarChangeListener(listener);
        seek5gRange.setOnSeekBarChangeListener(listener);
        seekLoop.setOnSeekBarChangeListener(listener);
        seekLeave.setOnSeekBarChangeListener(listener);

        GetProbeDetectSettingsParam param = new GetProbeDetectSettingsParam();
        param.deviceSeq = deviceSeq;
        param.factoryId = factoryId;
        showLoading("加载中");
        ApiService.create(this).getProbeDetectSettings(param);
    }

    private void showValues() {
        tvRange.setText(String.format("%sdBm", seekRange.getProgress() - 100));
        tv5gRange.setText(String.format("%sdBm", seek5gRange.getProgress() - 100));
        tvLoop.setText(String.format("%s秒", seekLoop.getProgress() + 15));
        tvLeave.setText(String.format("%s个周期", seekLeave.getProgress() + 1));
    }

    void restoreRange() {
        seekRange.setProgress(DEFAULT_RANGE + 100);
    }

    void restore5gRange() {
        seek5gRange.setProgress(DEFAULT_RANGE + 100);
    }

    void restoreLoop() {
        seekLoop.setProgress(DEFAULT_LOOP - 15);
    }

    void restoreLeave() {
        seekLeave.setProgress(DEFAULT_LEAVE - 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 must match the check in onOptionsItemSelected.
        menu.add(Menu.NONE, 1, 0, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            saveSettings();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The server keeps the leave time in seconds: periods times the period.
     */
    private void saveSettings() {
        UpdateProbeDetectSettingsParam param = new UpdateProbeDetectSettingsParam();
        param.deviceSeq = deviceSeq;
        param.factoryId = factoryId;
        param.range = seekRange.getProgress() - 100;
        param.range5g = seek5gRange.getProgress() - 100;
        param.loop = seekLoop.getProgress() + 15;
        param.leave = (seekLeave.getProgress() + 1) * param.loop;
        showLoading("提交中");
        ApiService.create(this).updateProbeDetectSettings(param);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetProbeDetectSettingsResponse response) {
        hideLoading();
        seekRange.setProgress(response.getRange(DEFAULT_RANGE) + 100);
        seek5gRange.setProgress(response.getRange5g(DEFAULT_RANGE) + 100);
        seekLoop.setProgress(response.getLoop(DEFAULT_LOOP) - 15);
        seekLeave.setProgress(response.getLeave(DEFAULT_LEAVE) - 1);
        showValues();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateProbeDetectSettingsResponse response) {
        hideLoading();
        showToast("保存成功");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        hideLoading();
        showToast(ErrorMessages.getErrorMessage(error));
    }
}
