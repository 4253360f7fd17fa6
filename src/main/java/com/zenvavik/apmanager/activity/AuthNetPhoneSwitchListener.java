/*
 * Keeps phone verification on when AuthNetActivity has no other auth method, and otherwise
 * forwards the new switch state to switchPhoneAuth.
 */
package com.zenvavik.apmanager.activity;

import android.widget.CompoundButton;

class AuthNetPhoneSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final AuthNetActivity activity;

  AuthNetPhoneSwitchListener(AuthNetActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
    //如果没有其他认证方式，必须开启手机验证
    if (activity.noOtherAuth && !isChecked) {
      activity.showToast("没有其他认证方式时\n必须开启手机验证");
      // Setting the switch back to checked undoes the user's change, so the only remaining method
      // is never turned off.
      activity.ivPhoneSwitch.setChecked(true);
    } else {
      activity.switchPhoneAuth(isChecked);
    }
  }
}
