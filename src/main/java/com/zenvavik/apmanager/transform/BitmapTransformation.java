/*
 * Base class for Glide bitmap transformations: the final transform checks the target size,
 * resolves the size to use, delegates the pixel work to the subclass's abstract transform, and
 * wraps a new result in a BitmapResource bound to the same pool. The pool comes from Glide's
 * shared instance when built from a Context.
 */
package com.zenvavik.apmanager.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;

    /**构造BitmapTransformation方法
     */
    public BitmapTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    /**
     * 构造BitmapTransformation方法
     */
    public BitmapTransformation(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /**
     * 转换bitmap
     */
    protected abstract Bitmap transform(BitmapPool bitmapPool, Bitmap base, int outWidth, int outHeight);

    /**转换resource对象
     */
    @Override
    public final Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        if(!Util.isValidDimensions(outWidth, outHeight)) {
            StringBuilder transformation = (new StringBuilder()).append("Cannot apply transformation on width: ");
            transformation.append(outWidth).append(" or height: ");
            transformation.append(outHeight).append(" less than or equal to zero and not Target.SIZE_ORIGINAL");
            throw new IllegalArgumentException(transformation.toString());
        } else {
            Bitmap bitmap = resource.get();
            // An outWidth or outHeight of Integer.MIN_VALUE is replaced by the source bitmap's own
            // width or height.
            int width = outWidth == -2147483648?bitmap.getWidth():outWidth;
            int height = outHeight == -2147483648?bitmap.getHeight():outHeight;
            Bitmap transformed1 = this.transform(this.bitmapPool, bitmap, width, height);
            // When the subclass returns the input bitmap, the original resource is reused; a null
            // result makes obtain return null.
            return !bitmap.equals(transformed1)?BitmapResource.obtain(transformed1, this.bitmapPool):resource;
        }
    }
}
