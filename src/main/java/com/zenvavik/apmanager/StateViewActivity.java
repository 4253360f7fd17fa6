/*
 * Replaces the toolbar screen's dialog-based loading with states drawn in a StateView, which
 * inflateContent sets up during setContentView. Because the view is created or looked up there,
 * setStateViewId must come before setContentView, and no state method may run before it.
 */
package com.zenvavik.apmanager;

import android.view.View;
import android.view.ViewGroup;

import com.valrato.stateview.StateView;

/**
 * A toolbar screen whose content sits in a StateView, which shows loading, empty and error states
 * over it. The StateView is the layout's own when setStateViewId names one; otherwise it wraps the
 * whole layout.
 */
public class StateViewActivity extends ToolBarActivity {

    /**
     * Zero means the layout has no StateView of its own, so one is created around it.
     */
    private int stateViewId;
    private StateView stateView;

    /**
     * Picks a StateView of the layout, before setContentView.
     */
    public void setStateViewId(int id) {
        stateViewId = id;
    }

    @Override
    void inflateContent(ViewGroup parent, int layoutResID) {
        if (stateViewId == 0) {
            stateView = new StateView(this);
            // The layout is inflated inside the new StateView so states can overlay it. The
            // wrapper is then added to the content area, filling it.
            getLayoutInflater().inflate(layoutResID, stateView, true);
            parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            super.inflateContent(parent, layoutResID);
            // The lookup runs after the base inflation has attached the layout. If the id is not
            // in the layout, stateView is null and later state calls throw.
            stateView = (StateView) findViewById(stateViewId);
        }
    }

    @Override
    public void showLoading(String message) {
        stateView.showLoading(message);
    }

    /**
     * Hides whatever state is shown and shows the content again.
     */
    @Override
    public void hideLoading() {
        stateView.hide();
    }

    public void showEmpty(String message) {
        stateView.showEmpty(message);
    }

    public void showEmpty(String message, View.OnClickListener listener) {
        stateView.showEmptyWithAction(message, listener);
    }

    public void showError(String message, View.OnClickListener listener) {
        stateView.showErrorWithAction(message, listener);
    }

    /**
     * A message without an icon.
     */
    public void showHint(String message) {
        // The icon and the action are both null, so only the text shows.
        stateView.showCustom(null, message, null);
    }

    public void checkEmpty(Runnable emptyCheck) {
        // The check runs straight away on the caller's thread; nothing is deferred.
        emptyCheck.run();
    }
}
