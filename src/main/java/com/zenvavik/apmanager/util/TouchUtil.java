/*
 * Hit-tests points against views and finds the deepest visible view under a point. Coordinates
 * passed in are in the parent's space; offsetPointToView subtracts a child's left and top to move
 * them into the child's own space before isPointInside checks its bounds. findTouchedView repeats
 * this step at each level of ViewGroup nesting.
 */
package com.zenvavik.apmanager.util;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

public class TouchUtil {

    public static boolean isPointInside(View view, float x, float y) {
        // x and y must already be relative to the view; the left and top edges are inside, while
        // the right and bottom edges are outside.
        return x >= 0 && x < (view.getRight() - view.getLeft()) && y >= 0 && y < (view.getBottom() - view.getTop());
    }

    public static boolean isPointInView(float localX, float localY, View view) {
        PointF point = new PointF(localX, localY);
        // Mutates the PointF in place, which is why isPointInView works on a fresh copy.
        offsetPointToView(point, view);
        return isPointInside(view, point.x, point.y);
    }


    public static void offsetPointToView(PointF point, View view) {
        point.x -= view.getLeft();
        point.y -= view.getTop();
    }


    public static View findTouchedView(ViewGroup view, float localX, float localY) {
        int count = view.getChildCount();
        // Children are checked in index order and the first hit wins; only left and top are used,
        // so translation and scroll offsets play no part.
        for (int i = 0; i < count; i++) {
            final View child = view.getChildAt(i);
            final boolean childVisible = child.getVisibility() == View.VISIBLE;
            if (childVisible && isPointInView(localX, localY, child)) {
                if (child instanceof ViewGroup) {
                    // Returns whatever the nested search finds, which is null rather than the
                    // group itself when no descendant is hit.
                    return findTouchedView((ViewGroup) child, localX - child.getLeft(), localY - child.getTop());
                } else {
                    return child;
                }
            }
        }
        return null;
    }

}
