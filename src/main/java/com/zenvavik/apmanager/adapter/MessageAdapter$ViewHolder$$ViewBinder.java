/*
 * Binds a message row's summary text, date text and clickable container onto a
 * MessageAdapter$ViewHolder by resource id, and clears the three fields again on unbind.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'");
    target.tvSummary = finder.castView(view, R.id.tv_summary, "field 'tvSummary'");
    view = finder.findRequiredView(source, R.id.tv_datetime, "field 'tvDateTime'");
    target.tvDateTime = finder.castView(view, R.id.tv_datetime, "field 'tvDateTime'");
    view = finder.findRequiredView(source, R.id.layoutMessage, "field 'layoutMessage'");
    target.layoutMessage = finder.castView(view, R.id.layoutMessage, "field 'layoutMessage'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder no longer holds the row views, so bind must run again before they
    // are used.
    target.tvSummary = null;
    target.tvDateTime = null;
    target.layoutMessage = null;
  }
}
