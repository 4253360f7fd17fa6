/*
 * Produces a grayscale copy of the source bitmap at the source's own size, ignoring outWidth and
 * outHeight, by drawing it through a zero-saturation color filter onto a pooled or newly created
 * bitmap, then wrapping that in a BitmapResource bound to the same pool.
 */
package com.zenvavik.apmanager.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class RoundedTransformation implements Transformation<Bitmap>{
    private BitmapPool bitmapPool;

    /**构造RoundedTransformation方法
     */
    public RoundedTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    /**构造RoundedTransformation方法
     */
    public RoundedTransformation(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /**
     * 处理bitmap，转为灰度图
     */
    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        // The pool may hand back a bitmap of matching size and config; only when it has none is a
        // fresh one allocated.
        Bitmap result = this.bitmapPool.get(width, height, config);
        if(result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }

        Canvas canvas = new Canvas(result);
        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(0.0F);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(saturation));
        canvas.drawBitmap(source, 0.0F, 0.0F, paint);
        // result is never null here, so obtain always returns a new resource; the input resource
        // is neither returned nor recycled by this method.
        return com.zenvavik.apmanager.transform.BitmapResource.obtain(result, this.bitmapPool);
    }

    /**
     * 获取ID
     */
    @Override
    public String getId() {
        return "GrayscaleTransformation()";
    }
}
