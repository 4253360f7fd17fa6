/*
 * Manages a paged list of phone numbers that should not receive this merchant's pushes. onCreate
 * reads the merchant id, sets up the pull-to-refresh header, adapter and ListLoader, and requests
 * page 1 with 20 rows. refreshList merges each GetNoPushListResponse into noPushList and sets the
 * load-more state. Adding validates the typed number, confirms it in a dialog and, after success,
 * reloads from page 1. Deleting removes selectedPhone from the local list once the server replies.
 * Every request path hides the loading indicator in its handler, and an ApiError shows an error
 * state with a retry listener.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.adapter.BlackListAdapter;
import com.zenvavik.apmanager.http.request.response.AddNoPushUserResponse;
import com.zenvavik.apmanager.http.request.response.DeleteNoPushUserResponse;
import com.zenvavik.apmanager.http.request.response.GetNoPushListResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.DensityUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.Validator;
import com.zenvavik.apmanager.xrefresh.ListLoader;
import com.zenvavik.apmanager.xrefresh.MyPtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoPushUserActivity extends StateViewActivity {

    @Bind(R.id.editInputPhone)
    EditText editInputPhone;
    @Bind(R.id.lvBlackList)
    RecyclerView lvBlackList;
    @Bind(R.id.stateView)
    StateView stateView;
    @Bind(R.id.pullToRefresh)
    MyPtrFrameLayout pullToRefresh;
    @Bind(R.id.btnAdd)
    Button btnAdd;

    /**
     * Created in initPullToRefresh, before the first request; the list and error handlers call it.
     */
    private ListLoader loadMoreHandler;
    /**
     * 已选中的被添加到黑名单的手机号
     */
    String selectedPhone;

    private BlackListAdapter adapter;
    private String merchantId;
    /**
     * Highest page merged so far. refreshList appends an incoming page only when its startNo is
     * above this value.
     */
    int pageNo = 1;
    /**
     * Always non-null after refreshList runs; a page-1 response replaces it rather than appending
     * to it.
     */
    List<String> noPushList = new ArrayList<String>();

    /**
     * 更新黑名单数据
     */
    private void refreshList(GetNoPushListResponse response) {
        int startNo = response.getStartNo();
        // A start of 1 or less means a fresh load, so the old list is dropped and replaced below.
        if (startNo <= 1) {
            noPushList = null;
        }
        if (noPushList == null) {
            noPushList = response.getNoPushList();
            if (noPushList == null) {
                // 必须保证列表不为null
                noPushList = new ArrayList<>();
            }
        } else if (startNo > pageNo && response.getNoPushList() != null) {
            // A repeat of the last merged page, or any lower page above 1, leaves the list
            // unchanged.
            noPushList.addAll(response.getNoPushList());
        }
        // pageNo can go down here: a later page-1 response resets it to 1.
        pageNo = startNo;
        if (noPushList != null) {
            adapter.setItems(noPushList);
            adapter.notifyDataSetChanged();
            // 构建参数
            int totalSize = response.getTotalSize();
            int now = noPushList.size();
            // Example with totalSize 45 and 20 rows per page: pages 1 and 2 give 20 and 40 items,
            // so hasMore is true. Page 3 gives 45, so hasMore is false, and hasLess is true
            // because pageNo is 3. A single complete first page sets both to false.
            boolean hasMore = now < totalSize;
            boolean hasLess = now >= totalSize && pageNo > 1; // 已全部加载且非第一页
            loadMoreHandler.setLoadMoreState(hasMore, hasLess);
        }
    }

    @OnClick(R.id.btnAdd)
    void add() {
        String phone = editInputPhone.getText().toString().trim();
        if (checkPhone(phone)) {
            // 确认后执行添加
            showAddConfirm(phone);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_no_push);
        // 商户ID
        merchantId = getIntent().getStringExtra("merchant_id");
        initPullToRefresh();
        requestNoPushList(pageNo);
    }

    void requestNoPushList(int pageNo) {
        // Requests one page of 20 numbers for merchantId; the reply arrives as a
        // GetNoPushListResponse event.
        ApiService.create(this).getNoPushList(merchantId, 20, pageNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddNoPushUserResponse response) {
        hideLoading();
        showToast("添加成功");
        // 重新请求列表
        requestNoPushList(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteNoPushUserResponse response) {
        hideLoading();
        // Removes the first entry equal to selectedPhone; nothing happens if no phone is selected.
        if (!TextUtils.isEmpty(selectedPhone) && noPushList != null) {
            noPushList.remove(selectedPhone);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetNoPushListResponse response) {
        hideLoading();
        loadMoreHandler.finishLoading();
        refreshList(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        hideLoading();
        loadMoreHandler.finishLoading();

        // This handler serves list, add and delete failures alike, so a failed add or delete also
        // goes through showError.
        showError(ErrorMessages.getErrorMessage(error),
                new NoPushUserRefreshClickListener(this));
    }

    /**
     * 检查输入的手机号是否符合规则
     */
    private boolean checkPhone(String phone) {
        // Empty input and malformed input get different toasts; only a number passing
        // Validator.isPhone returns true.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!Validator.isPhone(phone)) {
            showToast("请输入正确的手机号");
        } else {
            // 合法通过
            return true;
        }
        return false;
    }

    /**
     * 显示添加确认框
     */
    private void showAddConfirm(String phone) {
        String ok = getResources().getString(R.string.ok);
        String cancel = getResources().getString(R.string.cancel);
        // The typed phone is handed to the dialog's callback object; add itself sends nothing.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title("温馨提示").content(
                "添加后，用户将不在收到您推送的消息！").positiveText(ok).negativeText(cancel)
                .callback(new NoPushUserDialogConfirmListener(this, phone)).show();
    }

    private void initPullToRefresh() {
        in.srain.cube.views.ptr.header.StoreHouseHeader pullHeader = new in.srain.cube.views.ptr.header.StoreHouseHeader(this);
        pullHeader.setPadding(0, DensityUtil.dp2px(20.0F), 0, DensityUtil.dp2px(10.0F));
        pullHeader.initWithString("LOADING", 20);
        pullHeader.setTextColor(getResources().getColor(R.color.accentColor));
        pullToRefresh.setPullToRefresh(true);
        // Times are in milliseconds: the refresh shows for at least 500 ms and the header closes
        // over 1000 ms.
        pullToRefresh.setLoadingMinTime(500);
        pullToRefresh.setDurationToClose(50);
        pullToRefresh.setDurationToCloseHeader(1000);
        pullToRefresh.setHeaderView(pullHeader);
        pullToRefresh.addPtrUIHandler(pullHeader);
        pullToRefresh.autoRefresh(true);

        adapter = new BlackListAdapter(this, pullToRefresh, lvBlackList);
        adapter.setOnItemClickListener(new NoPushUserItemClickListener(this));
        loadMoreHandler = new ListLoader(pullToRefresh, lvBlackList);
        loadMoreHandler.setAdapter(adapter);
        loadMoreHandler.setLoadMoreListener(new NoPushUserLoadMoreListener(this));
    }

    /**
     * Shows a loading indicator and sends the add request; the AddNoPushUserResponse handler
     * reloads page 1 on success.
     */
    final void addNoPushUser(String mobNum) {
        showLoading("提交中");
        ApiService.create(this).addNoPushUser(mobNum, merchantId);
    }

    /**
     * The reply is handled by the DeleteNoPushUserResponse handler, which removes selectedPhone
     * from the local list.
     */
    final void deleteNoPushUser(String mobNum) {
        showLoading("提交中");
        adapter.closeAllItems();
        ApiService.create(this).deleteNoPushUser(mobNum, merchantId);
    }
}
