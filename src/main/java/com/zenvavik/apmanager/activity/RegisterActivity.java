/*
 * Runs the sign-up screen: the user requests an SMS code, then submits phone, code and password,
 * and each step is validated locally before ApiService is called. Results arrive as event-bus
 * events on the main thread. A GetSmsCodeResponse starts a resend countdown, a User opens the main
 * tabs, and an ApiError shows a message. The phone, password and smsCode fields are filled by the
 * validators and then read by the request calls, so validation must run first.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.bean.User;
import com.zenvavik.apmanager.http.request.response.GetSmsCodeResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.Validator;
import com.zenvavik.apmanager.widget.SmsCountDownTimer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends ToolBarActivity {

    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_smsCode)
    EditText editSmsCode;
    @Bind(R.id.tvRestSend)
    TextView tvRestSend;
    @Bind(R.id.edit_passWord)
    EditText editPassWord;
    @Bind(R.id.btn_ok)
    Button btnOk;
    private Intent intent;
    private SmsCountDownTimer timer;

    /**
     * Hold the last trimmed form values; the validate methods write them and register and
     * requestSmsCode send them.
     */
    private String phone;
    private String password;
    private String smsCode;
    /**
     * Code type sent with every SMS code request, parsed from the launching intent in onCreate.
     */
    private int type;

    private void goToMainTabs() {
        Intent intent = new Intent(this, MainTabsActivity.class);
        intent.putExtra("skip_type", "skip_register");
        // NEW_TASK with CLEAR_TASK ends every activity in the current task, so back does not
        // return to the sign-up form.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast. For example, a
     * valid phone with an empty code reports only the code and never checks the password.
     */
    private boolean validateRegisterForm() {
        boolean isValid = false;
        smsCode = editSmsCode.getText().toString().trim();
        password = editPassWord.getText().toString().trim();
        phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
        } else if (!Validator.isPhone(phone)) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(smsCode)) {
            showToast("验证不能为空");
        } else if (!Validator.isVerifyCode(smsCode)) {
            showToast("验证码错误");
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
        } else if (!Validator.isPassword(password)) {
            showToast("密码格式不正确，6到20个字符");
        } else {
            isValid = true;
        }
        return isValid;
    }

    private boolean validatePhone() {
        boolean isValid = false;
        phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
        } else if (!Validator.isPhone(phone)) {
            showToast("请输入正确的手机号");
        } else {
            isValid = true;
        }
        return isValid;
    }


    private void requestSmsCode() {
        if (validatePhone()) {
            ApiService.create(this).getSmsCode(phone, type);
            // The dialog stays up until one of the event handlers below dismisses it.
            showProgressDialog("正在发送验证码");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        intent = getIntent();
        // parseInt throws NumberFormatException if the extra is missing or not a whole number, so
        // the caller must pass type as a numeric string.
        type = Integer.parseInt(intent.getStringExtra("type"));

    }

    @OnClick(R.id.btn_ok)
    void register() {
        if (validateRegisterForm()) {
            showProgressDialog("注册中");
            ApiService.create(this).registerAndLogin(phone, password, smsCode);
        }
    }

    @OnClick(R.id.tvRestSend)
    void sendCode() {
        requestSmsCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(User users) {
        dismissProgressDialog();
        goToMainTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetSmsCodeResponse response) {
        dismissProgressDialog();
        showToast("验证码已发送，请注意查收");
        // Cancelling the old countdown first keeps two timers from updating tvRestSend at once
        // when a code is requested again.
        if (null != timer) {
            timer.cancel();
        }
        // 60000 ms in total with 1000 ms ticks gives 60 ticks over one minute.
        timer = new SmsCountDownTimer(60000L, 1000L, tvRestSend);
        timer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError apiError) {
        dismissProgressDialog();
        showToast(ErrorMessages.getErrorMessage(apiError));
    }
}
