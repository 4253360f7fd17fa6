/*
 * Relays the wrapped adapter's change events to HeaderFooterAdapter, shifting positions by its
 * header count so they land on body rows. Example: with one header, an insert of 2 items at 0
 * becomes an insert at 1.
 */
package com.zenvavik.apmanager.xrefresh;

import android.support.v7.widget.RecyclerView;

class WrapperDataObserver extends RecyclerView.AdapterDataObserver {

    final HeaderFooterAdapter adapter;

    WrapperDataObserver(HeaderFooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // A full change rebinds headers and footers as well as body rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        // The count is passed through unchanged; only the start position is shifted.
        adapter.notifyItemRangeChanged(positionStart + adapter.getHeaderCount(), itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        adapter.notifyItemRangeInserted(positionStart + adapter.getHeaderCount(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        int headerCount = adapter.getHeaderCount();
        adapter.notifyItemMoved(fromPosition + headerCount, toPosition + headerCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        adapter.notifyItemRangeRemoved(positionStart + adapter.getHeaderCount(), itemCount);
    }
}
