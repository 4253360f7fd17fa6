/*
 * On click, shows a loading indicator and then loads the first page of the fragment's current
 * msgType.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

class MessageLoadingClickListener implements View.OnClickListener {

    final MessageFragment fragment;

    MessageLoadingClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showLoading("加载中");
        fragment.loadMessages(fragment.msgType, 1);
    }
}
