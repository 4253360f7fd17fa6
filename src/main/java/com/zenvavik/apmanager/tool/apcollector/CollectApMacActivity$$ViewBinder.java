/*
 * Wires CollectApMacActivity's views: bind() looks up each required view in the source, casts it
 * into the target's field and gives the button a StartCollectClickListener, while unbind() nulls
 * the three fields so the activity no longer holds the views.
 */
package com.zenvavik.apmanager.tool.apcollector;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class CollectApMacActivity$$ViewBinder<T extends CollectApMacActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mac, "field 'tvMac'");
      target.tvMac = finder.castView(view, R.id.tv_mac, "field 'tvMac'");
    // The description names both the field and the startCollect method, so a missing btn_ok is
    // reported against both.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'startCollect'");
      target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // The listener goes on the found view itself, which is the same object just stored in btnOk.
    view.setOnClickListener(
          new StartCollectClickListener(this, target));
      target.layoutProgress = finder.castView(finder.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'"), R.id.layout_progress, "field 'layoutProgress'");
  }

  @Override public void unbind(T target) {
      target.tvMac = null;
      target.btnOk = null;
      target.layoutProgress = null;
  }
}
