/*
 * Glide ImageView target that draws the loaded bitmap, placeholder and error drawables with
 * rounded corners of the given radius using RoundedDrawable. setResource wraps the bitmap
 * directly. The load-start, failure and clear callbacks go through applyDrawable, which first
 * converts the drawable to a bitmap.
 */
package com.zenvavik.apmanager.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class RoundedBitmapTarget extends com.bumptech.glide.request.target.ImageViewTarget<Bitmap> {

    private float radius;

    public RoundedBitmapTarget(ImageView view, float radius) {
        super(view);
        this.radius = radius;
    }

    private void applyDrawable(Drawable drawable) {
        Bitmap source = com.makeramen.roundedimageview.RoundedDrawable.drawableToBitmap(drawable);
        if (source != null) {
            com.makeramen.roundedimageview.RoundedDrawable mDrawable = new com.makeramen.roundedimageview.RoundedDrawable(source);
            mDrawable.setCornerRadius(radius);
            view.setImageDrawable(mDrawable);
        } else {
            // When no bitmap could be obtained, the drawable is shown unchanged, without rounded
            // corners.
            view.setImageDrawable(drawable);
        }
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        com.makeramen.roundedimageview.RoundedDrawable mDrawable = new com.makeramen.roundedimageview.RoundedDrawable(bitmap);
        mDrawable.setCornerRadius(radius);
        view.setImageDrawable(mDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        applyDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        applyDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        applyDrawable(placeholder);
    }

}
