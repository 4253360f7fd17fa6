/*
 * Attaches click listeners to the retry, probe and cancel buttons of the failure layout; each
 * listener is built from this binder and the target fragment.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class SmartConfigFailedFragment$$ViewBinder<T extends SmartConfigFailedFragment> implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// The string only names the bound member in the error raised when the id is missing from
		// the view.
		view = (View) finder.findRequiredView(source, R.id.btn_retry, "method 'retry'");
		view.setOnClickListener(new RetryClickListener(this, target));
		
		view = (View) finder.findRequiredView(source, R.id.btn_probe, "method 'probe'");
		view.setOnClickListener(new ProbeClickListener(this, target));
		
		view = (View) finder.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
		view.setOnClickListener(new CancelClickListener(this, target));
	}

	/**
	 * Nothing to clear: bind stores no views in fields and only sets listeners.
	 */
	@Override
	public void unbind(T target) {
	}

}
