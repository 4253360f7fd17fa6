/*
 * Tools tab. Each row opens one screen: either a tool activity, or WebViewActivity with a title
 * and a URL. ButterKnife attaches only click handlers here. Every web page goes through openPage,
 * which passes the URL through ApiConfig.resolveUrl. The order-food address is not fixed; it comes
 * from the sticky GetActivityUrlResponse on the default EventBus.
 */
package com.zenvavik.apmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.activity.ChannelActivity;
import com.zenvavik.apmanager.activity.ShopSearchActivity;
import com.zenvavik.apmanager.activity.WebViewActivity;
import com.zenvavik.apmanager.http.client.ApiConfig;
import com.zenvavik.apmanager.http.request.response.GetActivityUrlResponse;
import com.zenvavik.apmanager.tool.apcollector.CollectApMacActivity;
import com.zenvavik.apmanager.tool.ping.PingActivity;
import com.zenvavik.apmanager.tool.speedtest.SpeedActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 工具标签：每一行打开一个工具
 */
public class ToolFragment extends BaseFragment {

    /**
     * 帮助中心页面
     */
    static final String HELP_URL = "http://help.appvendor.example/app4b/index.htm";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tool, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    void gotoChannelActivity() {
        startActivity(new Intent(getActivity(), ChannelActivity.class));
    }

    void gotoCollectApMacActivity() {
        startActivity(new Intent(getActivity(), CollectApMacActivity.class));
    }

    void gotoManagePingActivity() {
        startActivity(new Intent(getActivity(), PingActivity.class));
    }

    void gotoSpeedActivity() {
        startActivity(new Intent(getActivity(), SpeedActivity.class));
    }

    /**
     * The manage-shop row opens shop search rather than a shop screen directly.
     */
    void gotoManageShopActivity() {
        startActivity(new Intent(getActivity(), ShopSearchActivity.class));
    }

    void gotoWebViewActivity() {
        openPage("帮助中心", HELP_URL);
    }

    /**
     * 订餐页面的地址来自主界面打开时取到的活动地址（粘性事件）
     */
    void gotoOrderDishesActivity() {
        // getStickyEvent returns the last sticky event of this class, or null if none was posted.
        // It does not remove the event, so every tap reads the same response.
        GetActivityUrlResponse response = EventBus.getDefault().getStickyEvent(GetActivityUrlResponse.class);
        // A missing response, a missing result or an empty URL all lead to the "not open yet"
        // toast instead of a blank page.
        if (response == null || response.result == null || TextUtils.isEmpty(response.getOrderFoodUrl())) {
            showToast("订餐服务暂未开放");
        } else {
            openPage("立即订餐", response.getOrderFoodUrl());
        }
    }

    private void openPage(String title, String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", title);
        // The extras are read by WebViewActivity under the keys "title" and "url".
        intent.putExtra("url", ApiConfig.resolveUrl(url));
        startActivity(intent);
    }
}
