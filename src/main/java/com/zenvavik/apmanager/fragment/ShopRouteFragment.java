/*
 * Shows a shop's authentication counts for today, yesterday, the last 30 days and in total. When
 * the shop has no gateways or APs, it shows a tappable panel that opens a web page instead.
 * onCreateView binds the views and requests the route data for the Shop passed in the host
 * activity's intent. The GetRouteResponse event then fills the counts, and an ApiError event only
 * shows a toast.
 */
package com.zenvavik.apmanager.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.http.request.response.GetRouteResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopRouteFragment extends BaseFragment {

    @Bind(R.id.tvTodayNumber)
    TextView tvTodayNumber;
    @Bind(R.id.tvYesterdayNumber)
    TextView tvYesterdayNumber;
    @Bind(R.id.tv30Number)
    TextView tv30Number;
    @Bind(R.id.tvAllNumber)
    TextView tvAllNumber;
    @Bind(R.id.layoutRoute)
    LinearLayout layoutRoute;
    @Bind(R.id.layoutNoRoute)
    LinearLayout layoutNoRoute;

    private Shop shop;
    /**
     * Sum of gateway and AP counts from the intent's Shop, recomputed on each route event and used
     * only to choose which panel shows.
     */
    private int apCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route, container, false);
        ButterKnife.bind(this, view);
        loadShop();
        return view;
    }

    private void loadShop() {
        shop = (Shop) getActivity().getIntent().getSerializableExtra(Shop.class.getSimpleName());
        // The host intent must carry a Shop; a missing extra makes shop null and this call throws
        // before any request is made.
        ApiService.create(this).getRoute(shop.getMerchantId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetRouteResponse getRouteResponse) {
        if (shop != null) {
            // Whether the stats show depends on the Shop's counts, not on the response. One
            // gateway and three APs give 4 and the stats panel; zero of each gives 0 and the
            // no-route panel.
            apCount = shop.getTotalGatewayCount() + shop.getTotalApCount();
            if (apCount > 0) {
                layoutRoute.setVisibility(View.VISIBLE);
                layoutNoRoute.setVisibility(View.GONE);
                //显示数据
                tvTodayNumber.setText(String.format("%s", getRouteResponse.getTodayAuthCount()));
                tvYesterdayNumber.setText(String.format("%s", getRouteResponse.getYesterdayAuthCount()));
                tv30Number.setText(String.format("%s", getRouteResponse.getThirtydaysAuthCount()));
                tvAllNumber.setText(String.format("%s", getRouteResponse.getCumulativeAuthCount()));
            } else {
                layoutRoute.setVisibility(View.GONE);
                layoutNoRoute.setVisibility(View.VISIBLE);
                // 显示没有路由
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError apiError) {
        // Only toasts; neither panel's visibility changes, so the layout keeps its last state.
        showToast(ErrorMessages.getErrorMessage(apiError));

    }

    @OnClick(R.id.layoutNoRoute)
    void gotoRouteMarket() {
        // Opens a fixed web address with a generic VIEW intent, leaving it to whichever app
        // handles it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://shop.vendor.example/goods.php?id=27");
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
