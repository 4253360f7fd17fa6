/*
 * Holds one blacklist row: its views are bound by id in the constructor, a swipe listener built
 * with this holder and the adapter is attached once per holder, and setPhone writes the phone text
 * for whatever position the adapter binds next.
 */
package com.zenvavik.apmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.zenvavik.apmanager.R;

class BlackListAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvBlackPhone)
        TextView tvBlackPhone;
        @Bind(R.id.btn_delete)
        Button btnDelete;
        @Bind(R.id.swipe)
        SwipeLayout swipe;

        private com.bumptech.glide.RequestManager requestManager;
        final BlackListAdapter adapter;

        public BlackListAdapter$ViewHolder(BlackListAdapter adapter, View view, com.bumptech.glide.RequestManager requestManager) {
            super(view);
            this.adapter = adapter;
            // Binding must come before the swipe setup below, since swipe stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, view);
            this.requestManager = requestManager;
            // Tapping an open row closes the swipe, and because the listener is added here rather
            // than on each bind, a recycled holder keeps exactly one swipe listener.
            swipe.setClickToClose(true);
            swipe.addSwipeListener(new BlackListHolderSwipeListener(this, adapter));
        }

        public void setPhone(String phone) {
            this.tvBlackPhone.setText(phone);
        }
    }
