/*
 * Keeps one shared set of settings read by every StateView: the panel layout and its child view
 * ids, the empty and error icons, the two fade animations and the minimum loading time. The static
 * block fills in defaults when the class first loads, and the public setters return the same
 * instance so calls can be chained. Layout and view ids are read only when a StateView is built,
 * while animations and duration are read on each state change, so setting them also affects
 * existing views.
 */
package com.valrato.stateview;

public class StateViewConfig {
    /**
     * Static initializers run in text order, so this is set before the static block below and the
     * block can write into it.
     */
    private static StateViewConfig instance = new StateViewConfig();
    private int layoutId;
    private int contentId;
    private int textViewId;
    private int imageViewId;
    private int progressBarId;
    private int emptyIconId;
    private int errorIconId;
    private int duration;
    private int fadeInAnim;
    private int fadeOutAnim;

    static int getLayoutId() {
        return instance.layoutId;
    }

    /**
     * An id of zero or less turns the fade-in off, because playAnimation loads only ids above
     * zero.
     */
    public static StateViewConfig setFadeInAnim(int fadeInAnim) {
        instance.fadeInAnim = fadeInAnim;
        return instance;
    }

    static int getContentId() {
        return instance.contentId;
    }

    public static StateViewConfig setFadeOutAnim(int fadeOutAnim) {
        instance.fadeOutAnim = fadeOutAnim;
        return instance;
    }

    static int getTextViewId() {
        return instance.textViewId;
    }

    /**
     * The value is in milliseconds and is compared with differences of System.currentTimeMillis in
     * StateView.
     */
    public static StateViewConfig setDuration(int duration) {
        instance.duration = duration;
        return instance;
    }

    static int getImageViewId() {
        return instance.imageViewId;
    }

    static int getProgressBarId() {
        return instance.progressBarId;
    }

    static int getEmptyIconId() {
        return instance.emptyIconId;
    }

    static int getErrorIconId() {
        return instance.errorIconId;
    }

    static int getFadeInAnim() {
        return instance.fadeInAnim;
    }

    static int getFadeOutAnim() {
        return instance.fadeOutAnim;
    }

    static int getDuration() {
        return instance.duration;
    }

    static {
        instance.layoutId = LayoutIds.stateview;
        instance.emptyIconId = DrawableIds.stateview_icon_empty;
        instance.errorIconId = DrawableIds.stateview_icon_error;
        instance.contentId = ViewIds.stateview_content;
        instance.textViewId = ViewIds.stateview_textView;
        instance.imageViewId = ViewIds.stateview_imageView;
        instance.progressBarId = ViewIds.stateview_progressBar;
        instance.fadeInAnim = android.R.anim.fade_in;
        instance.fadeOutAnim = android.R.anim.fade_out;
        // With this default, loading stays visible at least 500 ms before a hide or custom state
        // replaces it.
        instance.duration = 500;
    }
}
