/*
 * Supplies Glide bitmap transformations for circular and rounded images, and a rounded-corner
 * ImageView target. All of them are built from the application context and a 3 dp corner radius.
 */
package com.zenvavik.apmanager.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenvavik.apmanager.AppLocation;
import com.zenvavik.apmanager.transform.CircleTransformation;
import com.zenvavik.apmanager.transform.RoundedTransformation;
import com.zenvavik.apmanager.widget.RoundedBitmapTarget;

public class ImageTransforms {
    /**
     * These static finals are read once, when the class is first loaded. AppLocation.context must
     * therefore be set before any method here is called, because a null captured at load time
     * stays null.
     */
    public static final Context appContext = AppLocation.context;
    public static final int cornerRadius = DensityUtil.dp2px(3.0F);

    public static com.bumptech.glide.load.Transformation<Bitmap> createCircleTransform() {
        return new CircleTransformation(appContext);
    }

    public static com.bumptech.glide.load.Transformation<Bitmap> createRoundedTransform() {
        return new RoundedTransformation(appContext);
    }

    public static RoundedBitmapTarget createImageTarget(ImageView view) {
        return new RoundedBitmapTarget(view, cornerRadius);
    }
}
