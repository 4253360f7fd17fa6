/*
 * Adapter item click handler that passes the clicked item's list position to the fragment's
 * markAsRead.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

class MessageListItemClickListener implements com.zenvavik.apmanager.adapter.MessageItemClickListener {

    final MessageFragment fragment;

    MessageListItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.markAsRead(position);
    }
}
