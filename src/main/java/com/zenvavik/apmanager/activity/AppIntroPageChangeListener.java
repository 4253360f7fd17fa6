/*
 * Enters the app from the intro ViewPager once the user rests on its final page.
 * onPageScrollStateChanged records in isLastPage whether the idle page is the last one.
 * onPageScrolled then calls enterApp and turns the intro preference off when the offset is zero on
 * that page while enterPending is set.
 */
package com.zenvavik.apmanager.activity;

import android.support.v4.view.ViewPager;

import com.zenvavik.apmanager.util.AppPrefs;

 class AppIntroPageChangeListener implements ViewPager.OnPageChangeListener {
  final AppIntroActivity activity;

  AppIntroPageChangeListener(AppIntroActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (positionOffset == 0 && activity.isLastPage && position == (activity.viewPager.getAdapter().getCount() - 1) && activity.enterPending) {
      // Cleared before enterApp so that later scroll callbacks cannot enter the app a second time.
      activity.enterPending = false;
      activity.enterApp();
      AppPrefs.setAppIntro(activity, false);
    }
  }

  @Override public void onPageSelected(int position) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {
    switch (state) {
      case ViewPager.SCROLL_STATE_DRAGGING:
        break;
      case ViewPager.SCROLL_STATE_IDLE:
        if (activity.viewPager.getCurrentItem() == activity.viewPager.getAdapter().getCount() - 1) {
          activity.isLastPage = true;
        } else {
          activity.isLastPage = false;
        }
        break;
      case ViewPager.SCROLL_STATE_SETTLING:
        break;
    }

  }
}
