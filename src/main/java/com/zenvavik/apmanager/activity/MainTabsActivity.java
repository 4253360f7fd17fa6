package com.zenvavik.apmanager.activity;

import android.os.Bundle;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;

/**
 * 主界面
 */
public class MainTabsActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tabs);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
}
