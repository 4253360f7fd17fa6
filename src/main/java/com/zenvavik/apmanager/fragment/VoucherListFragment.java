/*
 * Lists one status's vouchers for a merchant, page by page. loadPage records the page it asks for
 * and sends the request. The answer arrives later on the main thread through EventBus, as a
 * GetVoucherListResponse or an ApiError. The fragment registers in onCreate and unregisters in
 * onDestroy, so its registration outlives one view. currentPage is the only link between a request
 * and its response, so the handler treats every response as the answer to the latest request. A
 * VoucherItem event from other screens reloads page 1.
 */
package com.zenvavik.apmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.BaseFragment2;
import com.zenvavik.apmanager.EventBusHelper;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.activity.VoucherDetailActivity;
import com.zenvavik.apmanager.adapter.VoucherListAdapter;
import com.zenvavik.apmanager.bean.VoucherB;
import com.zenvavik.apmanager.event.VoucherItem;
import com.zenvavik.apmanager.http.request.response.GetVoucherListResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.CouponText;
import com.zenvavik.apmanager.util.DensityUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.VoucherUrls;
import com.zenvavik.apmanager.widget.ShareManager;
import com.zenvavik.apmanager.xrefresh.ListLoader;
import com.zenvavik.apmanager.xrefresh.MyPtrFrameLayout;

import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一种状态的优惠券列表，参数 "merchant_id"、"status"；每页 20 张，下拉刷新，上拉加载更多。
 */
public class VoucherListFragment extends BaseFragment2 {

    private String merchantId;
    private int status;
    /**
     * The adapter holds this same list, and the handlers change it in place before notifying.
     * Replacing the list would disconnect it from the adapter.
     */
    private List<VoucherB> vouchers = new ArrayList<VoucherB>();
    private VoucherListAdapter adapter;
    private ListLoader listLoader;
    /**
     * The page of the last request sent. The response handler uses it to choose between replacing
     * and appending.
     */
    int currentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 停发、设置推送等页面发出 VoucherItem 后重新加载
        EventBusHelper.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucher_list, container, false);
        setStateView((StateView) view.findViewById(R.id.stateView));
        // The arguments must exist and carry merchant_id and status. Every request and the share
        // link use these values.
        merchantId = getArguments().getString("merchant_id");
        status = getArguments().getInt("status");

        adapter = new VoucherListAdapter(getActivity());
        adapter.setVouchers(vouchers);
        adapter.setItemClickListener(new VoucherListPositionClickListener(this));
        adapter.setShareListener(new VoucherListItemActionListener(this));
        MyPtrFrameLayout pullToRefresh = (MyPtrFrameLayout) view.findViewById(R.id.pullToRefresh);
        StoreHouseHeader header = new StoreHouseHeader(getActivity());
        header.setPadding(0, DensityUtil.dp2px(20.0f), 0, DensityUtil.dp2px(10.0f));
        header.initWithString("LOADING", 20);
        header.setTextColor(getResources().getColor(R.color.accentColor));
        pullToRefresh.setPullToRefresh(true);
        pullToRefresh.setHeaderView(header);
        pullToRefresh.addPtrUIHandler(header);
        // ListLoader ties the pull-to-refresh frame to the RecyclerView. Its load-more listener
        // gets this fragment so it can ask for the next page.
        listLoader = new ListLoader(pullToRefresh, (RecyclerView) view.findViewById(R.id.recyclerVoucher));
        listLoader.setAdapter(adapter);
        listLoader.setLoadMoreListener(new VoucherListRefreshListener(this));

        showLoading("加载中");
        loadPage(1);
        return view;
    }

    void loadPage(int page) {
        currentPage = page;
        // Always asks for 20 per page. currentPage is set before the call, so the response handler
        // sees the page it belongs to.
        ApiService.create(this).getVoucherList(merchantId, status, 20, page);
    }

    /**
     * 第一页替换列表，之后的页追加。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetVoucherListResponse response) {
        hideLoading();
        listLoader.finishLoading();
        // Page 1 covers both the first load and a refresh, so old items are dropped before new
        // ones are added.
        if (currentPage <= 1) {
            vouchers.clear();
        }
        // A null list adds nothing; the rest of the handler still runs.
        if (response.getVoucherList() != null) {
            vouchers.addAll(response.getVoucherList());
        }
        adapter.notifyDataSetChanged();
        // A missing total counts as 0, which makes the size check below turn load-more off.
        int totalSize = response.getTotalSize() == null ? 0 : response.getTotalSize();
        // Example with a total of 45: after page 1 the size is 20, below 45, so more can load.
        // After page 3 the size is 45 and the page is above 1, so load-more stops and the second
        // flag is true. If page 1 already holds all items, the second flag stays false.
        listLoader.setLoadMoreState(vouchers.size() < totalSize, vouchers.size() >= totalSize && currentPage > 1);
        if (vouchers.isEmpty()) {
            // The empty state's click listener gets this fragment so a retry can start again.
            showEmpty("暂无优惠券", new VoucherListRefreshClickListener(this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        // Stops the refresh or load-more spinner. vouchers and currentPage are left as they were.
        listLoader.finishLoading();
        showError(ErrorMessages.getErrorMessage(error), new VoucherListReloadClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoucherItem item) {
        // Restarts from page 1 without the loading overlay. The list is replaced only when the
        // response arrives.
        loadPage(1);
    }

    void onRefreshClick() {
        showLoading("加载中");
        loadPage(1);
    }

    void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), VoucherDetailActivity.class);
        // The position indexes vouchers directly, because the adapter shows that same list.
        intent.putExtra("id", vouchers.get(position).id);
        intent.putExtra("merchant_id", merchantId);
        startActivity(intent);
    }

    /**
     * 分享到微信，链接为店铺的优惠券页面。
     */
    void shareVoucher(VoucherB voucher) {
        ShareManager shareManager = ShareManager.getInstance();
        shareManager.init(getActivity(), voucher.name, CouponText.formatCouponText(voucher.type), voucher.logo,
                VoucherUrls.voucherListUrl() + merchantId);
        shareManager.showDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Until this runs, the fragment still receives
        // events.
        EventBusHelper.unregister(this);
    }
}
