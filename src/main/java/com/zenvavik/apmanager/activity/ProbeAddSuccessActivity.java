/*
 * Confirms a newly added probe device and lets the user choose its work mode before leaving. The
 * mode starts as MODE_STAT and changes when either mode layout is tapped. It is kept across
 * recreation through the saved state and sent to the server by reportMode in onDestroy. Each of
 * the three buttons opens another screen and finishes this one, so leaving through any of them
 * also triggers that report.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.http.request.response.GetProbeModeAndRssiResponse;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.tool.smartconfig.SmartConfigActivityV2;
import com.zenvavik.apmanager.util.StringUtil;
import com.zenvavik.apmanager.util.TextUnderline;

import org.greenrobot.eventbus.EventBus;

public class ProbeAddSuccessActivity extends ToolBarActivity {

    @Bind(R.id.btn_backToShop)
    TextView btnBackToShop;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.iv_hook_stat)
    ImageView ivHookStat;
    @Bind(R.id.layout_stat)
    LinearLayout layoutStat;
    @Bind(R.id.iv_hook_lake)
    ImageView ivHookLake;
    @Bind(R.id.layout_lake)
    LinearLayout layoutLake;
    @Bind(R.id.btn_config)
    AppCompatButton btnConfig;
    @Bind(R.id.btn_addMore)
    AppCompatButton btnAddMore;

    private String deviceSeq;
    private String merchantId;
    /**
     * Holds MODE_STAT or MODE_LAKE; updateModeIcons treats any value other than MODE_LAKE as
     * MODE_STAT.
     */
    private int mode = GetProbeModeAndRssiResponse.Result.MODE_STAT;

    @OnClick({R.id.layout_stat, R.id.layout_lake})
    void switchMode(View view) {
        // Both layouts share this handler: the clicked view's id picks the mode, and an unknown id
        // leaves the mode unchanged before the icons are redrawn.
        int id = view.getId();
        if (id == R.id.layout_stat) {
            mode = GetProbeModeAndRssiResponse.Result.MODE_STAT;
        }else if(id == R.id.layout_lake) {
            mode = GetProbeModeAndRssiResponse.Result.MODE_LAKE;
        }
        updateModeIcons();
    }

    @OnClick(R.id.btn_config)
    //配置设备
    void configProbe(){
        Intent intent = new Intent(this, SmartConfigActivityV2.class);
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("deviceSeq", deviceSeq);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.btn_addMore)
    //继续添加
    void addMore() {
        Intent intent = new Intent(this, DeviceAddActivity.class);
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("retry", true);
        // CLEAR_TOP with SINGLE_TOP returns to an existing DeviceAddActivity in the back stack,
        // closes the activities above it and delivers this intent there instead of creating a new
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_backToShop)
    //返回详情页
    void backToShopActivity() {
        Intent intent = new Intent(this, ShopDetailActivity.class);
        // The same flags return to an existing ShopDetailActivity, this time with no extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probe_add_success);

        setNavigationIcon((Drawable) null);
        TextUnderline.underline(btnBackToShop);

        deviceSeq = getIntent().getStringExtra("deviceSeq");
        merchantId = getIntent().getStringExtra("merchant_id");
        tvResult.setText(String.format("设备添加成功：%s", StringUtil.valueOrDefault(deviceSeq, "--")));

        // Restores a mode chosen before a recreation; a fresh start keeps the MODE_STAT default.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt("mode", 0);
        }
        updateModeIcons();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy on each destroy, so the server receives whatever mode is
        // selected at that moment.
        reportMode();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void updateModeIcons() {
        if (mode == GetProbeModeAndRssiResponse.Result.MODE_LAKE) {
            ivHookStat.setVisibility(View.GONE);
            ivHookLake.setVisibility(View.VISIBLE);
        } else {
            ivHookStat.setVisibility(View.VISIBLE);
            ivHookLake.setVisibility(View.GONE);
        }
    }

    private void reportMode() {
        ApiService.create().setProbeWorkMode(deviceSeq, mode);
    }
}
