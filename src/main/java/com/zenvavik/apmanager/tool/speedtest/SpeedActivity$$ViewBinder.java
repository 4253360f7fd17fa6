/*
 * Binds the speed screen's views to fields of the activity by resource id, and clears them in
 * unbind. bind looks up each required view, casts it to the field's type, and wires the download
 * button to an ActivityClickListener so that its clicks reach onClick. unbind nulls the same six
 * fields so the activity no longer holds the views.
 */
package com.zenvavik.apmanager.tool.speedtest;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class SpeedActivity$$ViewBinder<T extends com.zenvavik.apmanager.tool.speedtest.SpeedActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // view keeps the found button so the click listener can be attached to it right after the cast
    // assignment.
    target.mDownloadbtn = finder.castView(view = finder.findRequiredView(source, R.id.download_main_all, "field 'mDownloadbtn' and method 'onClick'"), R.id.download_main_all, "field 'mDownloadbtn'");
    view.setOnClickListener(new ActivityClickListener(this, target));
    // findRequiredView throws, naming the field in the given text, when the id is missing from the
    // layout, so each id bound here must exist in it.
    target.downRatio = finder.castView(finder.findRequiredView(source, R.id.download_main_tvRatio, "field 'downRatio'"), R.id.download_main_tvRatio, "field 'downRatio'");
    target.downProgressBar = finder.castView(finder.findRequiredView(source, R.id.download_main_progressBarlist, "field 'downProgressBar'"), R.id.download_main_progressBarlist, "field 'downProgressBar'");
    target.mTvSpeedDownload = finder.castView(finder.findRequiredView(source, R.id.tv_speed_download, "field 'mTvSpeedDownload'"), R.id.tv_speed_download, "field 'mTvSpeedDownload'");
    target.mTvSpeedNow = finder.castView(finder.findRequiredView(source, R.id.tv_speed_now, "field 'mTvSpeedNow'"), R.id.tv_speed_now, "field 'mTvSpeedNow'");
    target.mTvSpeedUpload = finder.castView(finder.findRequiredView(source, R.id.tv_speed_upload, "field 'mTvSpeedUpload'"), R.id.tv_speed_upload, "field 'mTvSpeedUpload'");
  }

  @Override public void unbind(T target) {
    target.mDownloadbtn = null;
    target.downRatio = null;
    target.downProgressBar = null;
    target.mTvSpeedDownload = null;
    target.mTvSpeedNow = null;
    target.mTvSpeedUpload = null;
  }
}
