package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * Binds the seek bars and their labels; each restore button is looked up only for its listener.
 */
public class ProbeDetectSettingsActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.ProbeDetectSettingsActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    target.seekRange = finder.castView(finder.findRequiredView(source, R.id.seek_range, "field 'seekRange'"), R.id.seek_range, "field 'seekRange'");
    target.tvRange = finder.castView(finder.findRequiredView(source, R.id.tv_range, "field 'tvRange'"), R.id.tv_range, "field 'tvRange'");
    target.layout5g = finder.castView(finder.findRequiredView(source, R.id.layout_5g, "field 'layout5g'"), R.id.layout_5g, "field 'layout5g'");
    target.seek5gRange = finder.castView(finder.findRequiredView(source, R.id.seek_5g_range, "field 'seek5gRange'"), R.id.seek_5g_range, "field 'seek5gRange'");
    target.tv5gRange = finder.castView(finder.findRequiredView(source, R.id.tv_5g_range, "field 'tv5gRange'"), R.id.tv_5g_range, "field 'tv5gRange'");
    target.seekLoop = finder.castView(finder.findRequiredView(source, R.id.seek_loop, "field 'seekLoop'"), R.id.seek_loop, "field 'seekLoop'");
    target.tvLoop = finder.castView(finder.findRequiredView(source, R.id.tv_loop, "field 'tvLoop'"), R.id.tv_loop, "field 'tvLoop'");
    target.seekLeave = finder.castView(finder.findRequiredView(source, R.id.seek_leave, "field 'seekLeave'"), R.id.seek_leave, "field 'seekLeave'");
    target.tvLeave = finder.castView(finder.findRequiredView(source, R.id.tv_leave, "field 'tvLeave'"), R.id.tv_leave, "field 'tvLeave'");
    view = (View) finder.findRequiredView(source, R.id.btn_restore_range, "method 'restoreRange'");
    view.setOnClickListener(
      new ProbeDetectRestoreRangeClickListener(this, target)
    );
    view = (View) finder.findRequiredView(source, R.id.btn_restore_5g_range, "method 'restore5gRange'");
    view.setOnClickListener(
      new ProbeDetectRestore5gRangeClickListener(this, target)
    );
    view = (View) finder.findRequiredView(source, R.id.btn_restore_loop, "method 'restoreLoop'");
    view.setOnClickListener(
      new ProbeDetectRestoreLoopClickListener(this, target)
    );
    view = (View) finder.findRequiredView(source, R.id.btn_restore_leave, "method 'restoreLeave'");
    view.setOnClickListener(
      new ProbeDetectRestoreLeaveClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.seekRange = null;
    target.tvRange = null;
    target.layout5g = null;
    target.seek5gRange = null;
    target.tv5gRange = null;
    target.seekLoop = null;
    target.tvLoop = null;
    target.seekLeave = null;
    target.tvLeave = null;
  }
}
