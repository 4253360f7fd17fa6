/*
 * Connects the probe work-mode settings screen to its layout: bind looks up each view by resource
 * id, casts it into the matching field of the target activity, and attaches click listeners to the
 * two mode rows. unbind sets the same eleven fields back to null.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

public class ProbeModeSettingActivity$$ViewBinder<T extends ProbeModeSettingActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup passes a description string that names the field, and for the rows also
	 * switchMode, so a failed lookup or cast can say which binding was at fault.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_hook_stat, "field 'ivHookStat'");
		target.ivHookStat = finder.castView(view, R.id.iv_hook_stat, "field 'ivHookStat'");
		// layoutStat and layoutLake are the only clickable bindings. Each gets its own listener
		// object, built from this binder and the target.
		view = finder.findRequiredView(source, R.id.layout_stat, "field 'layoutStat' and method 'switchMode'");
		target.layoutStat = finder.castView(view, R.id.layout_stat, "field 'layoutStat'");
		view.setOnClickListener(new ProbeModeSwitchClickListener(this, target));
		view = finder.findRequiredView(source, R.id.iv_hook_lake, "field 'ivHookLake'");
		target.ivHookLake = finder.castView(view, R.id.iv_hook_lake, "field 'ivHookLake'");
		view = finder.findRequiredView(source, R.id.layout_lake, "field 'layoutLake' and method 'switchMode'");
		target.layoutLake = finder.castView(view, R.id.layout_lake, "field 'layoutLake'");
		view.setOnClickListener(new SwitchModeClickListener(this, target));
		// The seek bar and the six labels below it only receive references here. Their values and
		// colours are set later by the activity.
		view = finder.findRequiredView(source, R.id.seek_rssi, "field 'seekRssi'");
		target.seekRssi = finder.castView(view, R.id.seek_rssi, "field 'seekRssi'");
		view = finder.findRequiredView(source, R.id.tv_50, "field 'tv50'");
		target.tv50 = finder.castView(view, R.id.tv_50, "field 'tv50'");
		view = finder.findRequiredView(source, R.id.tv_60, "field 'tv60'");
		target.tv60 = finder.castView(view, R.id.tv_60, "field 'tv60'");
		view = finder.findRequiredView(source, R.id.tv_70, "field 'tv70'");
		target.tv70 = finder.castView(view, R.id.tv_70, "field 'tv70'");
		view = finder.findRequiredView(source, R.id.tv_80, "field 'tv80'");
		target.tv80 = finder.castView(view, R.id.tv_80, "field 'tv80'");
		view = finder.findRequiredView(source, R.id.tv_90, "field 'tv90'");
		target.tv90 = finder.castView(view, R.id.tv_90, "field 'tv90'");
		view = finder.findRequiredView(source, R.id.tv_100, "field 'tv100'");
		target.tv100 = finder.castView(view, R.id.tv_100, "field 'tv100'");
	}

	/**
	 * Clears exactly the fields that bind filled, so the activity holds no views after unbinding.
	 */
	@Override public void unbind(T target) {
		target.ivHookStat = null;
		target.layoutStat = null;
		target.ivHookLake = null;
		target.layoutLake = null;
		target.seekRssi = null;
		target.tv50 = null;
		target.tv60 = null;
		target.tv70 = null;
		target.tv80 = null;
		target.tv90 = null;
		target.tv100 = null;
	}
}
