/*
 * Center-crops the source to the requested size, drawing into a bitmap taken from the pool when it
 * has one of that size and config; no circular mask is applied.
 */
package com.zenvavik.apmanager.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class CircleTransformation extends BitmapTransformation {

    public CircleTransformation(Context context) {
        super(context);
    }

    /**
     * 转换
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap toReuse = pool.get(outWidth, outHeight, config);
        Bitmap transformed = BitmapUtils.centerCrop(toReuse, toTransform, outWidth, outHeight);
        // If centerCrop did not use the pooled bitmap, such as when the source already had the
        // target size, it goes back to the pool or is freed.
        if(toReuse != null && toReuse != transformed && !pool.put(toReuse)) {
            toReuse.recycle();
        }

        return transformed;
    }

    /**
     * 获取ID
     */
    @Override
    public String getId() {
        return "CenterCrop.com.bumptech.glide.load.resource.bitmap";
    }
}
