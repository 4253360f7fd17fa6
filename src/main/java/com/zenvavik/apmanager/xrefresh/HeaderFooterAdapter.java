/*
 * Wraps another adapter so header views come before its items and footer views come after them,
 * all in one RecyclerView. Body positions are shifted by getHeaderCount(). Each row's kind is
 * packed into its view type and unpacked again in onCreateViewHolder. A WrapperDataObserver relays
 * the wrapped adapter's change events with the same shift.
 */
package com.zenvavik.apmanager.xrefresh;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<View> headers = new ArrayList<>();
    private ArrayList<View> footers = new ArrayList<>();

    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Moved between wrapped adapters by setWrappedAdapter, so only the current adapter's events
     * are relayed.
     */
    private RecyclerView.AdapterDataObserver observer = new WrapperDataObserver(this);

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        setWrappedAdapter(adapter);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    /**
     * Reports the old body range as removed and the new one as inserted, both starting just after
     * the headers.
     */
    public void setWrappedAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        if (this.adapter != null) {
            notifyItemRangeRemoved(getHeaderCount(), this.adapter.getItemCount());
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(observer);
        notifyItemRangeInserted(getHeaderCount(), this.adapter.getItemCount());
    }

    public void addFooter(View footer) {
        if (footer == null) {
            throw new RuntimeException("footer is null");
        }
        footers.add(footer);
        notifyDataSetChanged();
    }

    public int getFooterCount() {
        return footers.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + adapter.getItemCount();
    }

    /**
     * Example with one header, three body items of type 0 and one footer: position 0 gives
     * Integer.MIN_VALUE, positions 1 to 3 give Integer.MAX_VALUE / 2, and position 4 gives
     * -Integer.MAX_VALUE, which is MIN_VALUE + 1.
     */
    @Override
    public int getItemViewType(int position) {
        int realCount = adapter.getItemCount();
        int headerCount = getHeaderCount();
        if (position < headerCount) {//header
            return Integer.MIN_VALUE + position;
        } else if (headerCount <= position && position < headerCount + realCount) {//body
            int type = adapter.getItemViewType(position - headerCount);
            // Keeps MAX_VALUE / 2 + type from overflowing.
            if (type < Integer.MAX_VALUE / 2) {
                return Integer.MAX_VALUE / 2 + type;
            }
            throw new IllegalArgumentException("your adapter's return value of getViewTypeCount() must < Integer.MAX_VALUE / 2");
        } else {//footer
            return -Integer.MAX_VALUE + position - headerCount - realCount;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        // Header and footer rows are not bound; in a staggered grid they span all columns.
        if (position < headerCount || position >= adapter.getItemCount() +  headerCount) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        } else {
            adapter.onBindViewHolder(holder, position - headerCount);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < Integer.MIN_VALUE + getHeaderCount()) {//header
            // In the example, MIN_VALUE picks header 0, MIN_VALUE + 1 picks footer 0, and
            // MAX_VALUE / 2 is passed on as wrapped type 0.
            return new WrapperViewHolder(headers.get(viewType - Integer.MIN_VALUE));
        } else if (viewType >= -Integer.MAX_VALUE && viewType < Integer.MAX_VALUE / 2) {//footer
            return new WrapperViewHolder(footers.get(viewType - -Integer.MAX_VALUE));
        } else {//body
            return adapter.onCreateViewHolder(parent, viewType - Integer.MAX_VALUE / 2);
        }
    }
}
