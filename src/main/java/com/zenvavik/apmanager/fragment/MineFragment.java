/*
 * Account tab. It shows the signed-in user's name and the app version. Each row tap becomes one of
 * three things: a screen change, a manual update check, or a logout confirmation. Views are bound
 * by ButterKnife in onCreateView and released in onDestroyView. The click handlers are
 * package-private so the generated binder's listeners can call them. The about page goes through
 * ApiConfig.resolveUrl, so it follows the server override like the API does.
 */
package com.zenvavik.apmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.BaseFragment2;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.activity.FeedbackActivity;
import com.zenvavik.apmanager.activity.ModifyPwdActivity;
import com.zenvavik.apmanager.activity.NewsActivity;
import com.zenvavik.apmanager.activity.WebViewActivity;
import com.zenvavik.apmanager.bean.User;
import com.zenvavik.apmanager.http.client.ApiConfig;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.update.UpdateManager;
import com.zenvavik.common.info.AppInfo;

/**
 * 账户标签：当前账号，消息中心、修改密码、意见反馈、检查更新、关于我们和退出登录
 */
public class MineFragment extends BaseFragment2 {

    /**
     * 关于我们页面
     */
    static final String ABOUT_URL = "http://m.service.example/about.htm";

    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    /**
     * 下载安装包时的进度框，由MineUpdateCallback建立和关闭
     */
    MaterialDialog logoutDialog;
    /**
     * Blocks doCheckVersion from starting another check while a download runs. This class only
     * reads it; it is set from outside the class.
     */
    boolean isDownloading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        // getUser can return null. tvUser then keeps whatever text the layout gives it.
        User user = UserHolder.getUser(getActivity());
        if (user != null) {
            tvUser.setText(user.getUsername());
        }
        // The label is the fixed prefix followed by the version name, with no separator.
        tvVersion.setText("当前版本" + AppInfo.getVersionName(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls tvUser and tvVersion, so they must not be touched after this until the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    void gotoNewsActivity() {
        startActivity(new Intent(getActivity(), NewsActivity.class));
    }

    void gotoModifyPasswordActivity() {
        startActivity(new Intent(getActivity(), ModifyPwdActivity.class));
    }

    void gotoFeedBackActivity() {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    void gotoAboutActivity() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "关于我们");
        // The URL is unchanged unless the apmanager.server property is set; then its host part is
        // moved to that server.
        intent.putExtra("url", ApiConfig.resolveUrl(ABOUT_URL));
        startActivity(intent);
    }

    /**
     * 手动检查：有新版本时总是提示，不管今天是否已提示过
     */
    void doCheckVersion() {
        // A tap during a download only shows a toast and returns, so no second UpdateManager check
        // starts.
        if (isDownloading) {
            showToast("正在下载安装包，请稍候");
            return;
        }
        UpdateManager.create(getActivity()).ignoreUpdate().setCallback(new MineUpdateCallback(this)).startCheck();
    }

    void logout() {
        // The dialog only asks. What happens on the confirm button is left to
        // LogoutDialogCallback, which receives this fragment.
        new MaterialDialog.Builder(getActivity())
                .content("确定要退出登录吗？")
                .positiveText("退出")
                .negativeText("取消")
                .callback(new LogoutDialogCallback(this))
                .show();
    }
}
