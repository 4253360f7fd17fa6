/*
 * Requests a merchant's shop users from ApiService 20 at a time and receives each page, or an
 * ApiError, as an EventBus event on the main thread. Each page is merged into one list that
 * ShopUserAdapter shows through a ListLoader. The pageIndex that loadPage records before each
 * request is what the response handler later uses to decide between starting a new list and
 * appending to it. lastPageIndex stops the same page from being appended twice.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.adapter.ShopUserAdapter;
import com.zenvavik.apmanager.bean.ShopUser;
import com.zenvavik.apmanager.http.request.response.GetShopUserListResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.xrefresh.ListLoader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists one merchant's shop users page by page and shows today's and total growth counts; the first
 * page's response is kept so a recreated activity can redraw without a new request.
 */
public class ShopUserActivity extends StateViewActivity {

    /**
     * These fields are package-visible because ShopUserActivity$$ViewBinder assigns them directly.
     */
    @Bind(R.id.rvShopUser)    RecyclerView rvShopUser;
    @Bind(R.id.tv_today_increase)       TextView     tvTodayIncrease;
    @Bind(R.id.tv_total_increase)       TextView     tvTotalIncrease;
    @Bind(R.id.stateView)               StateView     stateView;
    @Bind(R.id.iv_shop_user_line)      ImageView ivShopUserLine;

    private List<ShopUser> shopUsers;
    private ShopUserAdapter shopUserAdapter;
    private ListLoader refreshHelper;
    private String merchantId;
    /**
     * This is the page most recently requested, and it is read when the response arrives. It is 0
     * after a restore, because no request has been made yet.
     */
    private int pageIndex;
    /**
     * This is the page most recently merged into shopUsers. A response whose page is not above it
     * replaces nothing and appends nothing.
     */
    int lastPageIndex = 0;
    /**
     * This holds only the response for page one (or earlier), and it is the only thing written to
     * the saved state.
     */
    private GetShopUserListResponse response;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateViewId(R.id.stateView);
        setContentView(R.layout.activity_shop_user);

        Intent intent = getIntent();
        merchantId = intent.getStringExtra("merchant_id");

        // A saved first-page response is drawn straight away without a request. Since pageIndex is
        // still 0, the bind treats it as a fresh list.
        response = BundleUtil.getSerializable(savedInstanceState,GetShopUserListResponse.class);
        setupRecyclerView();
        if (response != null) {
            bindShopUserList(response);
        } else {
            loadPage(1);
        }
    }

    /**
     * The page number is stored before the request so that the event handler knows which page the
     * reply belongs to.
     */
    void loadPage(int pageIndex) {
        this.pageIndex = pageIndex;
        ApiService.create(this).getShopUserList(merchantId, 20, pageIndex);
    }

    private void setupRecyclerView() {
        shopUserAdapter = new ShopUserAdapter();
        refreshHelper = new ListLoader(rvShopUser);
        refreshHelper.setAdapter(shopUserAdapter);
        refreshHelper.setLoadMoreListener(new ShopUserRefreshListener(this));
    }

    /**
     * Worked example with 45 users in total: page 1 gives 20 rows, so the list is 20 and the
     * load-more state is (true, false). Page 2 makes 40 (true, false). Page 3 adds 5, so the list
     * is 45 and the state is (false, true).
     */
    private void bindShopUserList(GetShopUserListResponse response) {
        int totalSize = response.getTotalSize();
        // Page 0 (a restore) or page 1 (a reload) discards the accumulated rows so that the list
        // starts from this response.
        if(pageIndex<=1){
            shopUsers = null;
        }
        if (shopUsers == null) {
            shopUsers = response.getShopUserList();
        } else if (pageIndex > lastPageIndex && response.getShopUserList() != null) {
            shopUsers.addAll(response.getShopUserList());
        }
        lastPageIndex = pageIndex;

        // show shop users
        shopUserAdapter.setUsers(shopUsers);
        shopUserAdapter.notifyDataSetChanged();
        // enable/disable load more
        if (shopUsers != null) {
            int size = shopUsers.size();
            // The first flag is true while fewer rows are held than the server total. The second
            // is true only once all rows are held and there are more than five of them.
            refreshHelper.setLoadMoreState(size < totalSize, size >= totalSize&&size > 5);
        }

        tvTodayIncrease.setText(String.format("%s", response.getTodaySize()));
        tvTotalIncrease.setText(String.format("%s", totalSize));

        // A zero total switches to the empty state, with a listener for retrying.
        if (totalSize == 0) {
            showEmpty("暂无数据",new ShopUserOtherClickListener(this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetShopUserListResponse response) {
        hideLoading();
        refreshHelper.finishLoading();
        // Later pages are not kept, so after recreation only page one is redrawn and paging starts
        // over from it.
        if (pageIndex <= 1) {
            this.response = response;
        }
        bindShopUserList(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        hideLoading();
        refreshHelper.finishLoading();
        // On failure the loading indicators are ended and the error state is shown, with a
        // listener to retry.
        showError(ErrorMessages.getErrorMessage(error), new ShopUserClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the first page has not arrived yet, nothing is saved, so a recreated activity
        // requests page 1 again.
        if (response != null) {
            BundleUtil.putSerializable(outState, response);
        }
    }

}
