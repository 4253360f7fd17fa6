/*
 * On click, loads page 1 of the fragment's current msgType, without the loading indicator that
 * MessageLoadingClickListener shows.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

class MessageReloadClickListener implements View.OnClickListener {

    final MessageFragment fragment;

    MessageReloadClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadMessages(fragment.msgType, 1);
    }
}
