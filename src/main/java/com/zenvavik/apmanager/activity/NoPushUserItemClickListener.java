/*
 * Row handler for the no-push list: only the row button acts, deleting that row's number.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import com.zenvavik.apmanager.adapter.OnItemButtonClickListener;

class NoPushUserItemClickListener implements OnItemButtonClickListener {
    final NoPushUserActivity activity;

    NoPushUserItemClickListener(NoPushUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    public void onItemButtonClick(View v, int position) {
        // Stores selectedPhone first, then deletes it; position must be a valid noPushList index.
        this.activity.selectedPhone = this.activity.noPushList.get(position);
        this.activity.deleteNoPushUser(this.activity.selectedPhone);
    }
}
