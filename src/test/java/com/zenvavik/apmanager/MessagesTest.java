package com.zenvavik.apmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.activity.MainTabsActivity;
import com.zenvavik.apmanager.activity.MessageDetailActivity;
import com.zenvavik.apmanager.activity.MsgSettingActivity;
import com.zenvavik.apmanager.activity.NewsActivity;
import com.zenvavik.apmanager.activity.SplashActivity;
import com.zenvavik.apmanager.http.request.param.FeedbackParam;
import com.zenvavik.apmanager.jpush.MessageStore;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.store.UserHolder;

import cn.jpush.android.api.JPushInterface;
import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

public class MessagesTest extends AppTest {

    /** A message the server made for the user, as its message table holds it. */
    private static Map<String, Object> message(String owner, int type, String content, long time) {
        Map<String, Object> message = new HashMap<>();
        // The id comes from the server's counter, so several messages in one test never overwrite
        // each other in the table keyed by msgId.
        String msgId = String.valueOf(server.state.nextId());
        message.put("msgId", msgId);
        message.put("owner", owner);
        message.put("msgType", type);
        message.put("content", content);
        // Each message starts unread. The map returned is the table's own row, so a test can wait
        // for the server to change it (see the isReaded wait).
        message.put("isReaded", 0);
        // gmtCreated sets the list order: the row at 2000 is expected above the one at 1000.
        message.put("gmtCreated", time);
        server.state.table("message").put(msgId, message);
        return message;
    }

    /**
     * The main screen as login opens it, for an account with a shop (its list would send one with
     * none on to create one, and a single shop without devices would show a guide).
     */
    static MainTabsActivity mainTabs() {
        String owner = UserHolder.getUser(RuntimeEnvironment.getApplication()).getUsername();
        Map<String, Object> shop = new HashMap<>();
        // The shop is keyed by "M" plus the owner, so calling this twice in one test rewrites the
        // same row instead of adding a second shop.
        shop.put("merchantId", "M" + owner);
        shop.put("owner", owner);
        shop.put("shortTitle", "小店");
        shop.put("totalApCount", 1);
        server.state.table("shop").put("M" + owner, shop);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabsActivity.class);
        return start(MainTabsActivity.class, intent.putExtra("skip_type", "skip_create"));
    }

    /**
     * The badge is found inside the indicator view of the tab tagged "mine", through Robolectric's
     * TabHost shadow.
     */
    static TextView unreadBadge(MainTabsActivity tabs) {
        TabHost.TabSpec mine = shadowOf((TabHost) tabs.findViewById(android.R.id.tabhost)).getSpecByTag("mine");
        return (TextView) shadowOf(mine).getIndicatorAsView().findViewById(R.id.tv_tab_unread);
    }

    static void clickDialogButton(DialogAction action) {
        // This works only when the newest dialog shown is a MaterialDialog. click then idles the
        // looper so the button's action runs.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action));
    }

    @Test
    public void unreadCountListDetailAndMarkRead() throws Exception {
        String phone = loggedIn();
        message(phone, 1, "本周客流1200人", 1000L);
        Map<String, Object> newest = message(phone, 1, "昨日客流300人", 2000L);
        message(phone, 2, "设备AP01离线", 3000L);
        // This row belongs to another owner, so the badge must count 3, not 4.
        message("someone else", 1, "不是你的", 4000L);

        MainTabsActivity tabs = mainTabs();
        waitFor(() -> "3".equals(unreadBadge(tabs).getText().toString()) && unreadBadge(tabs).isShown());

        NewsActivity news = start(NewsActivity.class);
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recycleMessage);
        waitFor(() -> visibleTexts(list).contains("本周客流1200人"));
        // The row at 3000 is type 2 and does not lead this list, while the newest type-1 row does.
        assertEquals("昨日客流300人", visibleTexts(list).get(0));
        assertTrue(visibleTexts(news.findViewById(R.id.newsTab)).contains("设备离线"));

        click(list.getChildAt(0));
        // Robolectric records the started intent but does not launch it, so the detail screen is
        // built from that intent by hand.
        Intent detail = nextStarted(news);
        MessageDetailActivity detailScreen = start(MessageDetailActivity.class, detail);
        assertEquals("业务汇报", detailScreen.getTitle().toString());
        assertTrue(visibleTexts(detailScreen.findViewById(R.id.tv_content)).contains("昨日客流300人"));
        // Opening the detail makes the server mark that row as read in place.
        waitFor(() -> Integer.valueOf(1).equals(newest.get("isReaded")));

        MainTabsActivity back = mainTabs();
        // A fresh main screen reloads the count: 3 unread minus the one read leaves 2.
        waitFor(() -> "2".equals(unreadBadge(back).getText().toString()));
    }

    @Test
    public void messageSettingsSaveAndReadBack() throws Exception {
        String phone = loggedIn();
        MsgSettingActivity setting = start(MsgSettingActivity.class);
        // "--" is the start time shown before any setting has been saved. The open mode starts
        // checked.
        waitFor(() -> "--".equals(((TextView) setting.findViewById(R.id.tv_start_time)).getText().toString()));
        assertTrue(((RadioButton) setting.findViewById(R.id.rb_open)).isChecked());

        click(setting.findViewById(R.id.rb_time));
        click(setting.findViewById(R.id.cb_work_order));
        click(setting.findViewById(R.id.tv_start_time));
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        ((WheelView) menu.findViewById(R.id.wv_endTime)).setCurrentItem(40);
        click(menu.findViewById(R.id.tv_finish));
        click(setting.findViewById(R.id.btn_ok));
        waitForToast("设置成功");
        // The setting row is keyed by the user's phone, which is the username from register.
        Map<String, Object> saved = server.state.table("msgSetting").get(phone);
        assertEquals(2, saved.get("receiveMode"));
        assertEquals("1110", saved.get("receiveModule"));
        assertEquals("09:00", saved.get("startTime"));
        assertEquals("20:00", saved.get("endTime"));

        MsgSettingActivity again = start(MsgSettingActivity.class);
        waitFor(() -> ((RadioButton) again.findViewById(R.id.rb_time)).isChecked());
        // Reading back on a new screen proves the mode and end time come from the server, not from
        // the earlier screen.
        assertEquals("20:00", ((TextView) again.findViewById(R.id.tv_end_time)).getText().toString());
        // the time-range mode's fields can be tapped again
        assertTrue(again.findViewById(R.id.tv_start_time).isEnabled() && again.findViewById(R.id.tv_end_time).isEnabled());
    }

    /** A tab swiped away and back (its page rebuilt) still reloads when a message comes in. */
    @Test
    public void rebuiltTabReloadsWhenAMessageComesIn() throws Exception {
        String phone = loggedIn();
        NewsActivity news = start(NewsActivity.class);
        ViewPager pager = (ViewPager) news.findViewById(R.id.newsPager);
        // Moving to tab 3, then 0, then 3, and idling after each step, builds tab 3's page, lets
        // it go and builds it again.
        for (int tab : new int[]{3, 0, 3}) {
            pager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView notices = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView()
                .findViewById(R.id.recycleMessage);
        // the server answers feedback with a system notice
        ApiService.create().sendFeedback(new FeedbackParam(), "按钮太小", "13800000000", "Pixel");
        waitFor(() -> !server.state.where("message", "owner", phone).isEmpty());
        // Only the push-received broadcast tells the rebuilt page to reload. The text appearing
        // shows its listener survived the rebuild.
        RuntimeEnvironment.getApplication().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        waitFor(() -> visibleTexts(notices).contains("感谢您的反馈，我们会尽快处理：按钮太小"));
    }

    /** What the push SDK broadcasts when a notification arrives or is tapped. */
    private static Intent push(String action) {
        // Setting the package keeps the broadcast to receivers in this app.
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_ALERT, "您的优惠券已被领取10张");
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{}");
        intent.putExtra(JPushInterface.EXTRA_MSG_ID, "push-1");
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "优惠券");
        return intent;
    }

    @Test
    public void pushedMessageIsStoredPromptedAndOpened() throws Exception {
        loggedIn();
        RuntimeEnvironment.getApplication().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        // A received push is kept on the phone by MessageStore, not on the server. The wait ends
        // once the store holds any message.
        waitFor(() -> MessageStore.getMessages(RuntimeEnvironment.getApplication()) != null);

        MainTabsActivity tabs = mainTabs();
        // The main screen prompts with the push alert in a dialog, which is read through its decor
        // view.
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(prompt).contains("您的优惠券已被领取10张"));
        clickDialogButton(DialogAction.POSITIVE);
        MessageDetailActivity detail = start(MessageDetailActivity.class, nextStarted(tabs));
        assertEquals("优惠券", detail.getTitle().toString());
        // Opening the detail marks the stored push message as read.
        waitFor(() -> MessageStore.getMessages(detail).get(0).isReaded == 1);

        RuntimeEnvironment.getApplication().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver starts the detail from the application context, so the next start is read
        // from the application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), opened.getComponent().getClassName());

        // tapped while logged out: the app starts, and after login the main screen opens it
        UserHolder.logout(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED));
        shadowOf(Looper.getMainLooper()).idle();
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With no user held, an opened push starts the splash screen instead of the detail.
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        loggedIn();
        // After login, a new main screen goes on to the detail the push asked for.
        assertEquals(MessageDetailActivity.class.getName(), nextStarted(mainTabs()).getComponent().getClassName());
    }
}
