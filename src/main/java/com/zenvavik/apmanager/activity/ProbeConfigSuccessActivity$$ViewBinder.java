package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * No field holds these views; each is looked up only for its click listener.
 */
public class ProbeConfigSuccessActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.ProbeConfigSuccessActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_addMore, "method 'addMore'");
    view.setOnClickListener(
      new ProbeConfigSuccessAddMoreClickListener(this, target)
    );
    view = (View) finder.findRequiredView(source, R.id.btn_backToShop, "method 'backToShopActivity'");
    view.setOnClickListener(
      new ProbeConfigSuccessBackClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
  }
}
