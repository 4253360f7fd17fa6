/*
 * Shows the shop management screen: a toolbar activity whose onCreate only sets the
 * activity_shop_manage layout.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;

public class ShopManageActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manage);
    }

}
