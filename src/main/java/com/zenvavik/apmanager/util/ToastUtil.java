/*
 * Shows a toast that uses the custom layout_toast view rather than the default one, inflating a
 * new view on each call and putting the text into its textView. The two-argument form uses
 * Toast.LENGTH_SHORT.
 */
package com.zenvavik.apmanager.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvavik.apmanager.R;

public class ToastUtil {

    public static void showToast(Context context, String text, int duration) {
        // With a null parent, layout params from the layout's root element are not applied to the
        // inflated view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }


    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

}
