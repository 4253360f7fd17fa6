/*
 * Tests the visitor statistics screens against sightings recorded on the stub server in setUp,
 * placed at fixed offsets from local midnight. The default zone is shifted for each test and
 * restored after it, so day boundaries and the today, yesterday and range counts come out the same
 * on any machine. Chart contents and private menu fields are read through reflection, and
 * visiblePie finds the pie of the page currently shown.
 */
package com.zenvavik.apmanager;

import static com.zenvavik.apmanager.VouchersTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.zenvavik.apmanager.activity.ProbeStatHistoryActivity;
import com.zenvavik.apmanager.activity.ShopManageActivity;
import com.zenvavik.apmanager.activity.VisitorStatActivity;
import com.zenvavik.apmanager.activity.VisitorStatHistoryActivity;
import com.zenvavik.apmanager.activity.VisitorStatTodayActivity;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.fragment.ProbeStatDataFragment;
import com.zenvavik.apmanager.fragment.ProbeStatDataFragment$StatVisitData;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.widget.PopupMenuHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import stubserver.VoucherRoutes;

/**
 * One shop, two probes: today A and B at P1, C at P2, and A again now; yesterday A; D ten days
 * ago; E forty and five days ago.
 */
public class VisitorStatTest extends AppTest {

    private String merchant;
    private String p1, p2;
    /**
     * Midnight of the current day in the shifted zone; every sighting and expected range is
     * derived from it.
     */
    private long today;

    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        // the afternoon, where a day cut at noon shows: 14:00 here, whatever the machine's zone
        zone = TimeZone.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is 14 minus the UTC hour. At 09:30 UTC this gives "GMT+05:00", making it
        // 14:30 here; at 20:00 UTC it gives "GMT-06:00".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 14 - hour)));
        Shop shop = DevicesTestBase.shop();
        merchant = shop.getMerchantId();
        // bound returns the probe's serial, which the sightings below use and name() looks up.
        p1 = DevicesTestBase.bound(shop, DevicesTestBase.serial("P1"));
        p2 = DevicesTestBase.bound(shop, DevicesTestBase.serial("P1"));
        // Clearing the time fields after the zone switch gives midnight in the new zone.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        today = day.getTimeInMillis();
        long minute = 60 * 1000;
        VoucherRoutes.sighted(server, p1, "A", -50, today + minute);
        VoucherRoutes.sighted(server, p1, "B", -60, today + minute);
        VoucherRoutes.sighted(server, p1, "B", -60, today + 21 * minute);
        VoucherRoutes.sighted(server, p2, "C", -65, today + 2 * minute);
        // This is the only sighting at the current time, which is why the now count expects 1.
        VoucherRoutes.sighted(server, p1, "A", -50, System.currentTimeMillis());
        // 23 hours before midnight is 01:00 yesterday, so A counts once for yesterday.
        VoucherRoutes.sighted(server, p2, "A", -70, today - 23 * 60 * minute);
        VoucherRoutes.sighted(server, p2, "D", -70, today - 10 * 24 * 60 * minute);
        VoucherRoutes.sighted(server, p1, "E", -70, today - 40 * 24 * 60 * minute);
        // E's two sightings fall one before and one inside the thirty-day range, which makes E an
        // old visitor of that range.
        VoucherRoutes.sighted(server, p1, "E", -70, today - 5 * 24 * 60 * minute);
    }

    @After
    public void zoneAsItWas() {
        TimeZone.setDefault(zone);
    }

    /** A probe's name as the devices feature gives it. */
    private static String name(String serial) {
        return (String) DevicesTestBase.device(serial).get("deviceName");
    }

    /** The values a chart stand-in holds for its first data set. */
    static List<Float> values(View chart) throws Exception {
        // The field is looked up on Chart.class because it is declared there, not on the concrete
        // chart subclass; getDeclaredField does not search superclasses.
        Field data = Chart.class.getDeclaredField("data");
        data.setAccessible(true);
        List<Float> values = new ArrayList<>();
        ChartData<?> chartData = (ChartData<?>) data.get(chart);
        // Before the screen sets data the field is null and the list comes back empty, which lets
        // waitFor keep polling.
        if (chartData != null) {
            for (Entry e : chartData.getDataSets().get(0).getYVals()) {
                values.add(e.getVal());
            }
        }
        return values;
    }

    @Test
    public void todayTotalsHourlyChartAndProbeTabs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitorStatActivity.class).putExtra("merchant_id", merchant);
        VisitorStatActivity activity = start(VisitorStatActivity.class, intent);
        // the state view keeps its loading up for 500 ms of the looper's clock
        VouchersTest.waitRunning(() -> texts(activity).contains("今日到店3人，累计到店5人"));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_now_visitor_count)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_yesterday_visitor_count)).getText().toString());
        // Three visitors for the days before today: A yesterday, D and E, matching the history
        // range below.
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_thirty_visitor_count)).getText().toString());
        // The first point is hour 0: A and B at 00:01 and C at 00:02 give 3, and B's second
        // sighting at 00:21 adds no new visitor.
        assertEquals(3f, values(activity.findViewById(R.id.lineChart)).get(0), 0);

        activity.findViewById(R.id.layout_stat_today).performClick();
        VisitorStatTodayActivity tabs = start(VisitorStatTodayActivity.class, nextStarted(activity));
        waitFor(() -> texts(tabs).contains("100.00%"));
        assertTrue(texts(tabs).containsAll(java.util.Arrays.asList("当前在店", name(p1), name(p2), "0.00%")));
        ((ViewPager) tabs.findViewById(R.id.viewPager)).setCurrentItem(1);
        // This is consistent with today's split: A and B at p1 make 2 of 3, and C at p2 makes 1 of
        // 3.
        waitFor(() -> texts(tabs).contains("66.67%"));
        assertTrue(texts(tabs).contains("33.33%"));
    }

    @Test
    public void historyTabsChartTheVisitsOfTheRange() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitorStatActivity.class).putExtra("merchant_id", merchant);
        VisitorStatActivity stat = start(VisitorStatActivity.class, intent);
        stat.findViewById(R.id.layout_stat_30days).performClick();
        Intent range = nextStarted(stat);
        // whole days, up to the end of yesterday
        assertEquals(today - 24 * 60 * 60 * 1000L, range.getLongExtra("end_time", 0));
        VisitorStatHistoryActivity activity = start(VisitorStatHistoryActivity.class, range);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);

        // trend: visitors per day of the range (A yesterday, D, E), visits per hour of day
        View days = activity.findViewById(R.id.lineChart1);
        // There are 31 points, one per day of the range; the last, index 30, is yesterday with A
        // alone.
        waitFor(() -> values(days).size() == 31);
        assertEquals(3f, sum(values(days)), 0);
        assertEquals(1f, values(days).get(30), 0);

        // new and old visitors of the range: A and D are new, E came before it
        pager.setCurrentItem(1);
        waitFor(() -> values(visiblePie(activity)).size() == 2);
        // A and D are new and E is old, giving 2 of 3 and 1 of 3 as percentages.
        assertEquals(java.util.Arrays.asList(66.67f, 33.33f), values(visiblePie(activity)));

        // yesterday alone: only A, a new visitor
        activity.findViewById(R.id.btn_time).performClick();
        // The menu and its inner PopupMenu are private fields read by reflection. The first item
        // is chosen by calling the listener directly, as a tap would.
        PopupMenuHelper menu = (PopupMenuHelper) field(activity, "timeMenu");
        assertTrue(menu.isShowing());
        menu.onMenuItemClick(((PopupMenu) field(menu, "popupMenu")).getMenu().getItem(0));
        waitFor(() -> values(visiblePie(activity)).get(0) == 100f);
        assertEquals("昨日", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
    }

    private static Object field(Object owner, String name) throws Exception {
        // Searches only the object's own class, so the field must be declared there rather than
        // inherited.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static View visiblePie(android.app.Activity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // Works only when the adapter's getItem returns the fragment now on screen, since the pie
        // is looked up in that fragment's view.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page.findViewById(R.id.pieChart);
    }

    private static float sum(List<Float> values) {
        float sum = 0;
        for (float v : values) {
            sum += v;
        }
        return sum;
    }

    @Test
    public void probeHistoryShowsLastWeekAndMonth() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProbeStatHistoryActivity.class).putExtra("merchant_id", merchant);
        ProbeStatHistoryActivity activity = start(ProbeStatHistoryActivity.class, intent);
        waitFor(() -> texts(activity).contains("新客: 1，常客: 1，VIP: 0"));
        // This is consistent with the sightings: the last week has A new and E seen before, and
        // the last month adds D as new.
        assertTrue(texts(activity).contains("新客: 2，常客: 1，VIP: 0"));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_week_detect_count)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_month_detect_count)).getText().toString());
    }

    @Test
    public void noDataFragmentSaysWhatTheShopLacksAndLeadsOn() throws Exception {
        ProbeStatDataFragment$StatVisitData data = new ProbeStatDataFragment$StatVisitData();
        // Only the AP and voucher totals are set, so the fragment has no probe data to show.
        data.shop = new Gson().fromJson("{\"merchantId\":\"" + merchant + "\",\"totalApCount\":1,\"totalVoucherCount\":2}", Shop.class);
        Bundle args = new Bundle();
        BundleUtil.putSerializable(args, data);
        ProbeStatDataFragment fragment = new ProbeStatDataFragment();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once; the idle then runs whatever its creation posted
        // to the main looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(texts(host).contains("店铺还没有探针，暂无数据"));
        assertEquals(View.GONE, host.findViewById(R.id.layout_chart).getVisibility());
        host.findViewById(R.id.btn_other).performClick();
        Intent manage = nextStarted(host);
        assertEquals(ShopManageActivity.class.getName(), manage.getComponent().getClassName());
        // The shop travels under its class's simple name as the extra key and keeps its merchant
        // id.
        assertEquals(merchant, ((Shop) manage.getSerializableExtra(Shop.class.getSimpleName())).getMerchantId());
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.btn_probe_store).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted(host).getAction());
    }
}
