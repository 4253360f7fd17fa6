/*
 * setContentView builds every screen in two layers: a shared frame with the toolbar and a content
 * area, then the screen's own layout via inflateContent, which subclasses override. The header
 * layout must be set before that call. Binding runs last so it sees both layers. Loading defaults
 * to a single modal progress dialog held in progressDialog.
 */
package com.zenvavik.apmanager;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.zenvavik.apmanager.util.NetworkUtils;
import com.zenvavik.apmanager.widget.LoadingDialog;
import com.zenvavik.apmanager.widget.LoadingDialogBuilder;

import butterknife.ButterKnife;

/**
 * A screen under a support Toolbar: setContentView puts the layout below the toolbar, makes the
 * toolbar the action bar with an up arrow, and binds the views.
 */
public class ToolBarActivity extends BaseActivity {

    private Toolbar toolbar;
    /**
     * Zero means no custom header in the toolbar.
     */
    private int headerLayoutId;
    private LoadingDialog progressDialog;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base_toolbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (headerLayoutId != 0) {
            // The header is inflated inside the toolbar before the toolbar becomes the action bar.
            getLayoutInflater().inflate(headerLayoutId, toolbar, true);
        }
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the action bar, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Hook for subclasses. StateViewActivity wraps the layout or finds its StateView here.
        inflateContent((ViewGroup) findViewById(R.id.base_content), layoutResID);
        // Binding runs after all inflation, so views from the frame, the header and the content
        // are all found.
        ButterKnife.bind(this);
    }

    void inflateContent(ViewGroup parent, int layoutResID) {
        getLayoutInflater().inflate(layoutResID, parent, true);
    }

    /**
     * A custom view shown in the toolbar; call it before setContentView.
     */
    public void setHeaderLayout(int layoutResID) {
        headerLayoutId = layoutResID;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setNavigationIcon(Drawable icon) {
        toolbar.setNavigationIcon(icon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like back, including any back handling in subclasses, rather than
            // navigating to a parent screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showProgressDialog(String message) {
        // Dismiss any earlier dialog first, so only one is ever shown.
        dismissProgressDialog();
        progressDialog = new LoadingDialogBuilder(this).setMessage(message).create();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Without a state view the loading state is a dialog.
     */
    public void showLoading(String message) {
        showProgressDialog(message);
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    public boolean isActive() {
        // True only while the activity is neither finishing nor destroyed.
        return !isFinishing() && !isDestroyed();
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkConnected(this);
    }
}
