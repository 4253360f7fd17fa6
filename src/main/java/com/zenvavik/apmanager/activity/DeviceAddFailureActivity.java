/*
 * Shows why adding a device failed. onCreate reads the "code" extra and passes it to
 * DeviceAddFailureMessageHelper, which turns it into a reason text and a solution text. Retry
 * simply closes this screen, and the back button returns to ShopManageActivity.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;

/**
 * 设备添加失败：显示服务器返回的错误码对应的原因和解决办法
 */
public class DeviceAddFailureActivity extends ToolBarActivity {
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.tv_solution)
    TextView tvSolution;
    @Bind(R.id.btn_backToShop)
    TextView btnBackToShop;

    /**
     * 回到添加设备页重新输入或扫描
     */
    @OnClick(R.id.btn_retry)
    void retry() {
        // Finishing returns to whatever screen started this one; per the Javadoc, that is the
        // add-device page.
        finish();
    }

    @OnClick(R.id.btn_backToShop)
    void backToShopActivity() {
        Intent intent = new Intent(this, ShopManageActivity.class);
        // CLEAR_TOP with SINGLE_TOP removes the activities above an existing ShopManageActivity
        // and reuses that instance instead of creating a new one; finish() then also removes this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_add_failure);

        // -1 is used when the caller passed no code; what text that produces is decided by the
        // helper.
        int code = getIntent().getIntExtra("code", -1);
        // 客服电话未知，提示中只说联系客服
        DeviceAddFailureMessageHelper helper = new DeviceAddFailureMessageHelper(this,
                getIntent().getStringExtra("deviceSeq"), getIntent().getStringExtra("addCode"), "");
        tvReason.setText(helper.getErrorMessage(code));
        tvSolution.setText(helper.getErrorDescription(code));
    }
}
