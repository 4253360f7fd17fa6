/*
 * Any click, whichever view was tapped, makes ShopUserActivity load its page 1 again.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class ShopUserClickListener implements View.OnClickListener{

    final ShopUserActivity activity;
    ShopUserClickListener(ShopUserActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPage(1);
    }

}
