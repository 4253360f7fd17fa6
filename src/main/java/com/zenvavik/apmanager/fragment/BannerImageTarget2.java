/*
 * Receives a second Glide bitmap load for BannerFragment and stores a successful result in
 * bigBitmap. It shares the bannerState counter with BannerImageTarget1, so each finished load of
 * either target adds one before showBanner runs.
 */
package com.zenvavik.apmanager.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenvavik.apmanager.util.AppLog;

class BannerImageTarget2 extends SimpleTarget<Bitmap> {
  final BannerFragment fragment;

  BannerImageTarget2(BannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
    fragment.bigBitmap = bitmap;
    fragment.bannerState++;
    fragment.showBanner();
    AppLog.debug("RiverFox", "下载成功2");
  }

  @Override
  public void onLoadFailed(Exception e, Drawable errorDrawable) {
    super.onLoadFailed(e, errorDrawable);
    // A failed load still counts, leaving bigBitmap untouched while bannerState moves on.
    fragment.bannerState++;
    fragment.showBanner();
    AppLog.debug("RiverFox", "下载失败2");
  }
}
