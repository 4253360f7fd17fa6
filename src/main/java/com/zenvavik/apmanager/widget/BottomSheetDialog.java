/*
 * Dialog whose window fills the screen and hosts a SheetLayout container, with the caller's view
 * placed inside it as the sheet. Every setContentView and addContentView variant replaces the
 * container's content instead of the window's. Dismissing while shown starts a SlideAnimation on
 * the content with a SheetEndListener attached; with no content it posts DismissRunnable, which
 * calls superDismiss to reach Dialog.dismiss. BottomSheetGestureListener reads minFlingVelocity
 * and calls dismiss on a fast downward fling. onStop drops the container, content and detector
 * references.
 */
package com.zenvavik.apmanager.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.zenvavik.apmanager.R;

public class BottomSheetDialog extends Dialog {

    int dimAmount;
    View contentView;
    SheetLayout container;
    /**
     * Slide-out length in milliseconds used by dismiss; 0 until setDuration is called.
     */
    private int duration;
    GestureDetector gestureDetector;
    int minFlingVelocity;
    /**
     * Copies of the values last handed to Dialog's setters, kept package-visible.
     */
    boolean canceledOnTouchOutside = true;
    boolean cancelable = true;
    Interpolator openInterpolator;
    private Interpolator closeInterpolator;
    Animation dismissAnimation;

    /**
     * Stays WRAP_CONTENT until setPeekHeight changes it; a change while showing triggers a
     * relayout.
     */
    int peekHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Handler() binds to the looper of the thread that constructs the dialog, so dismissRunnable
     * runs on that thread.
     */
    final Handler handler = new Handler();
    final Runnable dismissRunnable = new DismissRunnable(this);

    /**
     * Set to true before each forced layout in onStart and setPeekHeight.
     */
    boolean needsLayout = false;

    @SuppressWarnings("unused")
    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        // Must run before any content is set; the window is then stretched to match its parent in
        // both directions, with its animation style set to DialogNoAnimation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(DialogBackground.newDrawable());

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.DialogNoAnimation;
        getWindow().setAttributes(params);
        init(context, theme);
    }

    @SuppressWarnings("unused")
    public BottomSheetDialog(Context context) {
        this(context, R.style.BottomSheetDialog);
    }

    /**
     * onInit runs before initInterpolators, so interpolators a subclass assigns there are kept.
     * super.setContentView is what installs the container as the window content, because this
     * class's own setContentView overrides only fill the container.
     */
    private void init(Context context, int theme) {
        container = new SheetLayout(this, context);
        applyCancelable(true);
        applyCanceledOnTouchOutside(true);
        onInit();
        initInterpolators(theme);
        // The fling threshold is twice the system's scaled minimum fling velocity.
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 2;
        gestureDetector = new GestureDetector(context, new BottomSheetGestureListener(this));
        super.setContentView(container);
    }

    @SuppressWarnings("unused")
    public BottomSheetDialog initInterpolators(int theme) {
        if (openInterpolator == null) {
            openInterpolator = new DecelerateInterpolator();
        }
        if (closeInterpolator == null) {
            closeInterpolator = new AccelerateInterpolator();
        }
        return this;
    }

    /**
     * Removes whatever the container held, so each call replaces the sheet content.
     */
    public BottomSheetDialog setContentView2(View view) {
        contentView = view;
        container.removeAllViews();
        container.addView(contentView);
        return this;
    }

    public BottomSheetDialog applyCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
        return this;
    }

    protected void onInit() {
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        setContentView2(view);
    }

    public BottomSheetDialog setContentLayout(int layoutResID) {
        // A resource id of 0 leaves the content unchanged. Inflating with a null parent means the
        // layout root's layout params are not applied.
        return layoutResID != 0 ? setContentView2(LayoutInflater.from(getContext()).inflate(layoutResID, null)) : this;
    }

    public BottomSheetDialog applyCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * A relayout happens only when the value changes, the dialog is showing and content exists;
     * otherwise the value simply waits for the next onStart.
     */
    public BottomSheetDialog setPeekHeight(int peekHeight) {
        if (this.peekHeight != peekHeight) {
            this.peekHeight = peekHeight;
            if (isShowing()) {
                if (contentView != null) {
                    needsLayout = true;
                    container.forceLayout();
                    container.requestLayout();
                }
            }
        }
        return this;
    }

    @SuppressWarnings("unused")
    public BottomSheetDialog setDimAmount(int dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    @Override
    public void dismiss() {
        // Nothing happens when the dialog is not showing. The animation starts from the content's
        // current top and gets the container's measured height, the duration and the close
        // interpolator; without content the dismiss is posted instead of run inline.
        if (isShowing()) {
            if (contentView != null) {
                dismissAnimation = new SlideAnimation(this, contentView.getTop(), container.getMeasuredHeight());
                dismissAnimation.setDuration(duration);
                dismissAnimation.setInterpolator(closeInterpolator);
                dismissAnimation.setAnimationListener(new SheetEndListener(this));
                contentView.startAnimation(dismissAnimation);
            } else {
                handler.post(dismissRunnable);
            }
        }
    }

    @SuppressWarnings("unused")
    public BottomSheetDialog setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start forces a container layout, so content set before show is measured afresh.
        if (contentView != null) {
            needsLayout = true;
            container.forceLayout();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        container = null;
        contentView = null;
        gestureDetector = null;
    }

    /**
     * These overrides go through the apply methods, so the mirrored fields stay in step with
     * Dialog.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        applyCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        applyCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentLayout(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        setContentView2(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        setContentView2(view);
    }

    /**
     * Skips this class's animated dismiss and closes the window directly.
     */
    void superDismiss() {
        super.dismiss();
    }

}
