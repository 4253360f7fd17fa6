package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.fragment.chart.StatProbeNowChartFragment;
import com.zenvavik.apmanager.fragment.chart.StatProbeTodayChartFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's visitors of a shop by probe, in two tabs: in the shop now and come today.
 */
public class VisitorStatTodayActivity extends ToolBarActivity {

    /**
     * One title per fragment, in the order of the fragment list.
     */
    final String[] TAB_TITLES = {"当前在店", "今日到店"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probe_stat_history);

        Bundle args = new Bundle();
        args.putString("merchant_id", getIntent().getStringExtra("merchant_id"));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new StatProbeNowChartFragment());
        fragments.add(new StatProbeTodayChartFragment());
        for (Fragment fragment : fragments) {
            fragment.setArguments(args);
        }

        VisitorStatTodayPagerAdapter adapter = new VisitorStatTodayPagerAdapter(this, getSupportFragmentManager());
        adapter.setFragments(fragments);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        ((SmartTabLayout) findViewById(R.id.viewPagerTab)).setViewPager(viewPager);
    }
}
