/*
 * Debounced click handler for an authorised-user row's second function view: ButterKnife's
 * DebouncingOnClickListener filters rapid repeat taps and doClick calls the holder's onClickFun2.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OauthUserFun2ClickListener extends DebouncingOnClickListener {

	final OauthUserAdapter$OauthUserViewHolder$$ViewBinder binder;
	final OauthUserAdapter$OauthUserViewHolder holder;

	OauthUserFun2ClickListener(OauthUserAdapter$OauthUserViewHolder$$ViewBinder binder, OauthUserAdapter$OauthUserViewHolder holder) {
		this.binder = binder;
		this.holder = holder;
	}


	@Override
	public void doClick(View v) {
		holder.onClickFun2();
	}
}
