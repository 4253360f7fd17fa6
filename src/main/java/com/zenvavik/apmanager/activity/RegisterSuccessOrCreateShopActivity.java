/*
 * Shows the same screen in one of two states, chosen by the skip_type extra: register success or
 * no shop yet. In both states the button opens ShopTypeActivity.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;

public class RegisterSuccessOrCreateShopActivity extends ToolBarActivity {

    @Bind(R.id.iv_skip_icon)
    ImageView ivSkipIcon;
    @Bind(R.id.tv_register_success)
    TextView tvRegisterSuccess;
    @Bind(R.id.tv_skip_message)
    TextView tvSkipMessage;
    @Bind(R.id.btn_create_shop)
    Button btnCreateShop;
    /**
     * Only "skip_register" and "skip_create" change the views. Any other value leaves the layout
     * as inflated.
     */
    private String skipType;

    @OnClick(R.id.btn_create_shop)
    void gotoAgain() {
        openShopTypePage();
    }

    private void openShopTypePage() {
        startActivity(new Intent(this, ShopTypeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        skipType = getIntent().getStringExtra("skip_type");
        // equals is called on the extra itself, so the intent must carry skip_type or this line
        // throws NullPointerException.
        if (skipType.equals("skip_register"))
        {
            setTitle("注册成功");
            ivSkipIcon.setImageResource(R.drawable.icon_success);
            tvRegisterSuccess.setVisibility(View.VISIBLE);
            tvSkipMessage.setVisibility(View.GONE);
        }else if(skipType.equals("skip_create"))
        {
            setTitle("创建店铺");
            ivSkipIcon.setImageResource(R.drawable.icon_no_shop);
            tvRegisterSuccess.setVisibility(View.GONE);
            tvSkipMessage.setVisibility(View.VISIBLE);
        }

    }
}
