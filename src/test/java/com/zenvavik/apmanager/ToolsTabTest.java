/*
 * Checks the tools tab. Each tool entry must start its own screen, the web entries must open pages
 * served by the stub server, and the channel scan must place access points on the right channel of
 * its chart. The chart check draws the chart onto a bitmap and reads back the text the canvas
 * recorded. It then matches each network name to the channel number drawn below it.
 */
package com.zenvavik.apmanager;

import static com.zenvavik.apmanager.MainTabsTest.page;
import static com.zenvavik.apmanager.MainTabsTest.showTab;
import static com.zenvavik.apmanager.MessagesTest.mainTabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.webkit.WebView;

import com.github.mikephil.charting.charts.LineChart;
import com.zenvavik.apmanager.activity.ChannelActivity;
import com.zenvavik.apmanager.activity.MainTabsActivity;
import com.zenvavik.apmanager.activity.ShopSearchActivity;
import com.zenvavik.apmanager.activity.WebViewActivity;
import com.zenvavik.apmanager.tool.apcollector.CollectApMacActivity;
import com.zenvavik.apmanager.tool.ping.PingActivity;
import com.zenvavik.apmanager.tool.speedtest.SpeedActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowScanResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ToolsTabTest extends AppTest {

    @Test
    public void eachToolOpensItsScreenOrPage() throws Exception {
        loggedIn();
        MainTabsActivity tabs = mainTabs();
        showTab(tabs, "tool");
        // Pairs of a view id and the screen class its click must start; Object[] needs the casts
        // below.
        Object[][] screens = {{R.id.tv_channel, ChannelActivity.class}, {R.id.tv_collect_apmac, CollectApMacActivity.class},
                {R.id.tv_ping, PingActivity.class}, {R.id.tv_speed, SpeedActivity.class}, {R.id.tv_manage_shop, ShopSearchActivity.class}};
        for (Object[] screen : screens) {
            click(tabs.findViewById((Integer) screen[0]));
            assertEquals(((Class<?>) screen[1]).getName(), nextStarted(tabs).getComponent().getClassName());
        }

        // the web tools and the about page: their addresses moved onto this server, which serves them
        click(tabs.findViewById(R.id.tv_help));
        openPage(nextStarted(tabs), "帮助中心");
        click(tabs.findViewById(R.id.tv_order_dishes));
        openPage(nextStarted(tabs), "立即订餐");
        showTab(tabs, "mine");
        click(tabs.findViewById(R.id.layout_about));
        openPage(nextStarted(tabs), "关于我们");
    }

    private static void openPage(Intent intent, String title) throws Exception {
        String url = intent.getStringExtra("url");
        // Passing the url as the message shows the address on failure. The url must point at the
        // stub server, and the page it serves must contain the expected title.
        assertTrue(url, url.startsWith(server.url() + "/"));
        assertTrue(page(url).contains(title));
        WebViewActivity screen = start(WebViewActivity.class, intent);
        assertEquals(title, screen.getTitle().toString());
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Legacy graphics make the canvas shadow record drawn text, which labelsOnChannels reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void channelScanDrawsEachAccessPointOnItsChannel() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // 2412 MHz is channel 1, 2437 MHz is channel 6 (two networks share it), and 5745 MHz is
        // channel 149 in the 5 GHz band.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("shop-a", "00:00:00:00:00:01", "", -40, 2412),
                ShadowScanResult.newInstance("shop-b", "00:00:00:00:00:02", "", -60, 2437),
                ShadowScanResult.newInstance("cafe", "00:00:00:00:00:03", "", -70, 2437),
                ShadowScanResult.newInstance("shop-5g", "00:00:00:00:00:04", "", -50, 5745)));
        ChannelActivity channel = start(ChannelActivity.class);
        // Lets work the screen posted within three seconds of looper time run, so the chart holds
        // the scan before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LineChart chart = (LineChart) channel.findViewById(R.id.lineChart);
        assertEquals(Arrays.asList("shop-a@1"), labelsOnChannels(chart, "shop-a"));
        assertEquals(Arrays.asList("cafe@6", "shop-b@6"), labelsOnChannels(chart, "cafe", "shop-b"));
        assertEquals(Arrays.asList(), labelsOnChannels(chart, "shop-5g"));

        click(channel.findViewById(R.id.rb_5g));
        // After switching to 5 GHz only that network is drawn, and the 2.4 GHz one disappears.
        assertEquals(Arrays.asList("shop-5g@149"), labelsOnChannels(chart, "shop-5g", "shop-a"));
    }

    /** Draws the chart and tells on which channel label each of the names is centred. */
    private static List<String> labelsOnChannels(LineChart chart, String... names) {
        // The chart must already have a size, since the bitmap takes its width and height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent name = drawn.getDrawnTextEvent(i);
            if (Arrays.asList(names).contains(name.text)) {
                // Text is drawn from its left x, so its centre adds half the measured width: a
                // name at x 100 that is 40 wide centres at 120.
                float centre = name.x + name.paint.measureText(name.text) / 2;
                for (int j = 0; j < drawn.getTextHistoryCount(); j++) {
                    ShadowCanvas.TextHistoryEvent axis = drawn.getDrawnTextEvent(j);
                    // An axis label counts when it is all digits, its x lies within half a pixel
                    // of that centre, and it is drawn lower (greater y, since canvas y grows
                    // downward).
                    if (axis.text.matches("\\d+") && Math.abs(axis.x - centre) < 0.5f && axis.y > name.y) {
                        found.add(name.text + "@" + axis.text);
                    }
                }
            }
        }
        // Natural sort makes the result independent of drawing order; a name matched twice appears
        // twice.
        found.sort(null);
        return found;
    }
}
