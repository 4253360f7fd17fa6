/*
 * Base for fragments whose layout holds a StateView. Loading, empty and error states go into that
 * view; saving-style work uses a separate modal dialog; failures can be offered as a retry dialog.
 * setStateView must run before any show or hide call, because each of those dereferences the
 * stored view.
 */
package com.zenvavik.apmanager;

import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.util.ToastUtil;
import com.zenvavik.apmanager.widget.LoadingDialog;
import com.zenvavik.apmanager.widget.LoadingDialogBuilder;

/**
 * Base of the fragments that show loading, empty and error states in a StateView of their layout.
 */
public class BaseFragment2 extends Fragment {

    /**
     * Null until setStateView is called. Every state method below forwards to it.
     */
    private StateView stateView;
    /**
     * A modal dialog kept apart from the state view and held one at a time. dismissProgressDialog
     * clears it.
     */
    private LoadingDialog progressDialog;

    public void setStateView(StateView stateView) {
        this.stateView = stateView;
    }

    /**
     * Lets the fragment take the back key; true when it did.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void showLoading(String message) {
        stateView.showLoading(message);
    }

    /**
     * Hides whatever state is shown and shows the content again.
     */
    public void hideLoading() {
        stateView.hide();
    }

    public void showEmpty(String message) {
        stateView.showEmpty(message);
    }

    public void showEmpty(String message, View.OnClickListener listener) {
        // The listener is passed to showEmptyWithAction, so the empty state can respond to a
        // click.
        stateView.showEmptyWithAction(message, listener);
    }

    public void showError(String message) {
        stateView.showError(message);
    }

    public void showError(String message, View.OnClickListener listener) {
        stateView.showErrorWithAction(message, listener);
    }

    /**
     * A dialog whose retry button calls the listener.
     */
    public void showErrorDialog(String message, final View.OnClickListener retryListener) {
        // The positive button is retry and the negative is cancel. Cancel has no callback, so it
        // only closes the dialog.
        new MaterialDialog.Builder(getActivity()).content(message).positiveText("重试").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The retry listener receives null as its view, so it must not read the
                        // clicked view.
                        retryListener.onClick(null);
                    }
                }).show();
    }

    public void showProgressDialog(String message) {
        // Dismiss any earlier dialog first, so repeated calls leave exactly one.
        dismissProgressDialog();
        progressDialog = new LoadingDialogBuilder(getActivity()).setMessage(message).create();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            ToastUtil.showToast(getActivity(), message);
        }
    }
}
