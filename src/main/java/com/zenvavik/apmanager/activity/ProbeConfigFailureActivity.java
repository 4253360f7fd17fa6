/*
 * Shows a failed probe configuration and offers three ways on: retry, add another device, or open
 * ShopManageActivity. Retry returns RESULT_OK to the activity that started this one for a result,
 * and then finishes.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;

public class ProbeConfigFailureActivity extends ToolBarActivity {
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.tv_solution)
    TextView tvSolution;
    @Bind(R.id.btn_backToShop)
    TextView btnBackToShop;

    @OnClick(R.id.btn_retry)
    void retry() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.btn_addMore)
    void addMore() {
        Intent intent = new Intent(this, DeviceAddActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing DeviceAddActivity in the back stack and
        // closes the activities above it; no merchant id is passed here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_backToShop)
    void backToShopActivity() {
        Intent intent = new Intent(this, ShopManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probe_config_failure);
    }
}
