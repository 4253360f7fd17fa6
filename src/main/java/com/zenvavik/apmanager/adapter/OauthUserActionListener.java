/*
 * Callbacks an OAuth user list reports when a user is selected, edited or removed.
 */
package com.zenvavik.apmanager.adapter;

import com.zenvavik.apmanager.bean.OauthUser;

public interface OauthUserActionListener {

  void onUserSelected(OauthUser user);

  void onUserEdited(OauthUser user);

  void onUserRemoved(OauthUser user);
}
