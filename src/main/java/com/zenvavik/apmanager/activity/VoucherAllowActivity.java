package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.bean.VoucherB;

/**
 * 是/否选择，标题由 "title" 传入；选中即以 VoucherB.VOUCHER_ALLOW 返回结果并关闭。
 */
public class VoucherAllowActivity extends ToolBarActivity {

    @Bind(R.id.rb_yes)
    RadioButton rbYes;
    @Bind(R.id.rb_no)
    RadioButton rbNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_allow);
        setTitle(getIntent().getStringExtra("title"));
    }

    @OnCheckedChanged(R.id.rb_yes)
    void rbYes(boolean isChecked) {
        if (isChecked) {
            returnAllow(true);
        }
    }

    @OnCheckedChanged(R.id.rb_no)
    void rbNo(boolean isChecked) {
        if (isChecked) {
            returnAllow(false);
        }
    }

    private void returnAllow(boolean allow) {
        Intent data = new Intent();
        data.putExtra(VoucherB.VOUCHER_ALLOW, allow);
        setResult(RESULT_OK, data);
        finish();
    }
}
