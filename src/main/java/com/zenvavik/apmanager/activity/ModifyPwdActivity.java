/*
 * Lets the user change the password. doModifyPwd reads the three inputs, and submitModifyPwd
 * validates them, encrypts the old and new values into a reused request object and sends it. A
 * loading indicator stays up until one of two event-bus handlers receives the success response or
 * an ApiError. On success the user is saved and the screen closes; on error a message is shown and
 * the screen stays open for another try.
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
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.http.request.param.ModifyPwdParam;
import com.zenvavik.apmanager.http.request.response.ModifyPwdResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.Encrypter;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyPwdActivity extends StateViewActivity {

    @Bind(R.id.edit_oldPwd)
    EditText editOldPwd;
    @Bind(R.id.edit_newPwd)
    EditText editNewPwd;
    @Bind(R.id.edit_newPwdAgain)
    EditText editNewPwdAgain;
    @Bind(R.id.btn_ok)
    Button btnOk;

    /**
     * Created once per activity and reused; each submit overwrites both password fields.
     */
    ModifyPwdParam pwdParam;

    public ModifyPwdActivity() {
        pwdParam = new ModifyPwdParam();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
    }

    @OnClick(R.id.btn_ok)
    void doModifyPwd() {
        // Trimming means surrounding spaces are neither validated nor sent.
        String oldPwd = editOldPwd.getText().toString().trim();
        String newPwd = editNewPwd.getText().toString().trim();
        String newPwdTwo = editNewPwdAgain.getText().toString().trim();
        submitModifyPwd(oldPwd, newPwd, newPwdTwo);
    }

    private void submitModifyPwd(String oldPwd, String newPwd, String newPwdTwo) {
        // Checks run in order and stop at the first failure with a toast. The request is sent only
        // when all three inputs are filled and the two new ones match exactly.
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("原密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showToast("新密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwdTwo)) {
            showToast("请再次输入新密码");
            return;
        }
        if (!newPwd.equals(newPwdTwo)) {
            showToast("两次密码输入不一致");
            return;
        }
        // The match check above compares plain text; only the encrypted values leave this method.
        String pwd = Encrypter.encrypt(newPwd);
        pwdParam.oldPwd = Encrypter.encrypt(oldPwd);
        pwdParam.newPwd = pwd;
        ApiService.create(this).modifyPwd(pwdParam);
        showLoading("提交中");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModifyPwdResponse response) {
        hideLoading();
        showToast("修改成功");
        UserHolder.saveUser(getApplicationContext());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        hideLoading();
        showToast(ErrorMessages.getErrorMessage(error));
    }
}
