/*
 * Shows the management menu for one device, chosen by the serial and merchant id in the launching
 * Intent, and sends each menu row to a follow-up screen. onCreate reads the Intent extras, adjusts
 * the maintenance, detect and mode rows by product and device role, and requests the device
 * detail. That detail and the unbind result arrive later as EventBus events handled on the main
 * thread. The flags isProbeRole and detailLoaded decide where the detail, mode and long-press
 * debug actions go and whether they do anything. Deleting asks for confirmation, calls the unbind
 * API, and on success posts refresh events and closes the screen.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.bean.Device;
import com.zenvavik.apmanager.event.DeviceType;
import com.zenvavik.apmanager.event.ReportHeader;
import com.zenvavik.apmanager.http.request.response.GetDeviceDetailResponse;
import com.zenvavik.apmanager.http.request.response.UnbindDeviceResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备管理页面
 */
public class DeviceManageActivity extends StateViewActivity {

	@Bind(R.id.btn_restart)
	RelativeLayout btnRestart;

	@Bind(R.id.btn_upgrade)
	RelativeLayout btnUpgrade;

	@Bind(R.id.btn_detail)
	RelativeLayout btnDetail;

	@Bind(R.id.btn_delete)
	RelativeLayout btnDelete;
	
	@Bind(R.id.btn_holdon)
    RelativeLayout btnHoldOn;
	
	@Bind(R.id.btn_rename)
    RelativeLayout btnRename;
	
	@Bind(R.id.btn_detect)
    RelativeLayout btnDetect;
	
	@Bind(R.id.tv_holdon)
    TextView tvHoldon;
	
	@Bind(R.id.layout_detect)
    LinearLayout layoutDetect;
	
	@Bind(R.id.btn_mode)
    RelativeLayout btnMode;
	
	@Bind(R.id.tvMode)
    TextView tvMode;
	
	/**
	 * Set in onCreate only when product is "ap" and device_role is "probe" or "ap_probe". It sends
	 * btn_mode to the statistics screen, skips the firmware and status checks on long press, and
	 * is passed to detect settings as isX2l.
	 */
	private boolean isProbeRole; 
	/**
	 * 设备序列号
	 */
	String deviceSeq;
	
	/**
	 * 商户id
	 */
    String merchantId;
    
    private String product;  //设备类型
    private String factoryId;
    private String deviceRole;
    
    /**
     * Set by the detail event. Until that event arrives detailLoaded stays false, and both the
     * detail row and the long-press debug (for non-probe roles) do nothing.
     */
    private GetDeviceDetailResponse deviceDetail;
    private boolean detailLoaded;
    
    /**
     * Shows the content with a single button that dismisses the dialog; because cancelable is
     * false, the back key and outside taps cannot close it.
     */
    private void showConfirmDialog(String title, String content, String ok) {
        new MaterialDialog.Builder(this).content(content)
            .positiveText(ok)
            .callback(new MaterialDialog.ButtonCallback() {
                
                @Override
                public void onPositive(MaterialDialog dialog) {
                    dialog.dismiss();
                    
                }
                
                @Override
                public void onNegative(MaterialDialog dialog) {
                    
                }
            })
            .cancelable(false)
            .show();
    }
    
    /**
     * ApiService takes merchantId before deviceSeq, the reverse of this method's parameters. The
     * outcome returns as an UnbindDeviceResponse or ApiError event, and both handlers hide the
     * loading state shown here.
     */
    void unbindDevice(String deviceSeq, String merchantId) {
        ApiService.create(this)
            .unbindDevice(merchantId, deviceSeq);

        showLoading("删除中");
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_manage);
		
		//获取上个页面点击设备的序列号
		deviceSeq = this.getIntent().getStringExtra("deviceSeq");
		// A missing extra gives null. The equalsIgnoreCase calls below are made on the literals,
		// so a null product or role falls into an else branch instead of throwing.
		merchantId= this.getIntent().getStringExtra("merchant_id");
		product = getIntent().getStringExtra("product");
		factoryId = getIntent().getStringExtra("factory_id");
		deviceRole =  getIntent().getStringExtra("device_role");
		// Probe products relabel the maintenance row as statistics and show the detect layout. For
		// "ap" with a probe role, only the mode row is relabeled and the other views keep their
		// layout defaults. Any other role or product labels maintenance as remote maintenance and
		// hides the detect layout.
		if ("probe".equalsIgnoreCase(product)) {
		    tvHoldon.setText("查看统计");
		    layoutDetect.setVisibility(View.VISIBLE);
		}  else if ("ap".equalsIgnoreCase(product)) {
		    
			if(("probe".equalsIgnoreCase(deviceRole)) | ("ap_probe".equalsIgnoreCase(deviceRole))) {
		    isProbeRole = true;
		    tvMode.setText("查看统计");
		    } else {
		        tvHoldon.setText("远程维护");
		        layoutDetect.setVisibility(View.GONE);
		    }
		}
		else {
		    tvHoldon.setText("远程维护");
            layoutDetect.setVisibility(View.GONE);
		}
		// The only detail request on this screen; onEventMainThread(GetDeviceDetailResponse)
		// stores its result.
		ApiService.create(this)
        .getDeviceDetail(deviceSeq);
	}
	/**
	 * 删除
	 */
	@OnClick(R.id.btn_delete) void deleteDevice(){
		// Unbinding happens only from the positive button; the negative button just closes the
		// dialog without sending a request.
		final String ok = getResources().getString(R.string.ok);
		final String cancel = getResources().getString(R.string.cancel);
		final String title = getResources().getString(R.string.alert_title_unbind);
		final String content = getResources().getString(R.string.alert_message_unbind_device);

		new MaterialDialog.Builder(this)
				.title(title)
				.content(content)
				.positiveText(ok)
				.negativeText(cancel)
				.callback(new MaterialDialog.ButtonCallback() {

					@Override
					public void onPositive(MaterialDialog dialog) {

						dialog.dismiss();

						unbindDevice(deviceSeq, merchantId);
					}

					@Override
					public void onNegative(MaterialDialog dialog) {
					}
				})
				.show();

		
	}

	/**
	 * 点击详情
	 */
	@OnClick(R.id.btn_detail) void gotoDeviceDetailActivity(){
		// Does nothing until the detail event has arrived. The Device is put under its class name
		// as the extra key, so the detail screen must read it with that key.
		if (detailLoaded) {
    		Intent i = new Intent(DeviceManageActivity.this, DeviceDetailActivity.class);
            i.putExtra(Device.class.getName(), deviceDetail.getDevice());
            startActivity(i);
		}
	}
	
	
	/**
	 * 设备维护
	 */
	@OnClick(R.id.btn_holdon) 
	void gotoDeviceHoldOnActivity(){
	    // Probe products open probe statistics with the serial and factory id. Every other
	    // product, including ap with a probe role, opens router statistics with the serial only.
	    if ("probe".equalsIgnoreCase(product)) {
	        Intent i = new Intent(DeviceManageActivity.this, ProbeStatActivity.class);
            i.putExtra("deviceSeq", deviceSeq);
	        i.putExtra("factory_id", factoryId);
            startActivity(i);
	    }else {
	        Intent i = new Intent(DeviceManageActivity.this, RouterStatActivity.class);
	        i.putExtra("deviceSeq", deviceSeq);
	        startActivity(i);
	    }
	}
	
	/**
	 * 设备重启
	 */
	@OnClick(R.id.btn_restart) void gotoDeviceRestartActivity(){
		Intent intent = new Intent(DeviceManageActivity.this, DeviceRestartActivity.class);
		intent.putExtra("deviceSeq", deviceSeq);
		startActivity(intent);
	}
	
	/**
	 * 设备固件升级
	 */
	@OnClick(R.id.btn_upgrade) void gotoDeviceUpgradeActivity(){
		Intent intent = new Intent(DeviceManageActivity.this, DeviceUpgradeActivity.class);
		intent.putExtra("deviceSeq", deviceSeq);
		startActivity(intent);
	}
	
	/**
	 * 修改名称 
	 */
	@OnClick(R.id.btn_rename) 
	void gotoModifyDeviceNameActivity(){
	    Intent intent = new Intent(DeviceManageActivity.this, DeviceRenameActivity.class);
        intent.putExtra("deviceSeq", deviceSeq);
        startActivity(intent);
	}
	
	/**
	 * 探测设置
	 */
	@OnClick(R.id.btn_detect) 
	void gotoProbeDetectSettingsActivity(){
	    Intent intent = new Intent(DeviceManageActivity.this, ProbeDetectSettingsActivity.class);
	    // isX2l carries isProbeRole, so the settings screen gets true only for ap devices in a
	    // probe role.
	    intent.putExtra("isX2l", isProbeRole);
        intent.putExtra("deviceSeq", deviceSeq);
        intent.putExtra("factory_id", factoryId);
        startActivity(intent);
	}
	
	/**
	 * 修改工作模式
	 */
	@OnClick(R.id.btn_mode) 
	void gotoProbeModeSettingActivity(){
	    // For probe-role ap devices the mode row, relabeled in onCreate, opens probe statistics;
	    // otherwise it opens the work-mode settings with the serial only.
	    if (isProbeRole) {
	        Intent intent = new Intent(DeviceManageActivity.this, ProbeStatActivity.class);
	        intent.putExtra("deviceSeq", deviceSeq);
	        intent.putExtra("factory_id", factoryId);
	        startActivity(intent);
	    }else {
	        Intent intent = new Intent(DeviceManageActivity.this, ProbeModeSettingActivity.class);
	        intent.putExtra("deviceSeq", deviceSeq);
	        startActivity(intent);
	    }
	}
	
	/**
	 * 灵敏度调试
	 */
	private void gotoProbeRssiDebugActivity() {
	    Intent intent = new Intent(DeviceManageActivity.this, ProbeRssiDebugActivity.class);
        intent.putExtra("deviceSeq", deviceSeq);
        startActivity(intent);
	}
	
	/**
	 * Probe-role devices go straight to RSSI debugging. For other devices the firmware version and
	 * status from the loaded detail decide the outcome, and nothing happens if the detail has not
	 * arrived.
	 */
	@OnLongClick(R.id.btn_detect) boolean startDebug(){
	    if (isProbeRole) {
	        gotoProbeRssiDebugActivity();
	    } else {
    	    if (detailLoaded) {
    	        // If there is no Device, status and ver both stay 0, so the version check below
    	        // shows the unsupported dialog.
    	        Device d = deviceDetail == null ? null : deviceDetail.getDevice();
    	        int status = 0;
                int ver = 0;
                if (d != null) {
                    status = d.getDeviceStatus();
                    String version = d.getFirmwareVersion();
                    if (version != null) {
                        // 取版本号第二、三段，如 x.3.1 记为 31
                        String[] parts = version.split("\\.");
                        // A version with fewer than three dot-separated parts leaves ver at 0. The
                        // second and third parts become tens and units: "1.3.1" gives 31, "1.2.9"
                        // gives 29, and "1.3.10" gives 40.
                        if (parts.length >= 3) {
                            try {
                                // Any parse failure is swallowed. If the second part parses but
                                // the third does not, ver keeps only the tens, so "1.3.b" gives 30
                                // and counts as unsupported.
                                ver = Integer.parseInt(parts[1]) * 10;
                                ver += Integer.parseInt(parts[2]);
                            } catch (Exception e) {
                                //ignore
                            }
                        }
                    }
                }
    	        // Version is checked before status, so an old probe that is also offline sees only
    	        // the upgrade message.
    	        if (ver < 31) {
    	            //unsupported firmware
    	            showConfirmDialog("灵敏度测试", "探件固件版本不支持\n请先升级到3.1及以上", "确定");
    	        } else {
    	            // The code treats status 1 or 2 as offline, as the dialog text says; any other
    	            // value opens the debug screen.
    	            if (status == 1 || status == 2) {
        	            //not online
                        showConfirmDialog("灵敏度测试", "探针已离线\n请先确保探针处于在线状态", "确定");
        	        } else {
        	            gotoProbeRssiDebugActivity();
        	        }
    	        }
    	    }
	    }
	    
	    // Always true, even when nothing was opened, so every long press is consumed.
	    return true;
	}
	/**
	 * Stores the detail and enables the detail and debug actions. Because onCreate is the only
	 * place that requests it, the values are those from the first load.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDeviceDetailResponse response) {
	    deviceDetail = response;
	    detailLoaded = true;
    }
	/**
	 * Posts DeviceType and ReportHeader so other subscribers can refresh, then closes this screen.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnbindDeviceResponse response) {
        hideLoading();

        showToast("删除成功");
        EventBus.getDefault()
            .post(new DeviceType());

        EventBus.getDefault()
            .post(new ReportHeader());
        finish();
    }

    /**
     * Handles an ApiError from either the detail request or the unbind by hiding the loading state
     * and showing a message. A failed detail load leaves detailLoaded false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError e) {
        hideLoading();

        showToast(ErrorMessages.getErrorMessage(e));
    }
}
