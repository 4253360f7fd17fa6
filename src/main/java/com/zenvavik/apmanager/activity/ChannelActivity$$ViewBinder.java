/*
 * Binds the chart and the 5G button, and puts a checked-change listener on each band button,
 * giving each the binder, the target and the finder. The 2.4G button is reached only through its
 * listener, so no field holds it and unbind clears just the chart and rb5g.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

/**
 * ButterKnife binder for ChannelActivity: the chart, and the 2.4G and 5G buttons whose checked
 * changes go to onCheckChaned.
 */
public class ChannelActivity$$ViewBinder<T extends ChannelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.lineChart, "field 'lineChart'");
    // Both buttons report to onCheckChaned, which redraws only for the button that became checked.
    view = finder.findRequiredView(source, R.id.rb_24g, "method 'onCheckChaned'");
    ((CompoundButton) view).setOnCheckedChangeListener(new ChannelRadioCheckListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.rb_5g, "field 'rb5g' and method 'onCheckChaned'");
    target.rb5g = finder.castView(view, R.id.rb_5g, "field 'rb5g'");
    ((CompoundButton) view).setOnCheckedChangeListener(new ChannelRadioCheckListenerAlt(this, target, finder));
  }

  @Override public void unbind(T target) {
    target.lineChart = null;
    target.rb5g = null;
  }
}
