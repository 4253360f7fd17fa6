/*
 * Runs the smart-config flow for one device as a small state machine kept in step: input form,
 * sending, success screen, failure screen. Fragments and child screens post ConfigEvent codes on
 * EventBus, and onEventMainThread turns each code into a step change or another screen, so the
 * activity must stay registered from onCreate to onDestroy. The config parameters and the saved
 * WiFi network are shared between the event handler, the fragment builders and the AP-mode launch.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.activity.ApModeActivity;
import com.zenvavik.apmanager.activity.ProbeConfigFailureActivity;
import com.zenvavik.apmanager.activity.ProbeConfigSuccessActivity;
import com.zenvavik.apmanager.util.AppLog;
import com.zenvavik.apmanager.util.WifiUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartConfigActivityV2 extends ToolBarActivity {
	private static final String TAG = SmartConfigActivityV2.class.getSimpleName();
	
	/**
	 * Read from the launching intent and upper-cased in onCreate; it replaces the serial in every
	 * parameter set that reaches the sending step.
	 */
	private String deviceSeq;
	/**
	 * Only forwarded to the success screen.
	 */
	private String merchantId;
	// 0 = input, 1 = sending, 2 = success, 3 = failure
	private int step = 0;
	/**
	 * Set by events that carry parameters; showSendFragment and openApMode read it, so they depend
	 * on one of those events having arrived first.
	 */
	private ConfigParams config;
	/**
	 * Captured just before AP mode starts so restoreWifi can rejoin the network the phone was on.
	 */
	private WifiConfiguration savedWifiConfig;
	/**
	 * Created with the activity, so delayed tasks posted here run on the thread that built it.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Does nothing until openApMode has saved a network; enableNetwork with true also asks the
	 * system to disable the other configured networks.
	 */
	final void restoreWifi() {
		if (savedWifiConfig != null) {
			WifiManager wifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
			wifiManager.enableNetwork(savedWifiConfig.networkId, true);
			showToast("正在恢复WiFi连接");
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled;
		// Back is intercepted only while sending (step 1), so the user must confirm before leaving
		// a configuration in progress; in every other step the default handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && step == 1) {
			confirmExit();
			handled = true;
		} else {
			handled = super.onKeyUp(keyCode, event);
		}
		
		return handled;
	}

	/**
	 * The dialog callback receives this activity; the dialog itself changes no state.
	 */
	private void confirmExit() {
		String title = "退出提示";
		String content = "正在进行配置，确定要退出吗？";
		String okText = getResources().getString(R.string.ok);
		String cancelText = getResources().getString(R.string.cancel);
		new MaterialDialog.Builder(this).title(title)
										.content(content)
										.positiveText(okText)
										.negativeText(cancelText)
										.callback(new FinishDialogCallback(this))
										.show();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		
		// The toolbar up button follows the same rule as the back key.
		if (item.getItemId() == android.R.id.home && step == 1) {
			confirmExit();
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		
		return handled;
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ConfigEvent event) {
		// Codes 4 and 5 move to failure and code 3 to success only while sending, so once one
		// outcome has moved step away from 1, later results are ignored. Code 6 retries only from
		// the failure step.
		switch (event.code) {
		case 1:
			config = event.config;
			// The serial typed into the form is replaced by the activity's upper-cased device
			// sequence.
			config.serial = deviceSeq;
			step = 1;
			dispatchStep(1);
			break;
		case 7:
			// An event without parameters keeps the previous config, so AP mode reuses its
			// smartType.
			if (event.config != null) {
				config = event.config;
			}
			openApMode();
			break;
		case 4: 
		case 5:
			if (step == 1) {
				step = 3;
				dispatchStep(3);
			}
			break;
		case 3:
			if (step == 1) {
				step = 2;
				goToSuccess();
			}
			break;
		case 6:
			if (step == 3) {
				dispatchStep(1);
			}
			break;
		case 100:
			finish();
			break;
		}
	}
	/**
	 * Refuses to start without a WiFi connection; otherwise saves the current network, passes
	 * smartType as a string and waits for the result under request code 1000.
	 */
	private void openApMode() {
		if (!WifiUtil.isWifiConnected(this)) {
			showToast("请先连接WiFi");
		} else {
			savedWifiConfig = WifiUtil.getCurrentWifiConfig(this);
			
			Intent intent = new Intent(this, ApModeActivity.class);
			intent.putExtra("deviceSeq", deviceSeq);
			intent.putExtra("smart_type", String.format("%s", config.smartType));
			startActivityForResult(intent, 1000);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smart_config_v2);
		ButterKnife.bind(this);
		// Registered before the first fragment is shown, so events posted from it are received.
		EventBus.getDefault().register(this);
		
		deviceSeq = getIntent().getStringExtra("deviceSeq");
		merchantId = getIntent().getStringExtra("merchant_id");
		// The input fragment is committed before the device sequence is checked and upper-cased,
		// so it gets the raw value, and it is still committed when the activity then finishes for
		// an empty sequence.
		dispatchStep(0);
		
		if (TextUtils.isEmpty(deviceSeq)) {
			showToast("获取数据失败");
			finish();
		} else {
			deviceSeq = deviceSeq.toUpperCase();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate; without it the bus would keep delivering events to
		// a destroyed activity.
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Stores the step first and then shows its screen: 0 and 1 replace the fragment, 2 and 3 start
	 * activities. Any Error or Exception is logged and swallowed, so step can change even when the
	 * screen did not.
	 */
	public void dispatchStep(int step) {
		this.step = step;
		
		try {
			switch (step) {
			case 0:
				showInputFragment();
				break;
			case 1:
				showSendFragment();
				break;
			case 2:
				goToSuccess();
				break;
			case 3:
				goToFailure();
				break;
			}
		} catch (Error e) {
			AppLog.error(TAG, e.toString());
			return;
		} catch (Exception e) {
			AppLog.error(TAG, e.toString());
			return;
		}
	}
	
	public void showInputFragment() {
		SmartConfigInputFragment fragment = new SmartConfigInputFragment();
		Bundle args = new Bundle();
		args.putString("deviceSeq", deviceSeq);
		fragment.setArguments(args);
		
		// Allowing state loss lets an event that arrives after the state was saved still replace
		// the fragment instead of throwing, at the cost of the change possibly being lost on
		// restore.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, fragment)
				.commitAllowingStateLoss();
	}
	
	public void showSendFragment() {
		SmartConfigSendFragment fragment = new SmartConfigSendFragment();
		Bundle args = new Bundle();
		args.putString("ssid", config.ssid);
		args.putString("bssid", config.bssid);
		args.putString("pass", config.password);
		args.putString("serial", config.serial);
		// Passed as an int here, while openApMode passes the same value as a string.
		args.putInt("smart_type", config.smartType);
		fragment.setArguments(args);
		
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, fragment)
				.commitAllowingStateLoss();
	}
	
	private void goToSuccess() {
		Intent intent = new Intent(this, ProbeConfigSuccessActivity.class);
		intent.putExtra("merchant_id", merchantId);
		startActivity(intent);
		// Finishing makes back from the success screen skip this flow.
		finish();
	}
		
	private void goToFailure() {
		Intent intent = new Intent(this, ProbeConfigFailureActivity.class);
		// Its result comes back under request code 1001 and decides between retrying and closing.
		startActivityForResult(intent, 1001);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == 1000) {
			// After AP mode returns, the activity waits 1500 ms before running the task built with
			// this activity.
			handler.postDelayed(new ActivityRunnable(this), 1500);
		} else if (requestCode == 1001) {
			// An OK result sends again with the same config; any other result, including cancel,
			// closes the flow.
			if (resultCode == Activity.RESULT_OK) {
				dispatchStep(1);
			} else {
				finish();
			}
		}
	}

}
