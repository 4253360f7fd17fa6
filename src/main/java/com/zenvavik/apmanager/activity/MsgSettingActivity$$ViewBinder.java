/*
 * Binds MsgSettingActivity's views and clicks. The start and end time texts call selectTime, the
 * OK button calls setMsgSetting, and each of the three mode radio buttons calls selectMode with
 * the clicked view. It also gathers the three radio buttons and the four module checkboxes into
 * arrays, and their order fixes the indexes the activity reads. unbind clears the field
 * references.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class MsgSettingActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.MsgSettingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'selectTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    // selectTime takes no argument, so both time texts trigger the same picker call.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectTime();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'selectTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectTime();
        }
      });
    // The OK button gets no field, only its click handler.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'setMsgSetting'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setMsgSetting();
        }
      });
    view = finder.findRequiredView(source, R.id.rb_open, "method 'selectMode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // castParam casts the clicked view to RadioButton before passing it on; selectMode then
          // compares it by identity with the rbMode entries.
          target.selectMode(
            finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "selectMode", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rb_close, "method 'selectMode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectMode(
            finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "selectMode", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rb_time, "method 'selectMode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectMode(
            finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "selectMode", 0)
          );
        }
      });
    // Each radio button is looked up again here for the array. The order open, close, time makes
    // rbMode[0], [1] and [2] match receive modes 0, 1 and 2 in the activity.
    target.rbMode = Finder.arrayOf(
        finder.<RadioButton>findRequiredView(source, R.id.rb_open, "field 'rbMode'"), 
        finder.<RadioButton>findRequiredView(source, R.id.rb_close, "field 'rbMode'"), 
        finder.<RadioButton>findRequiredView(source, R.id.rb_time, "field 'rbMode'")
        );
    // This order is the digit order of the receiveModule string: business report, offline, system
    // notice, work order.
    target.cbModule = Finder.arrayOf(
        finder.<CheckBox>findRequiredView(source, R.id.cb_biz_report, "field 'cbModule'"), 
        finder.<CheckBox>findRequiredView(source, R.id.cb_off_line, "field 'cbModule'"), 
        finder.<CheckBox>findRequiredView(source, R.id.cb_system_notice, "field 'cbModule'"), 
        finder.<CheckBox>findRequiredView(source, R.id.cb_work_order, "field 'cbModule'")
        );
  }

  @Override public void unbind(T target) {
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rbMode = null;
    target.cbModule = null;
  }
}
