/*
 * Login screen: doLogin checks the two inputs and sends the login request. Its outcome comes back
 * as a LoginResponse or ApiError event handled on the main thread. The user name field starts with
 * the last saved name. Success either returns RESULT_OK to the caller or opens the main tabs.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.http.client.ApiConfig;
import com.zenvavik.apmanager.http.request.response.LoginResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录：用户名和密码登录，也可进入注册、找回密码和服务器环境选择
 */
public class LoginActivity extends ToolBarActivity {

    @Bind(R.id.edit_userName)
    EditText editUserName;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Hides the toolbar's up arrow on this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        editUserName.setText(UserHolder.getLastUserName(this));
    }

    void doLogin() {
        String userName = editUserName.getText().toString().trim();
        // Both inputs are trimmed, so leading or trailing spaces in a password are not sent.
        String password = editPassword.getText().toString().trim();
        // The user name is checked first, and only one message is shown per tap.
        if (TextUtils.isEmpty(userName)) {
            showToast("用户名不能为空");
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
        } else {
            // The dialog stays until one of the two event handlers dismisses it.
            showProgressDialog("登录中");
            ApiService.create(this).login(userName, password);
        }
    }

    void gotoResetPwdActivity() {
        startActivity(new Intent(this, GetSMSCodeActivity.class));
    }

    void gotoRegisterActivity() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, "服务器").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Returns true without calling super, so this is the only item added here and the menu is
        // shown.
        return true;
    }

    /**
     * The list index is one above the environment: 默认 is -1, 正式环境 0, 测试环境n is n.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            new MaterialDialog.Builder(this).title("服务器环境")
                    .items("默认", "正式环境", "测试环境1", "测试环境2", "测试环境3")
                    .itemsCallbackSingleChoice(ApiConfig.getApiEnv() + 1, new LoginItemSelectListener(this))
                    .positiveText("确定").show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Started for a result by the splash, which then opens the main tabs; otherwise (after a
     * logout) this screen opens them itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginResponse response) {
        dismissProgressDialog();
        if (getCallingActivity() == null) {
            Intent intent = new Intent(this, MainTabsActivity.class);
            intent.putExtra("skip_type", "skip_create");
            startActivity(intent);
        } else {
            setResult(RESULT_OK);
        }
        // This screen closes in both branches.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        // Only the dialog is dismissed; the fields keep their text for another try.
        dismissProgressDialog();
        showToast(ErrorMessages.getErrorMessage(error));
    }
}
