/*
 * Lets a pull start only while the list is at its top. A started refresh sets loading and calls
 * onRefresh; if a load is already running, no callback is made.
 */
package com.zenvavik.apmanager.xrefresh;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {

    final ListLoader helper;

    PullRefreshHandler(ListLoader helper) {
        this.helper = helper;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (!helper.loading) {
            helper.loading = true;

            if (helper.listener != null) {
                helper.listener.onRefresh();
            }
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return RecyclerViewUtils.isAtTop(helper.recyclerView);
    }
}
