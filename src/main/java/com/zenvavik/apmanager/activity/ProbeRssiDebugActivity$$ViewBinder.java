/*
 * Connects the RSSI debug screen's start and stop buttons, result list and WLAN hint label to the
 * activity's fields, and gives each button its own click listener. unbind clears all four fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

public class ProbeRssiDebugActivity$$ViewBinder<T extends ProbeRssiDebugActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description names startRssiTest as the handler for btnOk; the one for btnStop names
		// stopRssiTest.
		view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'startRssiTest'");
		target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
		view.setOnClickListener(new StartRssiTestClickListener(this, target));
		view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
		target.listView = finder.castView(view, R.id.listView, "field 'listView'");
		view = finder.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'stopRssiTest'");
		target.btnStop = finder.castView(view, R.id.btn_stop, "field 'btnStop'");
		view.setOnClickListener(new StopRssiTestClickListener(this, target));
		view = finder.findRequiredView(source, R.id.tv_wlanMode_hint, "field 'tvWlanModeHint'");
		target.tvWlanModeHint = finder.castView(view, R.id.tv_wlanMode_hint, "field 'tvWlanModeHint'");
	}

	@Override public void unbind(T target) {
		target.btnOk = null;
		target.listView = null;
		target.btnStop = null;
		target.tvWlanModeHint = null;
	}
}
