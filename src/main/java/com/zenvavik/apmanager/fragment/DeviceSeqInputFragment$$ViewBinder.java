/*
 * Binds the serial number field, the next button and the help text into DeviceSeqInputFragment.
 * The button is wired to doCheckDeviceSeq and the text to gotoHelpActivity, each through a
 * debouncing listener so rapid repeated taps collapse into one call. unbind nulls all three
 * fields.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

public class DeviceSeqInputFragment$$ViewBinder<T extends DeviceSeqInputFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_deviceSeq, "field 'editDeviceSeq'");
    target.editDeviceSeq = finder.castView(view, R.id.edit_deviceSeq, "field 'editDeviceSeq'");
    // The same local view is reused for every lookup, so each listener is attached right after its
    // own findRequiredView and before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'doCheckDeviceSeq'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.doCheckDeviceSeq();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'gotoHelpActivity'");
    target.tvProblem = finder.castView(view, R.id.tv_problem, "field 'tvProblem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.gotoHelpActivity();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editDeviceSeq = null;
    target.btnNext = null;
    target.tvProblem = null;
  }
}
