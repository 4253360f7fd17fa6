/*
 * Builds one tab per module from ModuleRegistry, each with an inflated icon-and-name indicator,
 * and keeps the "mine" tab's unread badge. onCreate then requests the activity URLs, schedules the
 * update check one second later, opens or offers a pending push message and may ask for a rating.
 * Unread counts are requested on every resume and arrive as a sticky event that refreshes the
 * badge. A LoginExpiredEvent logs out and restarts at login.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.BaseFragment2;
import com.zenvavik.apmanager.LoginExpiredEvent;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.bean.Message;
import com.zenvavik.apmanager.bean.Module;
import com.zenvavik.apmanager.http.request.response.ClickOkResponse;
import com.zenvavik.apmanager.http.request.response.GetUnReadMsgStatResponse;
import com.zenvavik.apmanager.jpush.MessageNavigator;
import com.zenvavik.apmanager.jpush.MessageStore;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.store.ModuleRegistry;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.util.AppPrefs;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 主界面：底部是ModuleRegistry里的店铺、学院、工具、账户标签。打开时检查新版本，提示未读的推送消息，
 * 登录失效时回到登录界面
 */
public class MainTabsActivity extends ToolBarActivity {

    List<Module> modules;
    private FragmentTabHost tabHost;
    /**
     * 服务器上的未读消息数，显示在账户标签上
     */
    private int unreadCount;
    /**
     * Taken only from the indicator of the module whose tag is "mine"; refreshTabs writes the
     * unread count into it.
     */
    private TextView tvUnread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tabs);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        modules = ModuleRegistry.getModules();
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (Module module : modules) {
            View indicator = getLayoutInflater().inflate(R.layout.item_main_tab, null);
            ((ImageView) indicator.findViewById(R.id.iv_tab_icon)).setImageResource(module.getIconResId());
            ((TextView) indicator.findViewById(R.id.tv_tab_name)).setText(module.getName());
            if ("mine".equals(module.getTag())) {
                tvUnread = (TextView) indicator.findViewById(R.id.tv_tab_unread);
            }
            // The module tag is also the tab tag, which onBackPressed uses to find the current
            // tab's fragment.
            tabHost.addTab(tabHost.newTabSpec(module.getTag()).setIndicator(indicator), module.getFragment(), null);
        }
        MainTabsTabChangeListener tabChangeListener = new MainTabsTabChangeListener(this);
        tabHost.setOnTabChangedListener(tabChangeListener);
        // Called once by hand so the tab that is current at start is handled like a later change.
        tabChangeListener.onTabChanged(tabHost.getCurrentTabTag());

        // 学院和订餐页面的地址，以粘性事件发给各页面
        ApiService.create().getActivityUrl();
        // The Handler is made on the main thread, so the runnable runs there one second after
        // onCreate posts it.
        new Handler().postDelayed(new MainTabsUpdateRunnable(this), 1000);
        showUnreadMessage();
        askAppraise();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested again on every resume, so the badge is refreshed each time the screen comes
        // back to the front.
        ApiService.create(this).getUnReadMsgStat();
    }

    /**
     * 刷新标签：账户标签上显示未读消息数
     */
    void refreshTabs() {
        tvUnread.setText(String.valueOf(unreadCount));
        tvUnread.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 从通知栏点开、登录前暂存的推送消息直接打开；否则有未读的推送消息时提示查看
     */
    private void showUnreadMessage() {
        Message message = MessageStore.pendingMessage;
        // Cleared before use, so a message held for after login opens only once.
        MessageStore.pendingMessage = null;
        if (message != null) {
            MessageNavigator.openDetail(this, message);
            return;
        }
        try {
            message = MessageStore.getUnreadMessage(this, 0);
        } catch (Exception e) {
            // A failed read is printed and treated as no unread message.
            e.printStackTrace();
        }
        if (message != null) {
            new MaterialDialog.Builder(this)
                    .title(TextUtils.isEmpty(message.title) ? "新消息" : message.title)
                    .content(message.content)
                    .positiveText("查看")
                    .negativeText("忽略")
                    .onPositive(new MainTabsMessageDialogListener(this, message))
                    .show();
        }
    }

    /**
     * 每打开十次主界面请用户评价一次，点过"满意"后不再询问
     */
    private void askAppraise() {
        // The count is raised and saved on every open. For example, a stored 19 becomes 20, and
        // since 20 % 10 is 0 the dialog shows if isOkOnce is still true.
        int count = AppPrefs.getAppraiseCount(this) + 1;
        AppPrefs.setAppraiseCount(this, count);
        if (AppPrefs.isOkOnce(this) && count % 10 == 0) {
            new MaterialDialog.Builder(this)
                    .title("您的评价")
                    .content("这个应用用得还满意吗？")
                    .positiveText("满意")
                    .negativeText("去吐槽")
                    .callback(new MainTabsDialogCallback(this))
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
        // The current tab's fragment gets the back press first; if it returns true, the press is
        // consumed.
        if (fragment instanceof BaseFragment2 && ((BaseFragment2) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Sticky, so a result posted before this activity subscribed is still delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(GetUnReadMsgStatResponse.Result result) {
        // Reset before summing: lists with 2 and 3 unread give 5, and a null list gives 0, which
        // hides the badge.
        unreadCount = 0;
        if (result.getUnReadList() != null) {
            for (GetUnReadMsgStatResponse.UnRead unRead : result.getUnReadList()) {
                unreadCount += unRead.unReadCount;
            }
        }
        refreshTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClickOkResponse response) {
        // With this set to false, askAppraise no longer shows the rating dialog.
        AppPrefs.setOkOnce(this, false);
    }

    /**
     * 任一请求发现登录已失效（ApiRunnable发在默认总线上）：退出登录，回到登录界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginExpiredEvent event) {
        // Once this activity is finishing, later expiry events do nothing, so the logout and the
        // switch to login happen once.
        if (isFinishing()) {
            return;
        }
        showToast(event.message);
        UserHolder.logout(getApplicationContext());
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task first, so pressing back from login cannot
        // return to these tabs.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
