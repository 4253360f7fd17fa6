package com.zenvavik.apmanager.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class RoundedBitmapTarget extends com.bumptech.glide.request.b.e<Bitmap> {

    private float radius;

    public RoundedBitmapTarget(ImageView view, float radius) {
        super(view);
        this.radius = radius;
    }

    /**
     * Converts the drawable to a bitmap where possible so it can be rounded; otherwise sets it as
     * is. A null drawable gives a null bitmap.
     */
    private void applyDrawable(Drawable drawable) {
        Bitmap source = com.b.a.a.a(drawable);
        if (source != null) {
            com.b.a.a mDrawable = new com.b.a.a(source);
            mDrawable.a(radius);
            view.setImageDrawable(mDrawable);
        } else {
            view.setImageDrawable(drawable);
        }
    }

    @Override
    protected void a(Bitmap bitmap) {
        com.b.a.a mDrawable = new com.b.a.a(bitmap);
        mDrawable.a(radius);
        view.setImageDrawable(mDrawable);
    }

    @Override
    public void a(Drawable placeholder) {
        applyDrawable(placeholder);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        applyDrawable(errorDrawable);
    }

    @Override
    public void b(Drawable placeholder) {
        applyDrawable(placeholder);
    }

}
