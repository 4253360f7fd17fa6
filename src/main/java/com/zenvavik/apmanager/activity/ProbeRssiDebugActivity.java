/*
 * Runs an RSSI sensitivity test on a probe and lists each reading. onCreate checks the serial
 * number and this phone's MAC, turns WiFi on if it is off, and asks for the probe's WAN mode.
 * Start sends a test request. The reply carries commandId; on the first WLAN test a frame packet
 * is also sent directly over the network, then the probe's acknowledgement is requested. On an
 * ack, the result is fetched while a 30-second timer runs. Each result is appended to the list and
 * starts a 180-second timer. Stop, or leaving the screen, cancels the test and resets the buttons.
 */
package com.zenvavik.apmanager.activity;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.http.request.response.GetRssiTestOkResponse;
import com.zenvavik.apmanager.http.request.response.GetRssiTestResultResponse;
import com.zenvavik.apmanager.http.request.response.GetWanModeResponse;
import com.zenvavik.apmanager.http.request.response.StartRssiTestResponse;
import com.zenvavik.apmanager.http.request.response.StopRssiTestResponse;
import com.zenvavik.apmanager.progress.ProgressTimer;
import com.zenvavik.apmanager.progress.transport.CommandSender;
import com.zenvavik.apmanager.progress.transport.FramePacketBuilder;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.AppLog;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.JsonUtil;
import com.zenvavik.apmanager.util.NetworkUtils;
import com.zenvavik.apmanager.util.StringUtil;
import com.zenvavik.apmanager.util.WifiUtil;
import com.zenvavik.common.info.AppInfo;

import java.io.Serializable;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProbeRssiDebugActivity extends ToolBarActivity {
	private static final String TAG = ProbeRssiDebugActivity.class.getSimpleName();

	@Bind(R.id.btn_ok)
	Button btnOk;
	@Bind(R.id.listView)
	ListView listView;
	@Bind(R.id.btn_stop)
	Button btnStop;
	@Bind(R.id.tv_wlanMode_hint)
	TextView tvWlanModeHint;

	private String deviceSeq;

	/**
	 * Null until a StartRssiTestResponse arrives. requestTestResult and startResultPolling send
	 * whatever value it holds.
	 */
	private String commandId;

	/**
	 * Stays true until the first result arrives, and resetTestUi sets it back. While it is true,
	 * starting a test clears the list and WLAN mode takes the first-test path.
	 */
	private boolean initialTest = true;
	private WifiManager wifiManager;
	private ProgressTimer pollTimer;
	private WifiTestResultAdapter resultAdapter;

	private String macAddress;
	private GetWanModeResponse wanMode;

	/**
	 * Set when a start request is sent and cleared by stopRssiTest, so stop reaches the server
	 * only once per test.
	 */
	private boolean testing = false;
	/**
	 * Makes onDestroy turn WiFi off only when this screen turned it on.
	 */
	private boolean wifiEnabledByApp = false;

	/**
	 * Reset to 180 with each result, in step with the 180-second pollTimer.
	 */
	int countdown = 180;

	private ProgressTimer timeoutTimer;

	/**
	 * At most one sender is kept. It is stopped when a new command replaces it, when the ack reply
	 * arrives, or in onDestroy.
	 */
	CommandSender sender;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_rssi_debug);

		deviceSeq = getIntent().getStringExtra("deviceSeq");

		if (TextUtils.isEmpty(deviceSeq)) {
			showToast("没有传入设备序列号");
			finish();
			return;
		}

		// If the system reports no MAC, or the placeholder, the wlan0 interface is read instead.
		macAddress = AppInfo.getMacAddress(this);
		if (isInvalidMac(macAddress))
			macAddress = getWlanMacAddress();

		if (isInvalidMac(macAddress)) {
			showToast("获取设备Mac地址失败");
			finish();
			return;
		}

		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		resultAdapter = new WifiTestResultAdapter(this, this);
		listView.setAdapter(resultAdapter);

		// Only the fully disabled state is changed. A state such as enabling or unknown is left
		// alone.
		if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
			wifiEnabledByApp = true;
			wifiManager.setWifiEnabled(true);
			showToast("由于测试需要，已为您开启WiFi\n退出时将自动关闭");
		}

		ApiService.create(this).getWanMode(deviceSeq);
	}

	private void sendTestCommand(String commandId) {
		TestJsonData testJsonData = new TestJsonData();
		testJsonData.sn = deviceSeq;
		// The wlan0 MAC is read again here, not taken from the macAddress field.
		testJsonData.mac = getWlanMacAddress();
		testJsonData.ip = WifiUtil.getIpAddress(this);
		testJsonData.cmd_id = commandId;
		testJsonData.platform = "A";

		// The packet is sent by CommandSender until it is stopped, either when the ack reply
		// arrives, when a new command replaces it, or in onDestroy.
		String jsonData = JsonUtil.toPrettyJson(testJsonData);
		byte[] framePacket = FramePacketBuilder.buildPacket(jsonData);
		if (sender != null) {
			sender.stop();
		}
		sender = new CommandSender(framePacket);
		sender.start();
	}

	// 系统无法提供真实Mac时返回占位地址
	private boolean isInvalidMac(String macAddr) {
		return TextUtils.isEmpty(macAddr) || "02:00:00:00:00:00".equals(macAddr);
	}

	/**
	 * Takes the first interface named wlan0 (case ignored) and writes each byte as two uppercase
	 * hex digits with a colon after it. For example, bytes 0x0A and 0xFF give "0A:FF:". Returns ""
	 * when there is no wlan0, it has no hardware address, or any exception is thrown.
	 */
	public static String getWlanMacAddress() {
		try {
			List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				if (!nif.getName().equalsIgnoreCase("wlan0"))
					continue;

				byte[] macBytes = nif.getHardwareAddress();
				if (macBytes == null) {
					return "";
				}

				StringBuilder res1 = new StringBuilder();
				for (byte b : macBytes) {
					res1.append(String.format("%02X:", b));
				}

				// Removes the trailing colon. An empty byte array leaves the builder empty and
				// returns "".
				if (res1.length() > 0) {
					res1.deleteCharAt(res1.length() - 1);
				}
				return res1.toString();
			}
		} catch (Exception ex) {
		}
		return "";
	}

	final void startWifiScan() {
		if (wifiManager != null) {
			wifiManager.startScan();
		}
	}

	private void requestTestResult() {
		ApiService.create(this).getRssiTestOk(commandId);
	}

	private void startResultPolling() {
		// Requests the result once, while a one-second timer runs for 30 seconds alongside it.
		timeoutTimer = ProgressTimer.startWithoutDelay(new RssiTestFinishCallback(this), 1000, 30 * 1000);
		ApiService.create(this).getRssiTestResult(commandId);
	}

	/**
	 * Resetting initialTest means the next start clears the list and takes the first-test path
	 * again.
	 */
	final void resetTestUi() {
		if (pollTimer != null)
			pollTimer.stop();

		initialTest = true;
		btnOk.setEnabled(true);
		btnOk.setText("重新测试");
		btnStop.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		if (sender != null) {
			sender.stop();
		}

		// 退出时停止测试
		stopRssiTest();
		if (wifiEnabledByApp && wifiManager != null)
			wifiManager.setWifiEnabled(false);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(GetRssiTestOkResponse response) {

		// The reply has arrived, so direct sending stops whether or not the probe acknowledged.
		if (sender != null) {
			sender.stop();
		}

		if (response.isAck()) {
			showLoading("探针正在进行灵敏度测试");

			startResultPolling();
		} else {

			hideLoading();

			new MaterialDialog.Builder(this)
					.content("等待探针回复超时")
					.positiveText("确定").cancelable(false).show();

			resetTestUi();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(GetRssiTestResultResponse response) {
		AppLog.debug(TAG, "收到测试结果：rssi2.4g = " + response.getRssi() + " , rssi_5g = " + response.getRssi5g());
		hideLoading();

		if (timeoutTimer != null)
			timeoutTimer.stop();

		// An RSSI of 0 or -1 counts as no reading. For example, rssi -60 with rssi5g 0 gives "rssi
		// = -60". If both are 0 or -1, the failure line shows both raw values.
		String message = "";
		if (response.getRssi() != 0 && response.getRssi() != -1)
			message += "rssi = " + response.getRssi();

		if (response.getRssi5g() != 0 && response.getRssi5g() != -1) {
			if (!StringUtil.isEmpty(message))
				message += ", rssi5g = " + response.getRssi5g();
			else
				message += "rssi5g = " + response.getRssi5g();
		}
		if (TextUtils.isEmpty(message)) {
			message = "测试失败 : rssi = " + response.getRssi() + ", rssi5g = " + response.getRssi5g();
		}
		resultAdapter.add(message);

		// Scrolls to the line just added.
		listView.setSelection(resultAdapter.size() - 1);

		// Later starts now keep the list and go through startRssiTest with executeImmediately
		// true.
		initialTest = false;
		btnOk.setEnabled(true);
		btnStop.setVisibility(View.VISIBLE);

		countdown = 180;

		if (pollTimer != null)
			pollTimer.stop();

		// Any earlier countdown timer was stopped above, so only one runs: it ticks every second
		// for 180 seconds.
		pollTimer = ProgressTimer.startWithoutDelay(new RssiCountdownCallback(this), 1000, 180 * 1000);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(GetWanModeResponse mode) {
		this.wanMode = mode;
		// The hint label is shown only in WLAN mode.
		if (wanMode.isLan()) {
			setTitle("有线模式");
		} else if (wanMode.isWlan()) {
			setTitle("无线模式");
			tvWlanModeHint.setVisibility(View.VISIBLE);
		} else if (wanMode.isGprs()) {
			setTitle("GPRS模式");
		} else {
			setTitle("未知模式");
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(StartRssiTestResponse response) {
		commandId = response.getCommandId();

		if (wanMode == null) {
			showToast("Wan口模式获取失败");
		} else {
			// The direct packet goes out only on the first WLAN test. The acknowledgement is
			// requested in every case that has a WAN mode.
			if (wanMode.isWlan() && initialTest) {
				sendTestCommand(commandId);
			}

			requestTestResult();
			showLoading("等待探针回复");
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(StopRssiTestResponse response) {
		// The toast is shown only while isActive() holds, because onDestroy can also trigger this
		// stop.
		if (isActive()) {
			showToast("已停止测试");
		}

		resetTestUi();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ApiError error) {
		// Re-enables start so the user can try again after any API error.
		hideLoading();
		showToast(ErrorMessages.getErrorMessage(error));
		btnOk.setEnabled(true);
	}

	@OnClick(R.id.btn_ok)
	void startRssiTest() {
		if (!NetworkUtils.isNetworkConnected(this)) {
			showToast("网络未连接");
		} else if (wanMode == null) {
			showToast("Wan口模式获取失败，开始重新获取");
			ApiService.create(this).getWanMode(deviceSeq);
		} else {
			// 开始测试
			btnOk.setEnabled(false);

			if (pollTimer != null)
				pollTimer.stop();

			if (initialTest) {
				resultAdapter.clear();
			}

			boolean wifiConnected = WifiUtil.isWifiConnected(ProbeRssiDebugActivity.this);
			boolean wlanMode = wanMode.isWlan();

			// With initialTest true, WLAN mode and WiFi connected, startRssiTestFirst is used.
			// With initialTest and WLAN mode but no WiFi, startRssiTest runs with
			// executeImmediately false. Every other case runs it with true.
			if (initialTest && wlanMode && wifiConnected) {
				AppLog.debug(TAG, "无线组播下发命令");
				// 需要使用组播形式发送消息给设备
				ApiService.create(this).startRssiTestFirst(deviceSeq);
			} else {
				boolean executeImmediately = true;

				// 非无线模式或非初次测试时立即下发
				if (initialTest && wlanMode) {

					executeImmediately = false;

				}

				AppLog.debug(TAG, "云端下发命令，是否立即:" + executeImmediately);
				ApiService.create(this).startRssiTest(deviceSeq, macAddress, executeImmediately);
			}
			showLoading("向探针发送测试请求");

			testing = true;
		}
	}

	@OnClick(R.id.btn_stop)
	void stopRssiTest() {
		if (testing) {
			ApiService.create(this).stopRssiTest(deviceSeq, macAddress);
			resetTestUi();
			testing = false;
		}
	}

	/**
	 * These fields fill the JSON payload that sendTestCommand frames and sends. platform is always
	 * "A".
	 */
	class TestJsonData implements Serializable {
		public String sn;
		public String mac;
		public String ip;
		public String cmd_id;
		public String platform;
	}
}
