/*
 * Debounced click handler for AuthNetActivity that opens the auth list; the
 * DebouncingOnClickListener base ignores rapid repeat clicks before they reach doClick.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthNetShowListClickListener extends DebouncingOnClickListener {
  final AuthNetActivity$$ViewBinder binder;
  final AuthNetActivity activity;

  AuthNetShowListClickListener(AuthNetActivity$$ViewBinder binder, AuthNetActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.showAuthList();
  }
}
