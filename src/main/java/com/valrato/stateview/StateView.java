/*
 * Shows a loading, empty or error panel over the app's own views inside one FrameLayout. The
 * panel, inflated from StateViewConfig's layout, sits at child index 0, and every later child is
 * hidden while it shows and revealed again on hide. The state field and loadingStartTime keep
 * loading on screen for at least the configured duration: hide and custom calls post a delayed
 * task held in pendingTask, and each later loading, hide or custom call removes that task first.
 * Fades run on the panel's content view through playAnimation, whose end listener runs the next
 * step, such as showContent after a fade-out.
 */
package com.valrato.stateview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StateView extends FrameLayout {
    private static final String TAG = StateView.class.getSimpleName();

    // 0: hidden, 1: loading, 2: custom (empty / error)
    private int state = 0;
    /**
     * Field initializers run after the FrameLayout constructor, so getContext() is already set
     * here; the null root leaves layout params to the addView call in the constructor.
     */
    private View container = LayoutInflater.from(getContext()).inflate(StateViewConfig.getLayoutId(), null);
    /**
     * This is the part of the panel that fades; if the layout lacks this id it is null, and
     * playAnimation then runs its callback at once with no animation.
     */
    private View contentView = container.findViewById(StateViewConfig.getContentId());
    private TextView textView = (TextView) container.findViewById(StateViewConfig.getTextViewId());
    private ImageView imageView = (ImageView) container.findViewById(StateViewConfig.getImageViewId());
    private ProgressBar progressBar = (ProgressBar) container.findViewById(StateViewConfig.getProgressBarId());
    /**
     * It stays zero until the first showLoading, so the elapsed time is then the whole clock value
     * and no wait happens. Example: with duration 500 and loading shown 120 ms ago, the wait is
     * 380 ms.
     */
    private long loadingStartTime;
    /**
     * The hide or custom state still waiting for the loading minimum; a later state cancels it.
     */
    private Runnable pendingTask;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 is the panel. Children declared inside this view in XML are added after the
        // constructor, so they sit at index 1 and up, which both visibility loops rely on.
        addView(container, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The panel starts hidden, to match state 0.
        container.setVisibility(View.GONE);
    }

    private void showContainer() {
        container.setVisibility(VISIBLE);
        int count = getChildCount();
        for (int i = 1; i < count; i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

    /**
     * Every other child is set VISIBLE, including one that was already hidden before the panel
     * showed.
     */
    final void showContent() {
        container.setVisibility(GONE);
        int count = getChildCount();
        for (int i = 1; i < count; i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
    }

    /**
     * An id of zero or less, or one that fails to load, skips the animation and runs the callback
     * right away; otherwise the callback runs when the fade on contentView ends.
     */
    void playAnimation(int animId, Runnable runnable) {
        Animation animation = null;
        if (animId > 0) {
            try {
                animation = AnimationUtils.loadAnimation(getContext(), animId);
            } catch (Exception e) {
            }
        }
        if (animation != null && contentView != null) {
            animation.setAnimationListener(new AnimationEndListener(this, runnable));
            // Cancelling the running fade without its end listener keeps an earlier fade-out from
            // calling showContent over the new state.
            stopAnimation(contentView);
            contentView.startAnimation(animation);
        } else {
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Clearing a started animation calls its end listener, so the listener is taken off first.
     */
    private static void stopAnimation(View view) {
        if (view.getAnimation() != null) {
            view.getAnimation().setAnimationListener(null);
        }
        view.clearAnimation();
    }

    private void applyClickListener(OnClickListener listener) {
        showContainer();
        // The container stays clickable even with a null listener, so taps on the panel are
        // consumed rather than falling through to views behind it.
        container.setClickable(true);
        container.setOnClickListener(listener);
    }

    private void applyLoading(String loadingMsg) {
        Log.d(TAG, "show loading");
        // Without this, a waiting hide or custom state would replace this loading when it fires.
        removeCallbacks(pendingTask);
        // The minimum display time restarts even if loading was already showing.
        loadingStartTime = System.currentTimeMillis();
        applyClickListener(null);
        if (progressBar != null && progressBar.getVisibility() != VISIBLE) {
            progressBar.setVisibility(VISIBLE);
        }
        if (imageView != null && imageView.getVisibility() != GONE) {
            imageView.setVisibility(GONE);
        }
        if (textView != null) {
            if (textView.getVisibility() != VISIBLE) {
                textView.setVisibility(VISIBLE);
            }
            textView.setText(loadingMsg);
        }
        // The fade-in plays only on entry, so repeated showLoading calls just change the text. The
        // delay in showCustom also sets state 1, so loading that is still on screen is not faded
        // in again.
        if (state != 1) {
            playAnimation(StateViewConfig.getFadeInAnim(), null);
        }
        state = 1;
    }

    final void applyCustom(Drawable drawable, String msg, OnClickListener listener) {
        Log.d(TAG, "show custom");
        applyClickListener(listener);
        // This stops a loading fade-in or a running fade-out with its end listener removed, so no
        // pending showContent hides this state.
        if (contentView != null) {
            stopAnimation(contentView);
        }
        if (progressBar != null && progressBar.getVisibility() != GONE) {
            progressBar.setVisibility(GONE);
        }
        if (imageView != null) {
            if (imageView.getVisibility() != VISIBLE) {
                imageView.setVisibility(VISIBLE);
            }
            imageView.setImageDrawable(drawable);
        }
        if (textView != null) {
            if (textView.getVisibility() != VISIBLE) {
                textView.setVisibility(VISIBLE);
            }
            textView.setText(msg);
        }
        state = 2;
    }

    /**
     * This may return null if the configured layout lacks the id; the same holds for the other two
     * getters.
     */
    public ImageView getImageView() {
        return imageView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTextView() {
        return textView;
    }

    public void hide() {
        hideWithCallback(null);
    }

    /**
     * Hides the state view. If loading started less than the configured duration ago,
     * the fade-out waits until that duration has passed.
     */
    public void hideWithCallback(Runnable runnable) {
        // Nothing is showing, so the callback is not run either.
        if (state == 0) {
            return;
        }
        // A custom state still waiting is dropped, as this hide came after it.
        removeCallbacks(pendingTask);
        // The state is set before any delay, so a second hide during the wait returns early and
        // its callback is never run.
        state = 0;
        // This is the configured duration minus the time since the last showLoading. After a
        // custom state shown long after loading it is negative, so the fade-out starts at once.
        long dur = StateViewConfig.getDuration() - (System.currentTimeMillis() - loadingStartTime);
        if (dur > 0) {
            // The task is stored so that a later showLoading, showCustom or hide can remove it
            // before it fires.
            postDelayed(pendingTask = new HideDelayedTask(this, runnable), dur);
        } else {
            // showContent runs when the fade-out ends, or at once when there is no animation.
            playAnimation(StateViewConfig.getFadeOutAnim(), new HideContentTask(this, runnable));
        }
    }

    public void showEmpty(String msg) {
        showEmptyWithAction(msg, null);
    }

    public void showEmptyWithAction(String msg, OnClickListener listener) {
        showWithDrawableRes(StateViewConfig.getEmptyIconId(), msg, listener);
    }

    public void showError(String msg) {
        showErrorWithAction(msg, null);
    }

    public void showErrorWithAction(String msg, OnClickListener listener) {
        showWithDrawableRes(StateViewConfig.getErrorIconId(), msg, listener);
    }

    public void showCustom(Drawable drawable, String msg, OnClickListener listener) {
        removeCallbacks(pendingTask);
        // Example: with duration 500 and loading started 450 ms ago, there is a 50 ms wait before
        // ShowCustomTask applies the state. With no earlier loading, loadingStartTime 0 makes this
        // negative, so the state applies at once.
        long dur = StateViewConfig.getDuration() - (System.currentTimeMillis() - loadingStartTime);
        if (dur > 0) {
            // Loading stays on screen until then, also where a hide waiting for it was dropped.
            state = 1;
            postDelayed(pendingTask = new ShowCustomTask(this, drawable, msg, listener), dur);
        } else {
            applyCustom(drawable, msg, listener);
        }
    }

    public void showLoading(String msg) {
        applyLoading(msg);
    }

    /**
     * The drawable is looked up now, before any wait, and handed on through showCustom.
     */
    public void showWithDrawableRes(int id, String msg, OnClickListener listener) {
        showCustom(getContext().getResources().getDrawable(id), msg, listener);
    }
}
