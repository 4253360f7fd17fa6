/*
 * Lets a user set a new password with an SMS code. doRestPwd reads the form, validateResetForm
 * checks it, and resetPassword sends it through ApiService together with the login name from the
 * launching intent. A ResetPwdResponse event closes the screen after a success toast, and an
 * ApiError event shows the mapped error text.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.http.request.response.ResetPwdResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetPwdActivity extends ToolBarActivity {

    @Bind(R.id.edit_smsCode)
    EditText editSmsCode;
    @Bind(R.id.edit_newPwd)
    EditText editNewPwd;
    @Bind(R.id.edit_newPwdAgain)
    EditText editNewPwdAgain;
    @Bind(R.id.btn_ok)
    Button btnOk;
    /**
     * Taken from the login_name extra; if it is absent, every submit stops at the first check.
     */
    private String loginName;

    /**
     * Reports only the first failing rule. For example, newPwd "abc123" with newPwdAgain "abc124"
     * passes the empty checks and fails on equals. Unlike the sign-up form, it does not check the
     * password format.
     */
    private boolean validateResetForm(String loginName, String smsCode, String newPwd, String newPwdAgain) {
        if (TextUtils.isEmpty(loginName)) {
            showToast("参数出错");
        } else if (TextUtils.isEmpty(smsCode)) {
            showToast("验证码不能为空");
        } else if (TextUtils.isEmpty(newPwd)) {
            showToast("密码不能为空");
        } else if (!newPwd.equals(newPwdAgain)) {
            showToast("两次密码输入不一致");
        } else {
            return true;
        }
        return false;
    }

    private void resetPassword(String loginName, String smsCode, String newPwd, String newPwdAgin) {
        if (validateResetForm(loginName, smsCode, newPwd, newPwdAgin))
            ApiService.create(this).resetPwd(loginName, smsCode, newPwd, 0);
    }

    @OnClick(R.id.btn_ok)
    void doRestPwd() {
        // Both passwords are trimmed before comparison, so entries that differ only by surrounding
        // spaces count as equal.
        String smsCode = editSmsCode.getText().toString().trim();
        String newPwd = editNewPwd.getText().toString().trim();
        String newPwdAgain = editNewPwdAgain.getText().toString().trim();
        resetPassword(loginName, smsCode, newPwd, newPwdAgain);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        loginName = getIntent().getStringExtra("login_name");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResetPwdResponse response) {
        dismissProgressDialog();
        showToast("重置密码成功");
        // finish returns to whichever screen started this one.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError apiError) {
        dismissProgressDialog();
        showToast(ErrorMessages.getErrorMessage(apiError));
    }
}
