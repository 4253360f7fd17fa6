/*
 * Binds the push screen's view fields and click handlers onto a PushOldUserActivity. bind looks up
 * each view by id in source, casts it to the field's type and stores it on target. Three of the
 * views, the push button, the switch icon and the recharge button, also get debounced click
 * listeners that call activity methods. unbind nulls the same eleven fields so the activity stops
 * holding the views.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

public class PushOldUserActivity$$ViewBinder<T extends PushOldUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the missing field, so a layout without any of these ids fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.tvRemainBizCount, "field 'tvRemainBizCount'");
    target.tvRemainBizCount = finder.castView(view, R.id.tvRemainBizCount, "field 'tvRemainBizCount'");
    view = finder.findRequiredView(source, R.id.tvNeedBizCount, "field 'tvNeedBizCount'");
    target.tvNeedBizCount = finder.castView(view, R.id.tvNeedBizCount, "field 'tvNeedBizCount'");
    view = finder.findRequiredView(source, R.id.tvNoPushCount, "field 'tvNoPushCount'");
    target.tvNoPushCount = finder.castView(view, R.id.tvNoPushCount, "field 'tvNoPushCount'");
    // The description names both the field and the click method because this one view is stored in
    // btnPush and also receives the listener below, before the local view variable is reassigned.
    view = finder.findRequiredView(source, R.id.btnPush, "field 'btnPush' and method 'pushVoucherForOldUser'");
    target.btnPush = finder.castView(view, R.id.btnPush, "field 'btnPush'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
    // posted by the first click has run, so a quick double tap starts only one push request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pushVoucherForOldUser();
        }
      });
    view = finder.findRequiredView(source, R.id.ivSwitchPush, "field 'ivSwitchPush' and method 'showSwitch'");
    target.ivSwitchPush = finder.castView(view, R.id.ivSwitchPush, "field 'ivSwitchPush'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showSwitch();
        }
      });
    view = finder.findRequiredView(source, R.id.tvSmsMessage, "field 'tvSmsMessage'");
    target.tvSmsMessage = finder.castView(view, R.id.tvSmsMessage, "field 'tvSmsMessage'");
    view = finder.findRequiredView(source, R.id.tvUsedVoucherCount, "field 'tvUsedVoucherCount'");
    target.tvUsedVoucherCount = finder.castView(view, R.id.tvUsedVoucherCount, "field 'tvUsedVoucherCount'");
    view = finder.findRequiredView(source, R.id.tvDisplayEnoughMessage, "field 'tvDisplayEnoughMessage'");
    target.tvDisplayEnoughMessage = finder.castView(view, R.id.tvDisplayEnoughMessage, "field 'tvDisplayEnoughMessage'");
    view = finder.findRequiredView(source, R.id.btnSmsRecharge, "field 'btnSmsRecharge' and method 'gotoRechargeSmsActivity'");
    target.btnSmsRecharge = finder.castView(view, R.id.btnSmsRecharge, "field 'btnSmsRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoRechargeSmsActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.layoutPush, "field 'layoutPush'");
    target.layoutPush = finder.castView(view, R.id.layoutPush, "field 'layoutPush'");
    view = finder.findRequiredView(source, R.id.tvSmsCountMessage, "field 'tvSmsCountMessage'");
    target.tvSmsCountMessage = finder.castView(view, R.id.tvSmsCountMessage, "field 'tvSmsCountMessage'");
  }

  /**
   * Nulls exactly the eleven fields set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvRemainBizCount = null;
    target.tvNeedBizCount = null;
    target.tvNoPushCount = null;
    target.btnPush = null;
    target.ivSwitchPush = null;
    target.tvSmsMessage = null;
    target.tvUsedVoucherCount = null;
    target.tvDisplayEnoughMessage = null;
    target.btnSmsRecharge = null;
    target.layoutPush = null;
    target.tvSmsCountMessage = null;
  }
}
