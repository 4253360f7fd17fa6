/*
 * Lists the users authenticated through one device, page by page, with search, pull-to-refresh,
 * load-more and per-user actions. onCreate reads deviceSeq and merchant_id, registers on the
 * EventBus, wires the views to listener objects built with this activity, and requests page 1.
 * Each request goes through ApiService and is answered by an event. DeviceUserList merges a page
 * into users, ApiError shows an error state, and CommonResponse closes the progress dialog of
 * freeAuth or forbidAccess and then reloads page 1. pageIndex and lastPage together decide whether
 * a response replaces the list or extends it.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.adapter.OauthUserAdapter;
import com.zenvavik.apmanager.bean.OauthUser;
import com.zenvavik.apmanager.http.request.param.ForbidAccessParam;
import com.zenvavik.apmanager.http.request.param.FreeOauthParam;
import com.zenvavik.apmanager.http.request.response.CommonResponse;
import com.zenvavik.apmanager.http.request.response.GetOauthUserListResponse.DeviceUserList;
import com.zenvavik.apmanager.menu.filter.AuthDeviceFilterMenu;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.DensityUtil;
import com.zenvavik.common.info.AppInfo;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.xrefresh.ListLoader;
import com.zenvavik.apmanager.xrefresh.MyPtrFrameLayout;
import com.zenvavik.apmanager.xrefresh.SearchBarHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OauthUserListActivity extends StateViewActivity {

    private OauthUserAdapter adapter;
    /**
     * Rows accumulated across pages; set to null whenever page 1 arrives, so that response
     * replaces the list.
     */
    List<OauthUser> users;

    AuthDeviceFilterMenu filterMenu;
    private ListLoader refresher;
    private String deviceSeq;
    private String merchantId;
    /**
     * Page of the latest request; the response handler reads this field, not anything in the
     * response, to decide how to merge.
     */
    private int pageIndex;
    @Bind(R.id.pullToRefresh)
    MyPtrFrameLayout pullToRefresh;
    @Bind(R.id.searchBarHeader)
    SearchBarHeader searchBarHeader;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.stateView)
    StateView stateView;
    /**
     * Page number of the last merged response; a response is appended only when pageIndex is
     * larger, so a repeated page request adds nothing twice.
     */
    int lastPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateViewId(R.id.stateView);
        setContentView(R.layout.activity_oauth_user_list);

        // Registration comes before the first request, so its response event can reach this
        // activity; onDestroy unregisters.
        EventBus.getDefault().register(this);
        deviceSeq = getIntent().getStringExtra("deviceSeq");
        merchantId = getIntent().getStringExtra("merchant_id");

        initViews();
        showLoading("加载中");
        refreshList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        final in.srain.cube.views.ptr.header.StoreHouseHeader header = new in.srain.cube.views.ptr.header.StoreHouseHeader(this);
        header.setPadding(0, DensityUtil.dp2px(20.0F), 0, DensityUtil.dp2px(10.0F));
        header.initWithString("LOADING", 20);
        header.setTextColor(getResources().getColor(R.color.accentColor));

        pullToRefresh.setPullToRefresh(true);
        pullToRefresh.setLoadingMinTime(500);
        pullToRefresh.setDurationToClose(50);
        pullToRefresh.setDurationToCloseHeader(1000);
        pullToRefresh.setHeaderView(header);
        pullToRefresh.addPtrUIHandler(header);
        pullToRefresh.autoRefresh(true);

        searchBarHeader.setHint("请输入手机号或MAC搜索");
        searchBarHeader.setButtonClickListener(new OauthUserListRefreshListener(this));
        searchBarHeader.setEditTextChangeListener(new OauthUserSearchListener(this));

        adapter = new OauthUserAdapter(this);
        adapter.setItemClickListener(new OauthUserItemActionListener(this));
        refresher = new ListLoader(pullToRefresh, recyclerView);
        refresher.setAdapter(adapter);
        refresher.setLoadMoreListener(new OauthUserLoadMoreListener(this));

        filterMenu = new AuthDeviceFilterMenu(this, getSupportFragmentManager());
        filterMenu.setListener(new OauthUserFilterListener(this));
    }

    // 刷新
    final void refreshList() {
        // Page 1 resets the accumulated list in the response handler, so this reloads from scratch
        // with the current search fields.
        requestUserList(1);
    }

    final boolean hasSearchCondition() {
        // True when any one of phone, mac or keyword is non-empty; all three null or empty means
        // an unfiltered list.
        return !TextUtils.isEmpty(phone) || !TextUtils.isEmpty(mac) || !TextUtils.isEmpty(keyword);
    }

    String phone;
    String mac;
    String keyword;

    /**
     * 清除搜索和筛选条件并刷新
     */
    final void clearSearch() {
        // All three search fields are cleared before the reload because requestUserList sends
        // whatever they hold.
        phone = null;
        mac = null;
        keyword = null;
        showLoading("加载中");
        refreshList();
    }

    void requestUserList(int pageIndex) {
        // Stored before the call so the DeviceUserList handler knows which page it is merging.
        this.pageIndex = pageIndex;
        ApiService.create(this).getOauthUserList(deviceSeq, merchantId, pageIndex, phone, mac, keyword);
    }

    /******************************************
     * 把本机对应的用户放到第一位
     ******************************************/
    private void moveCurrentUserToTop(List<OauthUser> users){
        // Compares each user's MAC with this device's MAC, ignoring case. The last match wins and
        // is moved to index 0 by a remove followed by an insert, so the size is unchanged. With an
        // empty device MAC nothing matches and the order stays as it is. Example: [A, B, C] with C
        // matching becomes [C, A, B].
        if (users!=null&&users.size()>0) {
            OauthUser currentUser = null;
            String deviceMac = AppInfo.getMacAddress(this);
           for (int index=0;index<users.size();index++){
               OauthUser user = users.get(index);
               if (!TextUtils.isEmpty(deviceMac)&&user.getUserMac().equalsIgnoreCase(deviceMac)){
                   currentUser = user;
               }
           }
            if (currentUser!=null){
                users.remove(currentUser);
                users.add(0, currentUser);
            }
        }
    }

    //-----------------------------http response -------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceUserList response) {
        refresher.finishLoading();
        // Page 1 discards the earlier pages, so a refresh or a new search starts over.
        if (pageIndex <= 1) {
            users = null;
        }
        if (users == null) {
            // A null list from the server becomes an empty list, so the size checks and the
            // isEmpty call below do not meet null here.
            users = response.getAuthUserList();
            if (users==null){
                users = new ArrayList<>();
            }
        } else if (pageIndex > lastPage) {
            if (response.getAuthUserList() != null) {
                users.addAll(response.getAuthUserList());
            }
        }
        lastPage = pageIndex;
        // Applied to the merged list after every page, so a matching user found on a later page is
        // still moved to the top.
        moveCurrentUserToTop(users);
        adapter.setUsers(users);
        adapter.notifyDataSetChanged();
        if (users != null) {
            // Example: total 8 with 8 loaded gives no more to load and allLoaded true; total 3
            // with 3 loaded also gives no more to load, but allLoaded stays false because 3 is not
            // above five.
            int total = response.getTotalSize();
            int current = users.size();
            boolean allLoaded = false;
            //已全部加载且超过5条
            if (current >= total && current > 5) {
                allLoaded = true;
            }
            refresher.setLoadMoreState(current < total, allLoaded);
        }
        // 有用户时显示列表，没有时由checkEmpty显示空状态
        if (!users.isEmpty()) {
            hideLoading();
        }
        checkEmpty(new OauthUserEmptyRunnable(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        // Closes each indicator an earlier request may have opened (the loading state, the
        // progress dialog of freeAuth or forbidAccess, and the refresh spinner) before showing the
        // error with a refresh listener.
        hideLoading();
        dismissProgressDialog();
        refresher.finishLoading();
        showError(ErrorMessages.getErrorMessage(error), new OauthUserRefreshClickListener(this));
    }

    private void openRecordList(OauthUser user){
        Intent intent = new Intent(this, OauthRecordListActivity.class);
        // Stored under the key that OauthRecordListActivity reads with getSerializableExtra.
        intent.putExtra("OauthUser", user);
        startActivity(intent);
    }

    void openAuthRecords(OauthUser user){
        openRecordList(user);
    }

    /******************************自由上网与禁止上网操作************************************************/
    void freeAuth(OauthUser user){
        // The reply comes as a CommonResponse event, handled below by closing this progress
        // dialog, showing the message and reloading page 1.
        FreeOauthParam param = new FreeOauthParam();
        param.setUserMac(user.getUserMac());
        param.setDeviceSeq(user.getDeviceSeq());
        ApiService.create(this).freeOauth(param);
        showProgressDialog("正在提交免认证请求");
    }

    void forbidAccess(OauthUser user, boolean addBlackList){
        ForbidAccessParam param = new ForbidAccessParam();
        param.setUserMac(user.getUserMac());
        param.setToken(user.getToken());
        param.setDeviceSeq(user.getDeviceSeq());
        param.setAddBlackList(addBlackList);
        ApiService.create(this).forbidAccess(param);
        showProgressDialog("正在提交禁止上网请求");
    }
    /************************ 提示框显示 ********************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResponse response){
        // Handles the replies to freeAuth and forbidAccess; reloading page 1 shows the users' new
        // state and drops any pages loaded beyond the first.
        dismissProgressDialog();
        showToast(response.getMsg());
        refreshList();
    }

    //禁止上网
    void showForbidDialog(OauthUser user) {
        String okTitle = getResources().getString(R.string.ok);
        String cancelTitle = getResources().getString(R.string.cancel);
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(OauthUserListActivity.this);
        dialog.title("操作提示")
                .content("是否立即禁止该设备上网？")
                .positiveText(okTitle)
                .negativeText(cancelTitle)
                .callback(new OauthUserDisableConfirmListener(OauthUserListActivity.this, user))
                .show();
    }
    //加入白名单
    void showAddWhiteListDialog(OauthUser user) {
        String okTitle = getResources().getString(R.string.ok);
        String cancelTitle = getResources().getString(R.string.cancel);
        String message = getString(R.string.device_user_add_white);
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(OauthUserListActivity.this);
        dialog.title("操作提示")
                .content(message)
                .positiveText(okTitle)
                .negativeText(cancelTitle)
                .callback(new OauthUserDeleteConfirmListener(OauthUserListActivity.this, user))
                .show();
    }
}
