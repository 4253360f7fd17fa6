/*
 * Any click, whichever view was tapped, also sends ShopUserActivity back to loading page 1.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class ShopUserOtherClickListener implements View.OnClickListener{

    final ShopUserActivity activity;
    ShopUserOtherClickListener(ShopUserActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPage(1);
    }

}
