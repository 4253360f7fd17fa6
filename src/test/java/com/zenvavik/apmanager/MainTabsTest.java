/*
 * Runs the main tab screen end to end against the stub server. Each test logs in a fresh account,
 * opens MainTabsActivity, and drives it through taps, typed input and dialog buttons. It then
 * checks titles, toasts, started intents and the records the server holds. The server state
 * outlives each test, so the update test removes the release it adds. showTab and page are shared
 * helpers: one switches tabs and drains the looper, the other fetches a served page as text.
 */
package com.zenvavik.apmanager;

import static com.zenvavik.apmanager.MessagesTest.clickDialogButton;
import static com.zenvavik.apmanager.MessagesTest.mainTabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;

import com.afollestad.materialdialogs.DialogAction;
import com.zenvavik.apmanager.activity.FeedbackActivity;
import com.zenvavik.apmanager.activity.LoginActivity;
import com.zenvavik.apmanager.activity.MainTabsActivity;
import com.zenvavik.apmanager.activity.ModifyPwdActivity;
import com.zenvavik.apmanager.activity.SplashActivity;
import com.zenvavik.apmanager.activity.WebViewActivity;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.update.UpdateUtils;
import com.zenvavik.apmanager.util.AppPrefs;
import com.zenvavik.apmanager.util.Encrypter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class MainTabsTest extends AppTest {

    /** Shows the tab as a tap on its indicator does, and lets the fragment come up. */
    static void showTab(MainTabsActivity tabs, String tag) {
        ((TabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
        // Draining the looper runs the pending fragment transaction, so the tab's content views
        // exist when the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String page(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter makes the whole stream one token, so next() returns the full body
            // and throws NoSuchElementException if it is empty.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void tabsShowSwitchAndGoBack() throws Exception {
        String phone = loggedIn();
        MainTabsActivity tabs = mainTabs();
        assertEquals("我的店铺", tabs.getTitle().toString());
        TabHost tabHost = (TabHost) tabs.findViewById(android.R.id.tabhost);
        // Each pair is a tab tag and the label its indicator must show.
        for (String[] tab : new String[][]{{"shop", "店铺"}, {"school", "学院"}, {"tool", "工具"}, {"mine", "账户"}}) {
            assertTrue(visibleTexts(shadowOf(shadowOf(tabHost).getSpecByTag(tab[0])).getIndicatorAsView()).contains(tab[1]));
        }

        showTab(tabs, "tool");
        assertEquals("实用工具", tabs.getTitle().toString());
        assertTrue(visibleTexts(tabs.findViewById(R.id.realtabcontent)).contains("信道检测"));
        showTab(tabs, "mine");
        assertEquals("账户管理", tabs.getTitle().toString());
        assertTrue(visibleTexts(tabs.findViewById(R.id.realtabcontent)).contains(phone));

        // the school page: the code's address, moved onto this server, which serves it
        showTab(tabs, "school");
        assertEquals("商家学院", tabs.getTitle().toString());
        WebView web = (WebView) tabs.findViewById(R.id.myVebView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded address must equal the server's base URL plus the plugin path, proving the
        // app rewrote it onto this server.
        assertEquals(server.url() + "/plugin.php?id=wechat:access", shadowOf(web).getLastLoadedUrl());
        assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains("商家学院"));

        // Back from the main tabs finishes the activity rather than switching tabs.
        tabs.onBackPressed();
        assertTrue(tabs.isFinishing());
    }

    /** The running activity's banner (the bundled image, as it has none of its own) opens the activity's page. */
    @Test
    public void activityBannerOpensItsPage() throws Exception {
        loggedIn();
        MainTabsActivity tabs = mainTabs();
        View banner = tabs.findViewById(R.id.ivShareActivity);
        // The banner loads asynchronously, so the click waits until it is actually shown.
        waitFor(banner::isShown);
        click(banner);
        Intent page = nextStarted(tabs);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page(page.getStringExtra("url")).contains("活动中心"));
    }

    @Test
    public void logoutGoesToLoginAndSoDoesARestart() throws Exception {
        loggedIn();
        MainTabsActivity tabs = mainTabs();
        showTab(tabs, "mine");
        click(tabs.findViewById(R.id.btn_logout));
        clickDialogButton(DialogAction.POSITIVE);
        assertEquals(LoginActivity.class.getName(), nextStarted(tabs).getComponent().getClassName());
        assertFalse(UserHolder.isLoggedIn());

        // A launcher intent into SplashActivity simulates a cold restart; with no logged-in user
        // it must route to login as well.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(start(SplashActivity.class, main)).getComponent().getClassName());
    }

    @Test
    public void expiredSessionGoesBackToLogin() throws Exception {
        String phone = loggedIn();
        // Sessions are expired before the screen opens, so its first server call gets the
        // expired-session answer.
        server.state.expireSessions(server.state.accounts.get(phone));
        MainTabsActivity tabs = mainTabs();
        Intent login = nextStarted(tabs);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("登录状态已失效，请重新登录", lastToast());
        // Logging out on expiry also clears the saved user, so a restart would not log back in.
        assertFalse(UserHolder.hasSavedUser(tabs));
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void everyTenthOpeningAsksForAnAppraisalUntilSatisfied() throws Exception {
        String phone = loggedIn();
        // With the count at 9, this opening triggers the appraisal dialog; NEGATIVE leads to the
        // feedback screen.
        AppPrefs.setAppraiseCount(RuntimeEnvironment.getApplication(), 9);
        MainTabsActivity tabs = mainTabs();
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("这个应用用得还满意吗？"));
        clickDialogButton(DialogAction.NEGATIVE);
        assertEquals(FeedbackActivity.class.getName(), nextStarted(tabs).getComponent().getClassName());

        AppPrefs.setAppraiseCount(RuntimeEnvironment.getApplication(), 19);
        mainTabs();
        clickDialogButton(DialogAction.POSITIVE);
        // POSITIVE sends an appraisal that the server files under the phone number; the wait also
        // covers the flag AppPrefs keeps for it.
        waitFor(() -> server.state.table("appraise").containsKey(phone) && !AppPrefs.isOkOnce(RuntimeEnvironment.getApplication()));
        AppPrefs.setAppraiseCount(RuntimeEnvironment.getApplication(), 29);
        // Clearing the shadow's latest dialog means a null afterwards shows this opening raised no
        // dialog at all.
        ShadowDialog.reset();
        mainTabs();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void modifyPasswordThenLoginWithIt() throws Exception {
        String phone = loggedIn();
        MainTabsActivity tabs = mainTabs();
        showTab(tabs, "mine");
        click(tabs.findViewById(R.id.layout_modify_pwd));
        ModifyPwdActivity modify = start(ModifyPwdActivity.class, nextStarted(tabs));
        // A wrong old password must be rejected with its toast before the right one is tried on
        // the same screen.
        type(modify, R.id.edit_oldPwd, "wrong1");
        type(modify, R.id.edit_newPwd, "secret2");
        type(modify, R.id.edit_newPwdAgain, "secret2");
        click(modify.findViewById(R.id.btn_ok));
        waitForToast("原密码错误");

        type(modify, R.id.edit_oldPwd, "secret1");
        click(modify.findViewById(R.id.btn_ok));
        waitForToast("修改成功");
        // The server stores the Encrypter form of the password, so the check compares encrypted
        // values.
        assertEquals(Encrypter.encrypt("secret2"), server.state.accounts.get(phone).password);
        assertEquals("密码已修改", server.state.where("message", "owner", phone).get(0).get("title"));

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_userName, phone);
        type(login, R.id.edit_password, "secret2");
        click(login.findViewById(R.id.btn_login));
        // The login screen finishes only when the server accepts the new password.
        waitFor(login::isFinishing);
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        String phone = loggedIn();
        MainTabsActivity tabs = mainTabs();
        showTab(tabs, "mine");
        click(tabs.findViewById(R.id.layout_feedback));
        FeedbackActivity feedback = start(FeedbackActivity.class, nextStarted(tabs));
        // Submitting with no description is stopped in the app with a toast.
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请填写问题描述", lastToast());

        type(feedback, R.id.edit_content, "统计页打不开");
        type(feedback, R.id.edit_contact, "a@b.example");
        click(feedback.findViewById(R.id.btn_submit));
        waitForToast("感谢您的反馈");
        Map<String, Object> sent = server.state.where("feedback", "owner", phone).get(0);
        assertEquals("统计页打不开", sent.get("content"));
        assertEquals("a@b.example", sent.get("contactInfo"));
        // The app adds the device model to the feedback itself, taken from Build.MODEL.
        assertEquals(android.os.Build.MODEL, sent.get("model"));
        assertEquals("意见反馈", server.state.where("message", "owner", phone).get(0).get("title"));
    }

    @Test
    public void updateIsOfferedOnlyWhenNewerThenDownloadedAndHandedToTheInstaller() throws Exception {
        loggedIn();
        MainTabsActivity tabs = mainTabs();
        showTab(tabs, "mine");
        click(tabs.findViewById(R.id.layout_check_version));
        // With no release record on the server, the check reports that the installed version is
        // current.
        waitForToast("已是最新版本");

        Map<String, Object> release = new HashMap<>();
        release.put("appId", tabs.getPackageName());
        release.put("lastestVersion", "1.1");
        // Version code 2 is what makes this release count as newer, so the offer appears on the
        // next opening.
        release.put("lastestVersionCode", 2);
        release.put("suggestion", 1);
        release.put("updateDescription", "修复了已知问题");
        // A 20000-byte body, checked after download against the saved file's length.
        release.put("apk", new byte[20000]);
        server.state.table("appVersion").put(tabs.getPackageName() + "-1.1", release);
        try {
            // the package carries the installed app's signature
            File apk = new File(UpdateUtils.getDownloadDir(tabs), UpdateUtils.buildFileName("1.1"));
            Signature[] signatures = {new Signature("0a0b0c")};
            // The installed package and the archive at the download path get the same signature,
            // so the downloaded package matches the app.
            shadowOf(tabs.getPackageManager()).getInternalMutablePackageInfo(tabs.getPackageName()).signatures = signatures;
            PackageInfo archive = new PackageInfo();
            archive.signatures = signatures;
            shadowOf(tabs.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

            MainTabsActivity opened = mainTabs();
            // One second of looper time lets the opening's startup work run before waiting for the
            // update dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修复了已知问题"));
            assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本"));
            clickDialogButton(DialogAction.POSITIVE);
            Intent install = nextStarted(opened);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // The installer intent must point at the downloaded file in the app's download
            // directory.
            assertEquals(apk.getAbsolutePath(), install.getData().getPath());
            assertEquals(20000, apk.length());
        } finally {
            // Removing the release keeps later tests on the shared server from being offered this
            // update.
            server.state.table("appVersion").remove(tabs.getPackageName() + "-1.1");
        }
    }
}
