package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.event.TimeWindow;
import com.zenvavik.apmanager.fragment.chart.HisStatDurationChartFragment;
import com.zenvavik.apmanager.fragment.chart.HisStatFrequencyChartFragment;
import com.zenvavik.apmanager.fragment.chart.HisStatLocationChartFragment;
import com.zenvavik.apmanager.fragment.chart.HisStatPeriodChartFragment;
import com.zenvavik.apmanager.fragment.chart.HisStatProbeHistoryChartFragment;
import com.zenvavik.apmanager.fragment.chart.HisStatRouteChartFragment;
import com.zenvavik.apmanager.fragment.chart.HisStatVistorTypeChartFragment;
import com.zenvavik.apmanager.menu.DateRangeMenu;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.widget.PopupMenuHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A shop's visitors over a range of days, one chart per tab. The range (from the intent, then
 * from the time menu) goes to every chart as a sticky TimeWindow named by the merchant id.
 */
public class VisitorStatHistoryActivity extends ToolBarActivity {

    /**
     * One title per fragment, in the order of the fragment list.
     */
    final String[] TAB_TITLES = {"到访趋势", "新老访客", "到访频次", "驻留时长", "探针分布", "到访路线", "到访区域"};

    @Bind(R.id.btn_time)
    View btnTime;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.viewPagerTab)
    SmartTabLayout viewPagerTab;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private String merchantId;
    private PopupMenuHelper timeMenu;
    private DateRangeMenu rangeMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_stat_history);
        merchantId = getIntent().getStringExtra("merchant_id");

        // The menu positions are the cases of VisitorStatHistoryTimeSelectListener.
        List<String> items = new ArrayList<>(Arrays.asList("昨日", "最近30天"));
        Calendar month = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            month.add(Calendar.MONTH, -1);
            items.add(String.format("%s月", month.get(Calendar.MONTH) + 1));
        }
        items.add("自定义");
        timeMenu = new PopupMenuHelper(this, btnTime);
        timeMenu.setItems(items);
        timeMenu.setListener(new VisitorStatHistoryTimeSelectListener(this, items));
        rangeMenu = new DateRangeMenu(this);
        rangeMenu.setOnDateRangeListener(new VisitorStatHistoryRangeListener(this));

        List<Fragment> fragments = Arrays.<Fragment>asList(new HisStatPeriodChartFragment(), new HisStatVistorTypeChartFragment(),
                new HisStatFrequencyChartFragment(), new HisStatDurationChartFragment(), new HisStatProbeHistoryChartFragment(),
                new HisStatRouteChartFragment(), new HisStatLocationChartFragment());
        VisitorStatHistoryPagerAdapter adapter = new VisitorStatHistoryPagerAdapter(this, getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);

        Date start = new Date(getIntent().getLongExtra("start_time", 0));
        Date end = new Date(getIntent().getLongExtra("end_time", 0));
        tvTime.setText(DateUtil.formatDateRange(start, end));
        loadStatByRange(start, end);
    }

    void showTime() {
        if (timeMenu.isShowing()) {
            timeMenu.dismiss();
        } else {
            timeMenu.show();
        }
    }

    void showRangePicker() {
        rangeMenu.show2();
    }

    void loadStatByRange(Date start, Date end) {
        EventBus.getDefault().postSticky(new TimeWindow(merchantId, start.getTime(), end.getTime()));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().removeStickyEvent(TimeWindow.class);
        super.onDestroy();
    }
}
