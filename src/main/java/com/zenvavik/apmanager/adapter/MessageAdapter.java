/*
 * Supplies message rows to a RecyclerView. The typed create and bind methods inflate
 * list_item_message, let the holder fill the text and colors, then attach a click listener built
 * with this adapter and the bound position to the row's message layout. The message list is kept
 * by reference and the registered listener is read through the package-visible field.
 */
package com.zenvavik.apmanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Message;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter{

    private List<Message> messages;
    Context context;
    MessageItemClickListener listener;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public MessageAdapter$ViewHolder createMessageViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false);
        return new MessageAdapter$ViewHolder(this,view);
    }

    public void bindMessageViewHolder(MessageAdapter$ViewHolder holder,int position){
        holder.bind(messages.get(position));
        // A new listener carrying the current position is made on each bind, replacing the one
        // from the view's earlier position when rows are recycled.
        holder.layoutMessage.setOnClickListener(new MessageClickListener(this,position));
    }

    public void setListener(MessageItemClickListener listener) {
        this.listener = listener;
    }

    public void setMessages(List<Message> messages) {
        // No change notification is sent, so the caller must notify the adapter after setting or
        // changing the list.
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createMessageViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindMessageViewHolder((MessageAdapter$ViewHolder)holder,position);

    }

    @Override
    public int getItemCount() {
        // A null message list, before setMessages is called or after it is given null, shows zero
        // rows.
        return messages == null ? 0 : messages.size();
    }
}
