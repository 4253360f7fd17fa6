/*
 * Positive-button callback of a MineFragment dialog. It clears the stored user through the
 * application context, removes sticky EventBus events, and then opens LoginActivity from the
 * fragment's activity.
 */
package com.zenvavik.apmanager.fragment;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

class LogoutDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final MineFragment fragment;

    LogoutDialogCallback(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        UserHolder.logout(this.fragment.getActivity().getApplicationContext());
        // Sticky events stay cached in the bus and are handed to later subscribers, so removing
        // them keeps events posted before logout from reaching screens opened after it.
        EventBus.getDefault().removeAllStickyEvents();
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginActivity.class));
    }
}
