/* Stand-in for AndroidSwipeLayout's SwipeItemRecyclerMangerImpl (1.2.0 API; the package and class
 * names are spelt as the library spells them), which Maven Central does not serve: remembers the
 * SwipeLayouts of the bound rows and which positions are open, so a recycled row shows the state of
 * its new position, and closes rows on request. */
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SwipeItemRecyclerMangerImpl {

    private final RecyclerSwipeAdapter<?> adapter;
    /** Bound layouts and the position each shows now. */
    private final Map<SwipeLayout, Integer> layouts = new LinkedHashMap<>();
    private final Set<Integer> openPositions = new HashSet<>();

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void bindView(View view, int position) {
        final SwipeLayout layout = (SwipeLayout) view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (!layouts.containsKey(layout)) {
            layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout l) {
                }

                @Override
                public void onOpen(SwipeLayout l) {
                    // Other rows stay open, unlike the library's default single mode, which closes
                    // the rest when one row opens.
                    openPositions.add(layouts.get(layout));
                }

                @Override
                public void onStartClose(SwipeLayout l) {
                }

                @Override
                public void onClose(SwipeLayout l) {
                    openPositions.remove(layouts.get(layout));
                }

                @Override
                public void onUpdate(SwipeLayout l, int leftOffset, int topOffset) {
                }

                @Override
                public void onHandRelease(SwipeLayout l, float xvel, float yvel) {
                }
            });
        }
        layouts.put(layout, position);
        if (openPositions.contains(position)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout other : new ArrayList<>(layouts.keySet())) {
            if (other != layout) {
                openPositions.remove(layouts.get(other));
                other.close();
            }
        }
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : new ArrayList<>(layouts.keySet())) {
            layout.close();
        }
    }

    /** The bound layouts that are not closed. */
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> open = new ArrayList<>();
        for (SwipeLayout layout : layouts.keySet()) {
            if (layout.getOpenStatus() != SwipeLayout.Status.Close) {
                open.add(layout);
            }
        }
        return open;
    }
}
