/*
 * Shows a list of text messages in a RecyclerView, one row per string. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which cast and delegate to createSmsViewHolder and
 * bindSmsViewHolder. setMessages supplies the data, and getItemCount tells RecyclerView how many
 * rows to ask for.
 */
package com.zenvavik.apmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvavik.apmanager.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeSmsAdapter extends RecyclerView.Adapter {

  private List<String> messages;

  public RechargeSmsViewHolder createSmsViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_recharge_sms, parent, false);

    RechargeSmsViewHolder holder = new RechargeSmsViewHolder(view);
    // The text view is looked up once, when the row is created, so binding a recycled row only has
    // to set its text.
    holder.messageView = (TextView) view.findViewById(R.id.tv_recharge_message);

    return holder;
  }

  public void bindSmsViewHolder(RechargeSmsViewHolder holder, int position) {
    // position comes from RecyclerView and is below getItemCount, so get(position) is within the
    // list.
    holder.messageView.setText(messages.get(position));
  }

  public void setMessages(List<String> messages) {
    // A null argument is stored as an empty list, so after this call the list is never null.
    this.messages = messages == null ? new ArrayList<String>() : messages;
  }

  @Override public int getItemCount() {
    // Reports 0 before setMessages has been called, while messages is still null.
    return messages == null ? 0 : messages.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindSmsViewHolder((RechargeSmsViewHolder) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createSmsViewHolder(parent, viewType);
  }
}
