/*
 * Row holder that keeps the row's message TextView, which RechargeSmsAdapter fills in after
 * constructing it.
 */
package com.zenvavik.apmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class RechargeSmsViewHolder extends RecyclerView.ViewHolder {
  TextView messageView;

  public RechargeSmsViewHolder(View itemView) {
    super(itemView);
  }
}
