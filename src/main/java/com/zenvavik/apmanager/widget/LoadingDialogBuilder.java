/*
 * Collects title, message and cancel flag, then create() builds a LoadingDialog, applies them,
 * shows it and returns it. cancelable defaults to false, so unless setCancelable(true) is called
 * the dialog cannot be cancelled with back.
 */
package com.zenvavik.apmanager.widget;

import android.content.Context;
import android.content.DialogInterface;

public class LoadingDialogBuilder {

    private Context context;
    private String title;
    private String message;
    private boolean cancelable;
    private DialogInterface.OnCancelListener cancelListener;

    public LoadingDialogBuilder(Context context) {
        this.context = context;
    }

    public LoadingDialog create() {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        // The dialog is already visible when create() returns, so callers only keep the reference
        // in order to dismiss it.
        dialog.show();
        return dialog;
    }

    public LoadingDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public LoadingDialogBuilder setCancelable(boolean cancelable){
        this.cancelable = cancelable;
        return this;
    }

    public LoadingDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

}
