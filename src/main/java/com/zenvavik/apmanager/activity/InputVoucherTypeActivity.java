/*
 * Edits one coupon value held as a comma-separated string. onCreate parses the incoming string to
 * choose a tab and prefill it, and the tab methods switch couponType and visibility. The 确定 item
 * checks the fields of the current tab and rebuilds the string. Only the visible tab's inputs are
 * read on submit.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.bean.VoucherB;

/**
 * 选择优惠券类型并输入优惠额度。结果以 VoucherB.TYPE 返回，格式如 CouponText 所读：满减券
 * "0,满,减,最高减"，打折券 "1,折,折的小数位,最高减"。
 */
public class InputVoucherTypeActivity extends ToolBarActivity {

    @Bind(R.id.tv_full)
    TextView tvFull;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.layout_full)
    LinearLayout layoutFull;
    @Bind(R.id.layout_discount)
    LinearLayout layoutDiscount;
    @Bind(R.id.et_full)
    EditText etFull;
    @Bind(R.id.et_reduce)
    EditText etReduce;
    @Bind(R.id.et_fullMax)
    EditText etFullMax;
    @Bind(R.id.et_discount)
    EditText etDiscount;
    @Bind(R.id.et_discountMax)
    EditText etDiscountMax;

    /** 0 满减券，1 打折券 */
    private int couponType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_voucher_type);
        String type = getIntent().getStringExtra(VoucherB.TYPE);
        // A missing extra becomes an empty array, which falls through to the full-reduction tab
        // with blank fields.
        String[] values = type == null ? new String[0] : type.split(",");
        // Example: "1,8,5,50" opens the discount tab with 8.5 as the rate and 50 as the cap.
        if (values.length == 4 && "1".equals(values[0])) {
            displayDiscount();
            etDiscount.setText(String.format("%s.%s", values[1], values[2]));
            etDiscountMax.setText(values[3]);
        } else {
            displayFull();
            // Example: "0,100,20,30" fills 100, 20 and 30; a string with any other number of parts
            // leaves the fields blank.
            if (values.length == 4) {
                etFull.setText(values[1]);
                etReduce.setText(values[2]);
                etFullMax.setText(values[3]);
            }
        }
    }

    @OnClick(R.id.tv_full)
    void displayFull() {
        couponType = 0;
        tvFull.setSelected(true);
        tvDiscount.setSelected(false);
        layoutFull.setVisibility(View.VISIBLE);
        layoutDiscount.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_discount)
    void displayDiscount() {
        couponType = 1;
        tvFull.setSelected(false);
        tvDiscount.setSelected(true);
        layoutFull.setVisibility(View.GONE);
        layoutDiscount.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, "确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 1) {
            return super.onOptionsItemSelected(item);
        }
        String type;
        if (couponType == 0) {
            String full = etFull.getText().toString().trim();
            String reduce = etReduce.getText().toString().trim();
            String max = etFullMax.getText().toString().trim();
            if (TextUtils.isEmpty(full) || TextUtils.isEmpty(reduce) || TextUtils.isEmpty(max)) {
                showToast("请输入完整的满减额度");
                // Returning true keeps the screen open after the toast.
                return true;
            }
            // Example: 100, 20 and 30 give "0,100,20,30".
            type = String.format("0,%s,%s,%s", full, reduce, max);
        } else {
            // 折扣如 8.5 折记为 "8,5"，没有小数位时记为 0
            String[] discount = etDiscount.getText().toString().trim().split("\\.");
            String max = etDiscountMax.getText().toString().trim();
            // Blank input splits to a single empty part, and ".5" gives an empty first part, so
            // both are refused here.
            if (TextUtils.isEmpty(discount[0]) || TextUtils.isEmpty(max)) {
                showToast("请输入完整的折扣额度");
                return true;
            }
            // Example: 7.5 with a cap of 20 gives "1,7,5,20", and 8 alone with the same cap gives
            // "1,8,0,20".
            type = String.format("1,%s,%s,%s", discount[0], discount.length > 1 ? discount[1] : "0", max);
        }
        Intent data = new Intent();
        data.putExtra(VoucherB.TYPE, type);
        setResult(RESULT_OK, data);
        finish();
        return true;
    }
}
