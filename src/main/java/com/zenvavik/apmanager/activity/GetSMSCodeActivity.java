/*
 * First step of password recovery: doGetSMSCode checks the typed phone number and asks the API for
 * a code, and the reply comes back as an event on the main thread. A GetSmsCodeResponse moves on
 * to ResetPwdActivity with the number. An ApiError only shows its message, so the user can try
 * again.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.http.request.response.GetSmsCodeResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.Validator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找回密码第一步：向注册手机号发送验证码，然后进入重置密码
 */
public class GetSMSCodeActivity extends ToolBarActivity {

    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.btn_ok)
    Button btnOk;
    /**
     * Saved by doGetSMSCode before the request, because the success handler reads it here to pass
     * on as "login_name".
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_sms_code);
    }

    void doGetSMSCode() {
        phone = editPhone.getText().toString().trim();
        if (!Validator.isPhone(phone)) {
            showToast("请输入正确的手机号");
            // An invalid number stops here, before any progress dialog or request.
            return;
        }
        showProgressDialog("正在发送验证码");
        // type 0: the code is for a password reset, as ResetPwdActivity sends it
        ApiService.create(this).getSmsCode(phone, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetSmsCodeResponse response) {
        dismissProgressDialog();
        showToast("验证码已发送，请注意查收");
        Intent intent = new Intent(this, ResetPwdActivity.class);
        intent.putExtra("login_name", phone);
        startActivity(intent);
        // Finishing removes this step, so going back from the reset screen skips it.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        dismissProgressDialog();
        showToast(ErrorMessages.getErrorMessage(error));
    }
}
