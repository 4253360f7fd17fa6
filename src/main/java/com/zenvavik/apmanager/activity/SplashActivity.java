/*
 * Starts app initialization and waits for its InitializeResult event on the main thread. It then
 * routes to the intro, to the main tabs, or to login. Login is started for a result and the splash
 * stays open, so a successful login leads on to the main tabs and any other outcome closes the
 * splash.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.BaseActivity;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.service.impl.InitializeApp.InitializeResult;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.util.AppPrefs;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started again on top of an existing task: just finish
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0 && !isTaskRoot()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        ApiService.create(this).initializeApp();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InitializeResult result) {
        if (AppPrefs.isAppIntro(this)) {
            gotoAppIntro();
        } else {
            routeByLoginState();
        }
    }

    /**
     * A saved user whose login is no longer valid gets a toast before the login screen is shown.
     * With no saved user at all, the login screen is opened directly.
     */
    private void routeByLoginState() {
        if (UserHolder.hasSavedUser(getApplicationContext())) {
            if (UserHolder.isLoggedIn()) {
                gotoMainTabs();
            } else {
                showToast("登录状态已失效，请重新登录");
                gotoLogin();
            }
        } else {
            gotoLogin();
        }
    }

    private void gotoAppIntro() {
        Intent intent = new Intent(this, AppIntroActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * The splash is not finished here, because it has to stay alive to receive the login result in
     * onActivityResult. Request code 1 matches the check there.
     */
    private void gotoLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 1);
        overridePendingTransition(0, 0);
    }

    private void gotoMainTabs() {
        Intent intent = new Intent(this, MainTabsActivity.class);
        intent.putExtra("skip_type", "skip_create");
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Anything other than an OK result for request 1 closes the splash, for example when the
        // user backs out of login.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            gotoMainTabs();
        } else {
            finish();
        }
    }
}
