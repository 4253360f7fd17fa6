/*
 * Binds the ticket write-off screen into the target. The confirm button calls writeOffRewardTicket
 * through a debouncing listener, and five text views show the title, source, content, time
 * received and expiry. unbind clears all six fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

public class RewardTicketWriteOffActivity$$ViewBinder<T extends RewardTicketWriteOffActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The button is looked up first, so its listener is attached while view still refers to it;
    // the later lookups only fill fields.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'writeOffRewardTicket'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.writeOffRewardTicket();
        }
      });
    // Each remaining lookup throws if its id is missing from source, naming the field in the
    // message.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvFrom, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tvFrom, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvGetTime, "field 'tvGetTime'");
    target.tvGetTime = finder.castView(view, R.id.tvGetTime, "field 'tvGetTime'");
    view = finder.findRequiredView(source, R.id.tvExpiredDate, "field 'tvExpiredDate'");
    target.tvExpiredDate = finder.castView(view, R.id.tvExpiredDate, "field 'tvExpiredDate'");
  }

  @Override public void unbind(T target) {
    target.btnOk = null;
    target.tvTitle = null;
    target.tvFrom = null;
    target.tvContent = null;
    target.tvGetTime = null;
    target.tvExpiredDate = null;
  }
}
