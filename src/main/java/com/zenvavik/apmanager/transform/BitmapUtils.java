/*
 * Bitmap helpers for center-cropping: the source is scaled to cover the target size, centered, and
 * drawn onto a reused or newly created bitmap whose alpha flag is copied from the source.
 */
package com.zenvavik.apmanager.transform;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;

public final class BitmapUtils {
    /**
     * 获取bitmap的Config，为空时使用ARGB_8888
     */
    private static Bitmap.Config getConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    /**
     * 居中裁剪bitmap
     */
    public static Bitmap centerCrop(Bitmap recycled, Bitmap toCrop, int width, int height) {
        if(null == toCrop) {
            return null;
        } else if(toCrop.getWidth() == width && toCrop.getHeight() == height) {
            return toCrop;
        } else {
            float scale;
            float dx = 0.0F;
            float dy = 0.0F;
            Matrix m = new Matrix();
            // Compares aspect ratios by cross-multiplying; e.g. 200x100 into 100x100 takes the
            // height branch with scale 1.0 and dx -50, keeping the middle columns.
            if(toCrop.getWidth() * height > toCrop.getHeight() * width) {
                scale = (float)height / (float)toCrop.getHeight();
                dx = ((float)width - (float)toCrop.getWidth() * scale) * 0.5F;
            } else {
                scale = (float)width / (float)toCrop.getWidth();
                dy = ((float)height - (float)toCrop.getHeight() * scale) * 0.5F;
            }

            m.setScale(scale, scale);
            // Offsets are rounded by adding 0.5 and truncating, so -50 becomes (int)(-49.5) = -49.
            m.postTranslate((float)((int)(dx + 0.5F)), (float)((int)(dy + 0.5F)));
            Bitmap result = recycled;
            if(recycled == null) {
                result = Bitmap.createBitmap(width, height, getConfig(toCrop));
            }

            copyHasAlpha(toCrop, result);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(6);
            canvas.drawBitmap(toCrop, m, paint);
            return result;
        }
    }

    @TargetApi(12)
    public static void copyHasAlpha(Bitmap source, Bitmap destination) {
        // Before API 12 nothing is copied, as setHasAlpha is unavailable there.
        if(Build.VERSION.SDK_INT >= 12 && destination != null) {
            destination.setHasAlpha(source.hasAlpha());
        }

    }
}
