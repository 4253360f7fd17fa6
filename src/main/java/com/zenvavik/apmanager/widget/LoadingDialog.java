/*
 * Modal loading indicator showing a white-tinted progress spinner and a message line on a
 * transparent, content-sized window. The one-argument constructor chains to the themed one, which
 * sets the layout, and only then looks up the views. Titles are ignored because setTitle is a
 * final no-op.
 */
package com.zenvavik.apmanager.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvavik.apmanager.R;

public class LoadingDialog extends Dialog {

    private TextView messageView;


    public LoadingDialog(Context context) {
        // this(...) must come first, and it has already set the layout, so the findViewById calls
        // below find the views.
        this(context, R.style.LoadingDialogTheme);
        messageView = (TextView) findViewById(R.id.tv_content);
        ProgressBar pb = (ProgressBar) findViewById(R.id.progressBar);
        com.afollestad.materialdialogs.internal.MDTintHelper.setTint(pb, Color.parseColor("#FFFFFF"));
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.layout_loading);
    }

    public LoadingDialog setMessage(String message) {
        // A null or empty message is replaced by the default loading text.
        if (TextUtils.isEmpty(message)) {
            message = "加载中";
        }
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Wrap-content sizing keeps the window as small as the spinner and message, instead of
        // using the theme's default width.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }

    /**
     * Final and empty, so no caller or subclass can give the loading dialog a title.
     */
    @Override
    public final void setTitle(CharSequence title) {

    }
}
