package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * Binds the fields; the time button also opens the time menu.
 */
public class VisitorStatHistoryActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.VisitorStatHistoryActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'showTime'");
    target.btnTime = view;
    view.setOnClickListener(
      new VisitorStatHistoryTimeClickListener(this, target)
    );
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.viewPagerTab = finder.castView(finder.findRequiredView(source, R.id.viewPagerTab, "field 'viewPagerTab'"), R.id.viewPagerTab, "field 'viewPagerTab'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.btnTime = null;
    target.tvTime = null;
    target.viewPagerTab = null;
    target.viewPager = null;
  }
}
