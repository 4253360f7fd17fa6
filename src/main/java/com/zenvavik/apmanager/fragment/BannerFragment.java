/*
 * Shows a promotional banner image that opens a web page. A sticky event supplies the page URL and
 * the banner image URLs. When it arrives, the fragment either loads both images with Glide or, if
 * a URL is missing, shows the banner at once with a bundled image. showBanner acts only when
 * bannerState is 2, and then it starts a five-second countdown. A tap opens the page while
 * canShare is true; otherwise it restores the large image, slides it and restarts the countdown.
 */
package com.zenvavik.apmanager.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.EventBusHelper;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.activity.WebViewActivity;
import com.zenvavik.apmanager.http.request.response.GetActivityUrlResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BannerFragment extends BaseFragment {
    /**
     * Countdown created by showBanner. onDestroyView cancels it, and a tap made while canShare is
     * false restarts it.
     */
    private CountDownTimer timer;

    @Bind(R.id.ivShareActivity)
    ImageView ivShareActivity;
    private TranslateAnimation slideAnimation;
    boolean canShare = true;
    Bitmap smallBitmap, bigBitmap;
    /**
     * Gate for showBanner: only the value 2 lets it display anything, and the event handler resets
     * it to 0 before loading.
     */
    int bannerState = 0;
    private String activityUrl;
    private String smallBannerUrl;
    private String bigBannerUrl;

    private void loadBanners() {
        Glide.with(this).load(smallBannerUrl).asBitmap().dontAnimate()
                .into(new BannerImageTarget1(this));
        Glide.with(this).load(bigBannerUrl).asBitmap().dontAnimate()
                .into(new BannerImageTarget2(this));
    }

    final void showBanner() {
        if (bannerState == 2) {
            // The downloaded large image is used only when both downloads have finished; otherwise
            // the bundled large image stands in.
            if (smallBitmap != null && bigBitmap != null) {
                ivShareActivity.setVisibility(View.VISIBLE);
                ivShareActivity.setImageBitmap(bigBitmap);
            } else {
                ivShareActivity.setVisibility(View.VISIBLE);
                ivShareActivity.setImageResource(R.drawable.icon_activity_big);
            }
            timer = new BannerCountdownTimer(this, 5000L, 1000L);
            timer.start();
        }
    }

    private void openActivityPage() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "活动中心");
        intent.putExtra("loading", "正在进入");
        intent.putExtra("url", activityUrl);
        startActivity(intent);
    }

    public void slideView(float fromXDelta, float toXDelta, final View view) {
        // The move is horizontal only, with y kept at 0. The overshoot interpolator lets the view
        // pass toXDelta before it settles within 600 ms.
        slideAnimation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        slideAnimation.setInterpolator(new OvershootInterpolator());//设置一个插补器，这里设置OvershootInterpolator
        slideAnimation.setDuration(600);
        slideAnimation.setAnimationListener(new BannerSlideAnimationListener(this, view, toXDelta, fromXDelta));
        view.startAnimation(slideAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBusHelper.unregister(this);
        // Cancelling here keeps the countdown from running on after unbind has cleared the view
        // fields.
        if (timer != null) timer.cancel();
    }

    /**
     * Because the subscription is sticky, the last posted response arrives as soon as
     * onViewCreated registers, even if it was posted before this fragment existed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(GetActivityUrlResponse response) {
        // Responses that are closed or carry no page URL are ignored, and any banner already shown
        // stays as it is.
        if (response.isOpen() && !TextUtils.isEmpty(response.getUrl())) {
            activityUrl = response.getUrl();
            smallBannerUrl = response.getBanSmallUrl();
            bigBannerUrl = response.getBanBigUrl();
            bannerState = 0;
            // With either image URL missing, nothing is downloaded. bannerState jumps to 2 so
            // showBanner runs now, and it shows the bundled image unless both bitmaps remain from
            // an earlier load.
            if (TextUtils.isEmpty(smallBannerUrl) || TextUtils.isEmpty(bigBannerUrl))
                {
                    bannerState = 2;
                    showBanner();
                    return;
                }
            loadBanners();
        }
    }

    /**
     * EventBus输出错误信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {

        showToast(ErrorMessages.getErrorMessage(error));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registering after onCreateView has bound the views means a sticky response delivered
        // immediately can already use ivShareActivity.
        EventBusHelper.register(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.ivShareActivity)
    void shareActivity() {
        if (canShare) { // 打开活动
            MobclickAgent.onEvent(getContext(), "activity_event");
            openActivityPage();
        } else {
            // In this state a tap restores the banner instead of opening the page, so the
            // following tap opens it.
            canShare = true;

            if (bigBitmap != null) {
                ivShareActivity.setImageBitmap(bigBitmap);
            } else {
                ivShareActivity.setImageResource(R.drawable.icon_activity_big);
            }
            // Slides left by 40% of the current width; for example, a width of 200 px moves the
            // view from 0 to -80 px.
            slideView(0, -ivShareActivity.getWidth() * 0.4f, ivShareActivity);
            if (timer != null)
                timer.start();
        }
    }

}
