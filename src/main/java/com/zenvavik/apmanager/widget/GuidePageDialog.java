/*
 * Shows a full-screen, borderless guide dialog from a layout resource once per preference key
 * unless forced, and any tap on the layout dismisses it. show() asks shouldShow(), which reads a
 * boolean from the private "pref_guide_page_config" preferences. After the dialog appears, show()
 * writes false under the key so later calls do nothing. onStart removes window animation,
 * background and padding and stretches the window to match the parent.
 */
package com.zenvavik.apmanager.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class GuidePageDialog extends Dialog implements View.OnClickListener {

    private String prefKey;
    private int layoutRes;
    private boolean forced;

    public GuidePageDialog(Context context, String prefKey, int layoutRes) {
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth);
        this.prefKey = prefKey;
        this.layoutRes = layoutRes;

        // Inflating with a null root drops the layout's own root params, so the window sizing in
        // onStart decides how large it is.
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        view.setOnClickListener(this);
        setContentView(view);
    }

    public boolean isForced() {
        return forced;
    }

    public boolean shouldShow() {
        // A key that was never stored reads as true, so the first call for each key shows the
        // dialog.
        return isForced() || getContext().getSharedPreferences("pref_guide_page_config", Context.MODE_PRIVATE).getBoolean(prefKey, true);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // Zero clears the window animation style, so the guide appears and disappears without
        // transition.
        window.setWindowAnimations(0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing the decor padding lets the transparent window's content reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        if (shouldShow()) {
            super.show();
            // The flag is written only when the dialog was shown, and apply() stores it
            // asynchronously.
            getContext().getSharedPreferences("pref_guide_page_config", Context.MODE_PRIVATE).edit()
                    .putBoolean(prefKey, false)
                    .apply();
        }
    }
}
