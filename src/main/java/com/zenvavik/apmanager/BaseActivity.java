/*
 * Every screen extends this class. It stays on the default event bus from start to destroy and
 * shows toasts through the shared helper.
 */
package com.zenvavik.apmanager;

import android.support.v7.app.AppCompatActivity;

import com.zenvavik.apmanager.util.ToastUtil;

/**
 * Base of every screen. Screens with @Subscribe methods are registered with the default bus from
 * onStart (after their own onCreate, which may have registered them already) until onDestroy.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        // The helper skips a second registration, so onStart running again when the screen returns
        // does not register twice.
        EventBusHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        // Registration outlives onStop, so a stopped screen further back still receives events
        // until it is destroyed.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }
}
