/*
 * Lets the user rename one device, whose serial comes from the deviceSeq Intent extra. Tapping ok
 * trims the entered name, validates it, sends the update request and shows a loading state. The
 * result arrives on the main thread as an UpdateDeviceNameResponse or ApiError event. Both hide
 * the loading state and show a message, and on success the handler closes the screen and posts
 * DeviceType.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.event.DeviceType;
import com.zenvavik.apmanager.http.request.response.UpdateDeviceNameResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.Validator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备重命名
 */
public class DeviceRenameActivity extends StateViewActivity {
    private String deviceSeq;
    
    @Bind(R.id.edit_deviceName)
    EditText editDeviceName;
    
    @Bind(R.id.btn_ok)
    Button btnOk;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_rename);
		
		deviceSeq = getIntent().getStringExtra("deviceSeq");
		
	}
	
	/**
	 * Checks run in order and stop at the first failure, each with its own toast: a missing
	 * serial, an empty name, then Validator.isPlainText. The caller trims first, so a name of only
	 * spaces counts as empty.
	 */
	private boolean validateInput(String deviceSeq, String deviceName) {
        if (TextUtils.isEmpty(deviceSeq)) {
            showToast("参数错误");
            return false;
        }
        
        if (TextUtils.isEmpty(deviceName)) {
            showToast("设备名称不能为空");
            return false;
        }
        
        if (!Validator.isPlainText(deviceName)) {
            showToast("设备名称不能包含特殊字符");
            return false;
        }
        
        return true;
    
    }
	
	private void submitRename(String deviceSeq, String deviceName) {
        // When validation fails, neither the request nor the loading state happens, so the user
        // can fix the name and tap again.
        if (validateInput(deviceSeq, deviceName)) {
            ApiService.create(this)
                .updateDeviceName(deviceSeq, deviceName);

            showLoading("提交中");
        }
    
    }
	
	@OnClick(R.id.btn_ok)
	void doModifyDeviceName(){
	    String deviceName = editDeviceName.getText().toString().trim();
	    submitRename(deviceSeq, deviceName);
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateDeviceNameResponse response) {
        hideLoading();

        // finish only schedules the close, so the DeviceType post after it still runs and other
        // screens can refresh their device lists.
        showToast("修改成功");
        finish();

        EventBus.getDefault()
            .post(new DeviceType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError e) {
        hideLoading();

        showToast(ErrorMessages.getErrorMessage(e));
    }
}
