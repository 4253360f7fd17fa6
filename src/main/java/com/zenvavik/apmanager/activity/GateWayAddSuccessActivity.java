/*
 * Shows which device was just added and offers two ways on: add another device for the same
 * merchant, or return to shop management. onCreate reads the merchant id and device sequence from
 * intent extras. The merchant id is kept so addMore can pass it on.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.util.StringUtil;
import com.zenvavik.apmanager.util.TextUnderline;

/**
 * 网关、AP设备添加成功
 */
public class GateWayAddSuccessActivity extends ToolBarActivity {

    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.btn_backToShop)
    TextView btnBackToShop;

    /**
     * Read from the "merchant_id" extra in onCreate and forwarded unchanged by addMore; it is null
     * if the extra was absent.
     */
    private String merchantId;

    //继续添加
    @OnClick(R.id.btn_addMore)
    void addMore() {
        Intent intent = new Intent(this, DeviceAddActivity.class);
        intent.putExtra("merchant_id", merchantId);
        // CLEAR_TOP with SINGLE_TOP reuses a DeviceAddActivity already in the back stack and drops
        // the screens above it, instead of stacking a new one. finish() then removes this screen
        // as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    //返回店铺
    @OnClick(R.id.btn_backToShop)
    void backToShopActivity() {
        Intent intent = new Intent(this, ShopManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway_add_success);

        setNavigationIcon((Drawable) null);
        TextUnderline.underline(btnBackToShop);

        merchantId = getIntent().getStringExtra("merchant_id");
        tvResult.setText(String.format("设备添加成功：%s", StringUtil.valueOrDefault(getIntent().getStringExtra("deviceSeq"), "--")));
    }
}
