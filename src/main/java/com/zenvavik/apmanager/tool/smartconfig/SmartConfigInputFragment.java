/*
 * Input form for smart config: it shows the phone's current WiFi, asks for the password only on
 * secured networks, and posts a ConfigEvent with the parameters when the user confirms. A
 * broadcast receiver and onResume keep the form in step with WiFi changes, and refreshWifiState
 * disables confirmation on 5 GHz channels. A device-detail request sets firmwareLevel from the
 * firmware version, and that value goes into every event as smartType.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Device;
import com.zenvavik.apmanager.http.request.response.GetDeviceDetailResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.tool.channel.ChannelUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.StringUtil;
import com.zenvavik.apmanager.util.TextUnderline;
import com.zenvavik.apmanager.util.WifiUtil;
import com.zenvavik.apmanager.widget.AutoScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartConfigInputFragment extends BaseFragment {
	@Bind(R.id.edit_ssid) EditText editSsid;
	@Bind(R.id.layout_ssid) LinearLayout layoutSsid;
	@Bind(R.id.edit_pass) EditText editPass;
	@Bind(R.id.layout_pass) LinearLayout layoutPass;
	@Bind(R.id.line3) View line3;
	@Bind(R.id.btn_ok) Button btnOk;
	@Bind(R.id.btn_switch) TextView btnSwitch;
	@Bind(R.id.eidt_serial) EditText eidtSerial;
	@Bind(R.id.scrollView) AutoScrollView scrollView;
	@Bind(R.id.tv_problem1) TextView tvProblem1;
	@Bind(R.id.tv_problem2) TextView tvProblem2;
	@Bind(R.id.layout_serial) LinearLayout layoutSerial;
	
	/**
	 * Holds the last 5 GHz warning so a later refresh or view teardown can dismiss it.
	 */
	MaterialDialog dialog;
	/**
	 * Stays 0 until the device-detail response arrives, so a confirmation made before then sends
	 * smartType 0.
	 */
	private int firmwareLevel = 0;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_smartconfig_input, container, false);
		ButterKnife.bind(this, view);
		
		TextUnderline.underline(tvProblem1);
		TextUnderline.underline(tvProblem2);
		
		// Registered with the view and unregistered in onDestroyView, so the pair follows the view
		// lifecycle.
		registerWifiReceiver();
		
		final String deviceSeq = getArguments().getString("deviceSeq");
		// The result arrives through the two subscriber methods at the end: the detail response or
		// an ApiError.
		ApiService.create(this).getDeviceDetail(deviceSeq);
			
		return view;
	}
	
	@OnClick(R.id.tv_problem1)
	void showProblem1() {
		new MaterialDialog.Builder(getActivity())
			.content("探针必须连接到网络后才能进行数据上传。")
			.positiveText("确定")
			.cancelable(true)
			.show();
	}
	
	@OnClick(R.id.tv_problem2)
	void showProblem2() {
		new MaterialDialog.Builder(getActivity())
			.content("请先将您手机的网络切换到您想要的无线网络，而后重新进入本页面即可使用新的无线网络进行探针配置。")
			.positiveText("确定")
			.cancelable(true)
			.show();
	}

	@OnClick(R.id.btn_ok)
	void startConfig() {
		// Validation: a missing SSID fails, security type -1 fails, any other non-zero type needs
		// a non-empty password, and type 0 (open) passes with an empty one.
		String ssid = editSsid.getText().toString().trim();
		String bssid = StringUtil.normalize(WifiUtil.getBssid(getActivity()));
		String pass = editPass.getText().toString().trim();
		// The raw argument value; the activity replaces it with its upper-cased sequence.
		String serial = getArguments().getString("deviceSeq");
		
		boolean valid = false;
		
		if (TextUtils.isEmpty(ssid)) {
			showToast("WiFi未连接，请检查网络设置");
		} else {
			int authType = WifiUtil.getWifiSecurityType(getActivity());
			if (authType == -1) {
				showToast("网络异常，请尝试重连WiFi");
			} else if (authType != 0) {
				if (TextUtils.isEmpty(pass)) {
					showToast("请输入WiFi密码");
				} else {
					valid = true;				
				}
			} else {
				valid = true;
			}		
		}

		if (valid) {
			hideKeyboard();
			ConfigEvent event = new ConfigEvent(1);
			event.config = new ConfigParams();
			event.config.ssid = ssid;
			event.config.password = pass;
			event.config.bssid = bssid;
			event.config.serial = serial;
			// A snapshot: a detail response arriving later does not change an event already
			// posted.
			event.config.smartType = firmwareLevel;
			EventBus.getDefault().post(event);
		}
	}
	
	@OnClick(R.id.btn_switch)
	void gotoWifiSettings() {
		Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);  
		// Request code 0 makes onActivityResult refresh the form when the settings screen closes.
		startActivityForResult(intent, 0);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == 0) {
			refreshWifiState();
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering here pairs with onCreateView; the dialog is dismissed so it does not
		// outlive the view.
		unregisterWifiReceiver();
		ButterKnife.unbind(this);
		
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refreshWifiState();
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Item id 1 is matched in onOptionsItemSelected to request AP mode.
		menu.add(0, 1, 0, "后台").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		
		if (item.getItemId() == 1) {
			requestApMode();
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		
		return handled;
	}
	
	private void requestApMode() {
		// Only smartType is set; every other parameter field is left empty.
		ConfigEvent event = new ConfigEvent(7);
		event.config = new ConfigParams();
		event.config.smartType = firmwareLevel;
		EventBus.getDefault().post(event);
	}
	
	
	/**
	 * Built when the fragment is constructed, so the same receiver object is registered and later
	 * unregistered.
	 */
	private BroadcastReceiver wifiReceiver = new ConfigReceiver(this);
	
	private void registerWifiReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		getActivity().registerReceiver(wifiReceiver, filter);
	}
	
	private void unregisterWifiReceiver() {
		getActivity().unregisterReceiver(wifiReceiver);
	}
	
	/**
	 * Sets three states: disconnected (confirm off, password hidden), security type -1 (confirm
	 * off, SSID marked abnormal), or connected (confirm on, password shown only when the type is
	 * non-zero).
	 */
	final void refreshWifiState() {
		if (!WifiUtil.isWifiConnected(getActivity())) {
			btnOk.setEnabled(false);
			editSsid.setText(R.string.disconnect);
			layoutPass.setVisibility(View.GONE);
			line3.setVisibility(View.GONE);
			btnSwitch.setText(R.string.wifi_setting);
		} else {
			String ssid = StringUtil.normalize(WifiUtil.getSsid(getActivity()));
			editSsid.setText(ssid);
			int wifiSecurityType = WifiUtil.getWifiSecurityType(getActivity());
			if (wifiSecurityType == -1) {
				btnOk.setEnabled(false);
				editSsid.setText(ssid+"(异常)");
				btnSwitch.setText(R.string.wifi_reconnect);
			} else {
				btnOk.setEnabled(true);
				btnSwitch.setText(R.string.wifi_switch);
				
				if (wifiSecurityType != 0) {
					layoutPass.setVisibility(View.VISIBLE);
					line3.setVisibility(View.VISIBLE);
				} else {
					layoutPass.setVisibility(View.GONE);
					line3.setVisibility(View.GONE);
				}
			}
		}
		
		// Dismissing first keeps repeated broadcasts from stacking warnings, because each refresh
		// may show a new one.
		if (dialog != null) {
			dialog.dismiss();
		}
		
		// -1 (no matching scan result) is not above 13, so the button state set above is kept.
		int wifiInfoChannel = getWifiChannel();
		
		// channels above 13 belong to the 5 GHz band
		if (wifiInfoChannel > 13) {
			btnOk.setEnabled(false);
			showBand5gWarning();
		}
		
	}
	
	private void showBand5gWarning() {
		String  content = "探针不支持5G网络配置\n请先切换到2.4G网络";
		String okText = "确定";
		dialog = new MaterialDialog.Builder(getActivity()).content(content)
				.positiveText(okText)
				.callback(new WifiSettingsDialogCallback(this))
				.cancelable(true)
				.show();
		
	}
	
	/**
	 * Finds the scan result with the connected BSSID and SSID and converts its frequency to a
	 * channel; returns -1 when the scan list is empty or nothing matches.
	 */
	public int getWifiChannel(){
        WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if(scanResults.size()>0){
            for (ScanResult scanResult : scanResults) {
                // getSSID wraps the name in quotes, so the first and last characters are cut
                // before comparing: "Home" in quotes becomes Home.
                if(scanResult.BSSID.equalsIgnoreCase(wifiInfo.getBSSID()) && scanResult.SSID.equalsIgnoreCase(wifiInfo.getSSID().substring(1, wifiInfo.getSSID().length()-1))) {
                    int frequency = scanResult.frequency;
                    return ChannelUtil.getChannel(frequency);
                }
            }
        }
        return -1;
    }
	
	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onEventMainThread(GetDeviceDetailResponse event){
		// Worked values: 2.3.1 gives 3*10+1=31, which is level 1; 2.2.9 gives 29, which is level
		// 0; 2.3.x gives 30 and so level 0; fewer than three parts gives 0.
		int versionLevel = 0;
		if (event != null) {
			Device device = event.getDevice();
			if (device != null) {
				String fVersion = device.getFirmwareVersion();
				if (fVersion != null) {
					// level is built from the second and third parts of the firmware version
					String[] arr = fVersion.split("\\.");
					if (arr.length >= 3) {
						try {
							versionLevel = Integer.parseInt(arr[1]) * 10;
							versionLevel += Integer.parseInt(arr[2]);
						} catch (Exception e) {
							// keep the value parsed so far
						}
					} else {
						versionLevel = 0;
					}
				} else {
					versionLevel = 0;
				}
			} else {
				versionLevel = 0;
			}
		} else {
			versionLevel = 0;
		}
		if (versionLevel < 31) {
			firmwareLevel = 0;
		} else {
			firmwareLevel = 1;
		}
	}
	
	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ApiError error){
		// The error is only shown as a toast, so firmwareLevel keeps its previous value.
		String promot = ErrorMessages.getErrorMessage(error);
		showToast(promot);
	}
}
