/*
 * Connects VoucherPushRuleActivity to its layout: bind looks up twelve views by resource id,
 * stores each in the matching activity field, and attaches click or checked-change listeners that
 * forward to the activity's handler methods, while unbind clears the same twelve fields. The
 * finder searches the given source and uses the description string in its error if a required view
 * is missing, so bind needs the layout to be inflated into source already.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

public class VoucherPushRuleActivity$$ViewBinder<T extends VoucherPushRuleActivity> implements ViewBinder<T> {
  /**
   * The single local view is reused: each lookup result is cast into its field and, for views with
   * handlers, receives its listener before the next lookup overwrites view.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPushTime, "field 'tvPushTime'");
    target.tvPushTime = finder.castView(view, R.id.tvPushTime, "field 'tvPushTime'");
    // The description names both the field and the handler, so a missing view reports what
    // depended on it.
    view = finder.findRequiredView(source, R.id.layoutPushTime, "field 'layoutPushTime' and method 'showPushTime'");
    target.layoutPushTime = finder.castView(view, R.id.layoutPushTime, "field 'layoutPushTime'");
    // DebouncingOnClickListener suppresses a click that arrives before the previous one has been
    // handled, so a quick double tap normally opens the time picker once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showPushTime();
        }
      });
    // Radio buttons get checked-change listeners instead of clicks; p1 is the new checked state
    // and is passed on both checking and unchecking, so the activity handler has to ignore false.
    view = finder.findRequiredView(source, R.id.rbApp, "field 'rbApp' and method 'rbApp'");
    target.rbApp = finder.castView(view, R.id.rbApp, "field 'rbApp'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0, boolean p1
        ) {
          target.rbApp(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rbSms, "field 'rbSms' and method 'rbSms'");
    target.rbSms = finder.castView(view, R.id.rbSms, "field 'rbSms'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0, boolean p1
        ) {
          target.rbSms(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rbSmart, "field 'rbSmart' and method 'rbSmart'");
    target.rbSmart = finder.castView(view, R.id.rbSmart, "field 'rbSmart'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0, boolean p1
        ) {
          target.rbSmart(p1);
        }
      });
    // tvPush is a text view used as a button; its click opens the push explanation dialog through
    // gotoPushRule.
    view = finder.findRequiredView(source, R.id.tvPush, "field 'tvPush' and method 'gotoPushRule'");
    target.tvPush = finder.castView(view, R.id.tvPush, "field 'tvPush'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoPushRule();
        }
      });
    view = finder.findRequiredView(source, R.id.ivSwitchNearBy, "field 'ivSwitchNearBy' and method 'switchNearBy'");
    target.ivSwitchNearBy = finder.castView(view, R.id.ivSwitchNearBy, "field 'ivSwitchNearBy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.switchNearBy();
        }
      });
    view = finder.findRequiredView(source, R.id.ivSwitchOldUser, "field 'ivSwitchOldUser' and method 'switchOldUser'");
    target.ivSwitchOldUser = finder.castView(view, R.id.ivSwitchOldUser, "field 'ivSwitchOldUser'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.switchOldUser();
        }
      });
    // These views are only stored; the activity changes their visibility or text itself, so they
    // need no listener.
    view = finder.findRequiredView(source, R.id.layoutPushOldUser, "field 'layoutPushOldUser'");
    target.layoutPushOldUser = finder.castView(view, R.id.layoutPushOldUser, "field 'layoutPushOldUser'");
    view = finder.findRequiredView(source, R.id.tvShowPushMessage, "field 'tvShowPushMessage'");
    target.tvShowPushMessage = finder.castView(view, R.id.tvShowPushMessage, "field 'tvShowPushMessage'");
    view = finder.findRequiredView(source, R.id.tvProbeDisplay, "field 'tvProbeDisplay'");
    target.tvProbeDisplay = finder.castView(view, R.id.tvProbeDisplay, "field 'tvProbeDisplay'");
    view = finder.findRequiredView(source, R.id.layoutProbe, "field 'layoutProbe' and method 'selectProbe'");
    target.layoutProbe = finder.castView(view, R.id.layoutProbe, "field 'layoutProbe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectProbe();
        }
      });
  }

  /**
   * Clears only the field references; the listeners attached in bind are not removed here and
   * still hold target.
   */
  @Override public void unbind(T target) {
    target.tvPushTime = null;
    target.layoutPushTime = null;
    target.rbApp = null;
    target.rbSms = null;
    target.rbSmart = null;
    target.tvPush = null;
    target.ivSwitchNearBy = null;
    target.ivSwitchOldUser = null;
    target.layoutPushOldUser = null;
    target.tvShowPushMessage = null;
    target.tvProbeDisplay = null;
    target.layoutProbe = null;
  }
}
