/*
 * Builds an AlertDialog whose whole content is the inflated voucher push layout and exposes show()
 * and dismiss(). The layout's close button dismisses the dialog through onClick.
 */
package com.zenvavik.apmanager.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvavik.apmanager.R;

public class VoucherPushDialog implements View.OnClickListener {

    private AlertDialog dialog;
    private View contentView;
    private TextView contentText;
    private Button closeButton;

    public VoucherPushDialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_voucher_push, null);
        // The content text view is kept so the dialog's text can be reached after construction.
        contentText = (TextView) contentView.findViewById(R.id.tvContent);

        closeButton = (Button) contentView.findViewById(R.id.btnClose);
        closeButton.setOnClickListener(this);
        // The custom view is attached before any show(), so it is part of the dialog on first
        // display.
        dialog.setView(contentView);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Matching by identity means only the close button dismisses; other clicks routed here are
        // ignored.
        if (v == closeButton) {
            dismiss();
        }
    }
}
