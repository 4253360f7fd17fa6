/*
 * Builds a tabbed list of vouchers: one VoucherListFragment for each tab title, each given the
 * merchant id, the name and one voucher status to list. The fragments are shown in a ViewPager,
 * and the tab strip follows that pager.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.fragment.VoucherListFragment;

import java.util.ArrayList;
import java.util.List;

public class VoucherListActivity extends ToolBarActivity {

    /**
     * Its length sets the number of pages built in onCreate.
     */
    static final String[] TAB_TITLES = new String[] { "发放中", "未发放", "已停发", "已结束" };

    @Bind(R.id.voucherTable) SmartTabLayout voucherTable;
    @Bind(R.id.vp_vouchers) ViewPager vpVouchers;

    List<Fragment> fragments;

    VoucherListPagerAdapter pagerAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_list);
        String merchantId = getIntent().getStringExtra("merchant_id");
        String name = getIntent().getStringExtra("name");
        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < TAB_TITLES.length; i++) {
            Fragment fragment = new VoucherListFragment();
            Bundle data = new Bundle();
            data.putString("name", name);
            data.putString("merchant_id", merchantId);

            // Tab positions map to status values: tab 0 to 1, tab 1 to 0, and tabs 2 and 3 to
            // themselves. These are the same values that bindVoucher in VoucherDetailActivity
            // tells apart.
            if (i == 0) {
                data.putInt("status", 1);
            } else if (i == 1) {
                data.putInt("status", 0);
            } else {
                data.putInt("status", i);
            }

            fragment.setArguments(data);
            fragments.add(fragment);
        }

        pagerAdapter = new VoucherListPagerAdapter(this, getSupportFragmentManager());
        // The fragments are handed to the adapter before it is attached to the pager.
        pagerAdapter.setFragments(fragments);
        vpVouchers.setAdapter(pagerAdapter);
        // A limit of 5 exceeds the three neighbours that any of the four pages can have, so every
        // page stays alive once created.
        vpVouchers.setOffscreenPageLimit(5);
        // This comes after setAdapter because the tab strip builds its tabs from the pager's
        // adapter.
        voucherTable.setViewPager(vpVouchers);
    }
}
