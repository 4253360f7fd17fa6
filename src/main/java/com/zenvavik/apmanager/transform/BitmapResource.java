/*
 * Wraps a non-null Bitmap as a Glide Resource tied to the BitmapPool it should return to,
 * reporting its byte size and, on recycle, handing the bitmap back to that pool.
 */
package com.zenvavik.apmanager.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;

public class BitmapResource implements Resource{
    private final Bitmap bitmap;
    private final BitmapPool bitmapPool;

    /**
     * 构造BitmapResource方法
     */
    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        } else if (bitmapPool == null) {
            throw new NullPointerException("BitmapPool must not be null");
        } else {
            this.bitmap = bitmap;
            this.bitmapPool = bitmapPool;
        }
    }

    /**
     * 获取BitmapResource值，bitmap为null时返回null
     */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        // A null bitmap yields null instead of an exception, but a non-null bitmap with a null
        // pool still throws from the constructor.
        return bitmap == null?null:new BitmapResource(bitmap, bitmapPool);
    }

    /**
     * 获取bitmap参数
     */
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * 获取资源对象，即getBitmap的值
     */
    @Override
    public Object get() {
        return this.getBitmap();
    }

    /**
     * 获取bitmap大小
     */
    @Override
    public int getSize() {
        return Util.getBitmapByteSize(this.bitmap);
    }

    /**
     * bitmap资源回收
     */
    @Override
    public void recycle() {
        // If the pool declines the bitmap, its memory is freed directly with Bitmap.recycle, so it
        // must not be drawn afterward.
        if(!this.bitmapPool.put(this.bitmap)) {
            this.bitmap.recycle();
        }

    }
}
