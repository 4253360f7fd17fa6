/*
 * Shows the news layout inside a toolbar activity, with no behaviour of its own beyond inflating
 * it.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;

public class NewsActivity extends ToolBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
    }
}
