/*
 * Edits a shop's network authentication mode. The current setting comes from the intent or, if
 * absent, from getAuth, whose result arrives on the bus. bindAuth turns it into the mode label,
 * the phone switch and the phone row's visibility. Saving sends setAuth with the shop's merchant
 * id and authType; success posts ReportHeader and closes, and any ApiError clears both the loading
 * state and the dialog before showing a toast.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.event.ReportHeader;
import com.zenvavik.apmanager.http.request.response.GetAuthNetResponse;
import com.zenvavik.apmanager.http.request.response.SetAuthResponse;
import com.zenvavik.apmanager.menu.AuthMenu;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺上网认证方式：免认证、一键上网或账号认证（可开关手机验证），保存后店铺详情刷新。
 * Extras: the Shop and the GetAuthNetResponse.Result as ShopDetailActivity passes them; without
 * the result it is fetched.
 */
public class AuthNetActivity extends StateViewActivity {

    /**
     * Indexed by authType 0, 1 and 2. Type 2 is the one that shows the phone switch row.
     */
    private static final String[] AUTH_NAMES = {"免认证", "一键上网", "账号登录"};

    @Bind(R.id.tv_auth_mode) TextView tvAuthMode;
    @Bind(R.id.layout_phone_auth) LinearLayout layoutPhoneAuth;
    @Bind(R.id.switch_phone) CompoundButton ivPhoneSwitch;

    /**
     * Index into AUTH_NAMES. The mode menu starts from it, and save sends it.
     */
    int authType;
    /** 账号认证中除手机验证外没有开启其他方式 */
    boolean noOtherAuth;
    /**
     * Read from the intent extra keyed by the class's simple name. getAuth and setAuth dereference
     * it, so it must be present.
     */
    private Shop shop;

    @OnClick(R.id.layout_auth_mode)
    void showAuthList() {
        // The menu receives the current type. A choice comes back through
        // AuthNetModeSelectListener, which holds this activity.
        AuthMenu menu = new AuthMenu(this, authType);
        menu.setOnAuthSelectListener(new AuthNetModeSelectListener(this));
        menu.show2();
    }

    void updateAuthView() {
        // Only type 2 shows the phone row. Other types use GONE, so the row takes no space.
        layoutPhoneAuth.setVisibility(authType == 2 ? View.VISIBLE : View.GONE);
    }

    /** 保存只提交认证类型（ApiService.setAuth），手机验证开关不随之保存 */
    void switchPhoneAuth(boolean on) {
    }

    private void bindAuth(GetAuthNetResponse.Result result) {
        authType = result.getAuthType();
        // 账号认证的方式，两位一组，如"01"为开启手机验证、"00"为关闭
        String accountAuth = result.getAccountAuth();
        // A type outside 0 to 2 leaves the label unchanged instead of indexing past the array.
        if (authType >= 0 && authType < AUTH_NAMES.length) {
            tvAuthMode.setText(AUTH_NAMES[authType]);
        }
        noOtherAuth = true;
        // Only full pairs are walked, so a trailing odd character is ignored. An empty string
        // leaves noOtherAuth true.
        for (int i = 0; i + 2 <= accountAuth.length(); i += 2) {
            // A pair counts as another method when its first character is not '0' and its second
            // is '1'. For example, "0110" yields "01" and "10", so noOtherAuth stays true; "0111"
            // sets it false.
            if (accountAuth.charAt(i) != '0' && accountAuth.charAt(i + 1) == '1') {
                noOtherAuth = false;
            }
        }
        // The switch is on when "01" appears anywhere in the string, as in "0100". Setting it
        // fires the switch listener if the state changes.
        ivPhoneSwitch.setChecked(accountAuth.contains("01"));
        updateAuthView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_net);
        shop = (Shop) getIntent().getSerializableExtra(Shop.class.getSimpleName());
        GetAuthNetResponse.Result result = (GetAuthNetResponse.Result) getIntent()
                .getSerializableExtra(GetAuthNetResponse.Result.class.getSimpleName());
        if (result != null) {
            bindAuth(result);
        } else {
            // The content stays covered until the result or an ApiError arrives on the bus.
            showLoading("加载中");
            ApiService.create(this).getAuth(shop.getMerchantId());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is what onOptionsItemSelected matches in order to save.
        menu.add(0, 1, 0, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            showProgressDialog("正在保存");
            // Only the type is sent. The dialog stays up until SetAuthResponse or ApiError
            // arrives.
            ApiService.create(this).setAuth(shop.getMerchantId(), authType);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetAuthNetResponse.Result result) {
        // Subscribers run on the main thread, so views can be updated directly.
        hideLoading();
        bindAuth(result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetAuthResponse response) {
        dismissProgressDialog();
        // The screen closes only on success; a failed save leaves it open for another try.
        showToast("保存成功");
        EventBus.getDefault().post(new ReportHeader());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        // One handler serves both the fetch and the save, so it clears both the state view and the
        // dialog. Dismissing with no dialog shown does nothing.
        hideLoading();
        dismissProgressDialog();
        showToast(ErrorMessages.getErrorMessage(error));
    }
}
