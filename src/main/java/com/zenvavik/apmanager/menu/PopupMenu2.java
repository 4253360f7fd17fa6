/*
 * Base for the bottom-sheet menus. The constructor inflates the layout once and subclasses look up
 * views with findView. show2 builds a fresh BottomSheetDialog around that same view on each call.
 * dismiss needs show2 to have run first, since dialog is null until then.
 */
package com.zenvavik.apmanager.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zenvavik.apmanager.widget.BottomSheetDialog;

public class PopupMenu2 {

    private View contentView;
    private BottomSheetDialog dialog;
    private Context context;
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Both flags start as true and are copied into every dialog that show2 creates.
     */
    private boolean cancelable;
    private boolean canceledOnTouchOutside;

    public PopupMenu2(Context context, int layoutId) {
        this.context = context;
        cancelable = true;
        canceledOnTouchOutside = true;
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
    }


    public Context getContext() {
        return context;
    }

    public View findView(int id) {
        return contentView.findViewById(id);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show2() {
        // Detaches the view from the previous dialog's container first: a view can have only one
        // parent, and adding it again would throw.
        ViewParent parent = contentView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(contentView);
        }

        // A new dialog is built on every call, and the field then points only to the latest one
        // for isShowing and dismiss.
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(contentView);
        dialog.setPeekHeight(-2);
        dialog.setDimAmount(250);
        dialog.setDuration(200);
        dialog.applyCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnCancelListener(cancelListener);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }


    public void dismiss() {
        dialog.dismiss();
    }
}
