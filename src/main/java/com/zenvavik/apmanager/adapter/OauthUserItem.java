/*
 * Pairs an OauthUser with a checked flag and a selected flag, both false when created, so list
 * code can track per-row state without changing the user object.
 */
package com.zenvavik.apmanager.adapter;

import com.zenvavik.apmanager.bean.OauthUser;

class OauthUserItem {
  final OauthUserAdapter adapter;
  private OauthUser user;
  private boolean checked, selected;

  public OauthUserItem(OauthUserAdapter adapter, OauthUser user) {
    this.adapter = adapter;
    checked = false;
    selected = false;
    this.user = user;
  }

  public OauthUser getUser() {
    return user;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isChecked() {
    return checked;
  }

}
