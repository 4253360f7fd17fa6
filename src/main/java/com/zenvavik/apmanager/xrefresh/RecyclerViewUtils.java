/*
 * Position tests used by PullRefreshHandler (isAtTop) and EndlessScrollListener (isAtBottom).
 * isAtTop understands linear and staggered grid managers, while isAtBottom understands only linear
 * ones; other managers yield false, apart from the empty-list cases.
 */
package com.zenvavik.apmanager.xrefresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class RecyclerViewUtils {
    public static boolean isAtTop(RecyclerView recyclerView) {
        // An empty list counts as being at the top, so it can still be pulled to refresh.
        if (recyclerView.getChildCount() == 0) return true;

        int child = 0;
        // If the first child is scrolled partly above the top padding, the list is not at its top.
        if (recyclerView.getChildAt(child).getTop() < recyclerView.getPaddingTop()) return false;

        LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int position = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
            if (position == 0) {
                return true;
            } else if (position == RecyclerView.NO_POSITION) {
                position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                return position == 0;
            }
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            boolean isAtTop = true;
            for (int i = 0; i < positions.length; i++) {
                int position = positions[i];
                if (position == 0) {
                    return true;
                } else if (position != RecyclerView.NO_POSITION) {
                    isAtTop = false;
                }
            }

            // Reached only when every span reported NO_POSITION; the spans are then queried once
            // more for a 0.
            if (isAtTop) {
                positions = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
                for (int i = 0; i < positions.length; i++) {
                    int position = positions[i];
                    if (position == 0) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static boolean isAtBottom(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        // An empty list never triggers load-more.
        if (childCount == 0) return false;

        LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int count = manager.getItemCount();

            int lastPosition = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
            if (lastPosition == RecyclerView.NO_POSITION) {
                lastPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            }

            // lastPosition holds the first visible position. Example: 20 items, 6 attached
            // children and lastPosition 14 give 20 - 6 <= 14, so the last item is attached; its
            // view's bottom must then not pass recyclerView.getBottom().
            boolean atBottom = count - childCount <= lastPosition;
            if (atBottom) {
                View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                atBottom = view.getBottom() <= recyclerView.getBottom();
            }
            return atBottom;
        }

        return false;
    }
}
