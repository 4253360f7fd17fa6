/*
 * Shared helpers for fragments that show progress as a modal loading dialog. At most one dialog is
 * held at a time, and toasts and keyboard hiding do nothing while the fragment has no activity.
 */
package com.zenvavik.apmanager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvavik.apmanager.util.ToastUtil;
import com.zenvavik.apmanager.widget.LoadingDialog;
import com.zenvavik.apmanager.widget.LoadingDialogBuilder;

/**
 * Base of the plain fragments: toasts, a loading dialog and the keyboard.
 */
public class BaseFragment extends Fragment {

    /**
     * The dialog now shown, or null. showLoading replaces it and hideLoading clears it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Lets the fragment take the back key; true when it did.
     */
    public boolean handleBack() {
        // By default the fragment does not consume back, so the host handles it.
        return false;
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            ToastUtil.showToast(getActivity(), message);
        }
    }

    public void showLoading(String message) {
        // Dismiss any earlier dialog first, so two calls in a row leave only one dialog on screen.
        hideLoading();
        loadingDialog = new LoadingDialogBuilder(getActivity()).setMessage(message).create();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void hideKeyboard() {
        // Hiding needs the window token of the focused view. With no activity or no focused view,
        // nothing happens.
        View view = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
