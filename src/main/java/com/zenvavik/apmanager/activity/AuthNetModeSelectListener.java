/*
 * Applies an auth-mode menu choice to AuthNetActivity: it shows the mode name, stores the list
 * position as authType, then refreshes the auth view from it.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.menu.AuthSelectListener;

class AuthNetModeSelectListener implements AuthSelectListener {
  final AuthNetActivity activity;

  AuthNetModeSelectListener(AuthNetActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemSelected(int position, String mode) {
    activity.tvAuthMode.setText(mode);
    activity.authType = position;
    activity.updateAuthView();
  }
}
