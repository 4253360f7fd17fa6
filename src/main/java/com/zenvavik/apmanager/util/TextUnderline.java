/*
 * Underlines all the text of a TextView by setting the underline flag on its paint, which changes
 * the view's own paint directly.
 */
package com.zenvavik.apmanager.util;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 文本添加下划线
 */
public class TextUnderline {
    public static void underline(TextView textView) {
        Paint paint = textView.getPaint();
        paint.setAntiAlias(true);
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
    }
}
