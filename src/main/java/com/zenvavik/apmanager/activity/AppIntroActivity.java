/*
 * Intro pager with three fixed pages. Each page is a BaseAppIntroFragment told its position
 * through the "image_id" argument. A page-change listener built with this activity can read and
 * set isLastPage and enterPending and call enterApp.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.zenvavik.apmanager.BaseActivity;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.fragment.BaseAppIntroFragment;

/**
 * 首次启动的引导页：三页图片，在最后一页继续滑动进入应用
 */
public class AppIntroActivity extends BaseActivity {

    ViewPager viewPager;
    boolean isLastPage;
    /**
     * Starts true and is package-private, so the page-change listener can see it.
     */
    boolean enterPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // The value is the page position 0, 1 or 2, not a drawable id.
                bundle.putInt("image_id", position);
                Fragment page = new BaseAppIntroFragment();
                page.setArguments(bundle);
                return page;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        viewPager.addOnPageChangeListener(new AppIntroPageChangeListener(this));
    }

    /**
     * Starts the app again from the splash, which now routes to login or the main tabs.
     */
    void enterApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK drops the intro and everything below it, so back from the next
        // screen cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
