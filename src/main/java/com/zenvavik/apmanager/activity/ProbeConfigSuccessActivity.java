package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;

/**
 * Shown when the probe has taken the shop's Wi-Fi; the way on is adding another device or going
 * back to the shop, not back into the configuration.
 */
public class ProbeConfigSuccessActivity extends ToolBarActivity {

    private String merchantId;

    //继续添加
    void addMore() {
        Intent intent = new Intent(this, DeviceAddActivity.class);
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("retry", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    //返回详情页
    void backToShopActivity() {
        Intent intent = new Intent(this, ShopDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probe_config_success);
        setNavigationIcon((Drawable) null);
        merchantId = getIntent().getStringExtra("merchant_id");
    }
}
