/*
 * Edits a probe device's work mode and RSSI threshold. The device is chosen by the "deviceSeq"
 * intent extra. The current values are loaded through ApiService and come back as EventBus events
 * on the main thread; they fill the seek bar and highlight the chosen mode row. The save menu item
 * turns the seek bar position back into an RSSI and posts it with workMode. The last loaded result
 * is kept in the instance state, so a recreated screen shows it again without reloading.
 */
package com.zenvavik.apmanager.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.http.request.response.CommonResponse;
import com.zenvavik.apmanager.http.request.response.GetProbeModeAndRssiResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置探针工作模式
 */
public class ProbeModeSettingActivity extends ToolBarActivity {

	@Bind(R.id.iv_hook_stat)
	ImageView ivHookStat;
	@Bind(R.id.layout_stat)
	LinearLayout layoutStat;
	@Bind(R.id.iv_hook_lake)
	ImageView ivHookLake;
	@Bind(R.id.layout_lake)
	LinearLayout layoutLake;
	@Bind(R.id.seek_rssi)
	SeekBar seekRssi;
	@Bind(R.id.tv_50)
	TextView tv50;
	@Bind(R.id.tv_60)
	TextView tv60;
	@Bind(R.id.tv_70)
	TextView tv70;
	@Bind(R.id.tv_80)
	TextView tv80;
	@Bind(R.id.tv_90)
	TextView tv90;
	@Bind(R.id.tv_100)
	TextView tv100;
	/**
	 * Read once in onCreate and passed unchanged to both the load and the save calls.
	 */
	private String deviceSeq;
	/**
	 * Only this loaded result is saved in the instance state. workMode is read from it again on
	 * restore, so a mode picked but not yet saved gives way to the loaded one.
	 */
	private GetProbeModeAndRssiResponse.Result modeResult;
	/**
	 * Stays at its default until a result arrives or a row is tapped. Any value other than
	 * MODE_LAKE is drawn as the stat mode.
	 */
	private int workMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_probe_mode_setting);
		ButterKnife.bind(this);
		deviceSeq = getIntent().getStringExtra("deviceSeq");

		// If nothing is found in the saved state, the settings are fetched from the server.
		// Otherwise the stored result is shown directly.
		modeResult = BundleUtil.getSerializable(savedInstanceState, GetProbeModeAndRssiResponse.Result.class);

		if (modeResult == null) {
			loadSettings();
		} else {
			applyModeResult();
		}
	}

	private void applyModeResult() {
		if (modeResult != null) {
			int rssi = modeResult.rssi;
			// This reverses saveSettings' rssi = -50 - progress * 10, using integer division that
			// truncates toward zero. For example, -80 gives (-30)/10 = -3, which becomes 3; -85
			// gives -35/10 = -3, which also becomes 3, so -85 is saved back as -80.
			int progress = Math.abs((rssi + 50) / 10);
			seekRssi.setProgress(progress);

			workMode = modeResult.workMode;

			updateModeViews();
		}
	}

	/**
	 * The lake mode shows the lake check mark and highlights the 50 and 60 labels. Every other
	 * mode shows the stat check mark and highlights 90 and 100.
	 */
	private void updateModeViews() {
		final int active = Color.parseColor("#FF3B30");
		final int inactive = Color.parseColor("#999999");
		if (workMode == GetProbeModeAndRssiResponse.Result.MODE_LAKE) {
			ivHookStat.setVisibility(View.GONE);
			ivHookLake.setVisibility(View.VISIBLE);

			tv50.setTextColor(active);
			tv60.setTextColor(active);
			tv70.setTextColor(inactive);
			tv80.setTextColor(inactive);
			tv90.setTextColor(inactive);
			tv100.setTextColor(inactive);
		} else {
			ivHookStat.setVisibility(View.VISIBLE);
			ivHookLake.setVisibility(View.GONE);

			tv50.setTextColor(inactive);
			tv60.setTextColor(inactive);
			tv70.setTextColor(inactive);
			tv80.setTextColor(inactive);
			tv90.setTextColor(active);
			tv100.setTextColor(active);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the id that onOptionsItemSelected checks to trigger a save.
		MenuItem item = menu.add(Menu.NONE, 1, 0, "保存");
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 1) {
			saveSettings();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtil.putSerializable(outState, modeResult);
	}

	void loadSettings() {
		showLoading("加载中");
		ApiService.create(this).getProbeModeAndRssi(deviceSeq);
	}

	void saveSettings() {
		showLoading("提交中");
		// For example, progress 3 is sent as -50 - 30 = -80.
		int progress = seekRssi.getProgress();
		// 进度每格对应10，从-50开始递减
		int rssi = -50 - progress * 10;
		ApiService.create(this).setProbeWorkModeAndRssi(deviceSeq, workMode, rssi);
	}

	@OnClick({ R.id.layout_stat, R.id.layout_lake })
	void switchMode(View view) {
		// Picking a mode also resets the threshold: stat sets progress 2 (-70) and lake sets
		// progress 4 (-90).
		int action = view.getId();
		if (action == R.id.layout_stat) {
			workMode = GetProbeModeAndRssiResponse.Result.MODE_STAT;
			seekRssi.setProgress(2);
		} else if (action == R.id.layout_lake) {
			workMode = GetProbeModeAndRssiResponse.Result.MODE_LAKE;
			seekRssi.setProgress(4);
		}
		updateModeViews();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(GetProbeModeAndRssiResponse.Result result) {
		hideLoading();
		modeResult = result;
		applyModeResult();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CommonResponse response) {
		hideLoading();
		showToast("修改成功");
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ApiError error) {
		hideLoading();
		showToast(ErrorMessages.getErrorMessage(error));
	}
}
