/*
 * Looks up twelve required views of the input layout, casts them into the fragment's fields and
 * sets click listeners on four of them: the OK button, the switch button and the two problem
 * links. unbind nulls those same twelve fields, so the fragment keeps no views after its view is
 * torn down.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.widget.AutoScrollView;

public class SmartConfigInputFragment$$ViewBinder<T extends SmartConfigInputFragment> 
	implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// A required lookup fails with the given description when the id is absent, so the layout
		// must contain every id bound here.
		view = (View) finder.findRequiredView(source, R.id.edit_ssid, "field 'editSsid'");
		target.editSsid = (EditText) finder.castView(view, R.id.edit_ssid, "field 'editSsid'");
		view = (View) finder.findRequiredView(source, R.id.layout_ssid, "field 'layoutSsid'");
		target.layoutSsid = (LinearLayout) finder.castView(view, R.id.layout_ssid, "field 'layoutSsid'");
		view = (View) finder.findRequiredView(source, R.id.edit_pass, "field 'editPass'");
		target.editPass = (EditText) finder.castView(view, R.id.edit_pass, "field 'editPass'");
		view = (View) finder.findRequiredView(source, R.id.layout_pass, "field 'layoutPass'");
		target.layoutPass = (LinearLayout) finder.castView(view, R.id.layout_pass, "field 'layoutPass'");
		view = (View) finder.findRequiredView(source, R.id.line3, "field 'line3'");
		// Stored without a cast because the field is a plain View.
		target.line3 = view;
		// This view is both stored and given a listener, so one lookup serves the field and the
		// click handler.
		view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'startConfig'");
		target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
		view.setOnClickListener(new StartConfigClickListener(this, target));
		view = (View) finder.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'gotoWifiSettings'");
		target.btnSwitch = (TextView) finder.castView(view, R.id.btn_switch, "field 'btnSwitch'");
		view.setOnClickListener(new WifiSettingsClickListener(this, target));
		// The field and the id both use the spelling eidt, and they must stay in step with each
		// other.
		view = (View) finder.findRequiredView(source, R.id.eidt_serial, "field 'eidtSerial'");
		target.eidtSerial = (EditText) finder.castView(view, R.id.eidt_serial, "field 'eidtSerial'");
		view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
		target.scrollView = (AutoScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
		view = (View) finder.findRequiredView(source, R.id.tv_problem1, "field 'tvProblem1' and method 'showProblem1'");
		target.tvProblem1 = (TextView) finder.castView(view, R.id.tv_problem1, "field 'tvProblem1'");
		view.setOnClickListener(new Problem1ClickListener(this, target));
		view = (View) finder.findRequiredView(source, R.id.tv_problem2, "field 'tvProblem2' and method 'showProblem2'");
		target.tvProblem2 = (TextView) finder.castView(view, R.id.tv_problem2, "field 'tvProblem2'");
		view.setOnClickListener(new Problem2ClickListener(this, target));
		view = (View) finder.findRequiredView(source, R.id.layout_serial, "field 'layoutSerial'");
		target.layoutSerial = (LinearLayout) finder.castView(view, R.id.layout_serial, "field 'layoutSerial'");
	}

	@Override
	public void unbind(T target) {
		// Clearing every field lets the old view hierarchy be freed once the fragment's view is
		// destroyed; a field added to bind must also be cleared here.
		target.editSsid = null;
		target.layoutSsid = null;
		target.editPass = null;
		target.layoutPass = null;
		target.line3 = null;
		target.btnOk = null;
		target.btnSwitch = null;
		target.eidtSerial = null;
		target.scrollView = null;
		target.tvProblem1 = null;
		target.tvProblem2 = null;
		target.layoutSerial = null;
	}

}
