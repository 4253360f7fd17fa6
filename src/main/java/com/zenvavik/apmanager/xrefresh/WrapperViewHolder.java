/*
 * A holder with no state of its own, used by HeaderFooterAdapter for header and footer views.
 */
package com.zenvavik.apmanager.xrefresh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class WrapperViewHolder extends RecyclerView.ViewHolder {
    public WrapperViewHolder(View itemView) {
        super(itemView);
    }
}
