package com.zenvavik.apmanager.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butterknife's DebouncingOnClickListener calls doClick for a click it lets through, and this
 * class passes that click straight to holder.onClickFun3().
 */
class OauthUserClickListener extends DebouncingOnClickListener {
  final OauthUserAdapter$OauthUserViewHolder$$ViewBinder binder;
  final OauthUserAdapter$OauthUserViewHolder holder;

  OauthUserClickListener(OauthUserAdapter$OauthUserViewHolder$$ViewBinder binder,
      OauthUserAdapter$OauthUserViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClickFun3();
  }
}
