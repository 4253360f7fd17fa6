/*
 * Lists a shop's devices page by page and sends each device's action buttons to other screens.
 * Every load goes through loadDeviceList, which records the requested page in loadingStartNo and
 * calls ApiService. The result comes back as an EventBus event handled on the main thread: page 1
 * replaces the list and later pages are appended. The filter checkboxes change state and
 * currentProduct and then reload from page 1. Restart, unbind and DeviceType events also reload
 * page 1, and ApiError shows an error view with a retry action.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.adapter.DeviceListAdapter;
import com.zenvavik.apmanager.bean.Device;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.event.DeviceType;
import com.zenvavik.apmanager.http.request.param.GetDeviceListParam;
import com.zenvavik.apmanager.http.request.response.GetDeviceListResponse;
import com.zenvavik.apmanager.http.request.response.RestartDeviceResponse;
import com.zenvavik.apmanager.http.request.response.UnbindDeviceResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.tool.smartconfig.SmartConfigActivityV2;
import com.zenvavik.apmanager.util.DensityUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.xrefresh.ListLoader;
import com.zenvavik.apmanager.xrefresh.MyPtrFrameLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺的设备列表：按在线状态和设备种类筛选，分页加载，每个设备的操作按钮打开相应页面
 */
public class DeviceListActivity extends StateViewActivity {

    @Bind(R.id.cb_online)
    CheckBox cbOnline;
    @Bind(R.id.cb_off)
    CheckBox cbOff;
    @Bind(R.id.cb_wifi)
    CheckBox cbWifi;
    @Bind(R.id.cb_probe)
    CheckBox cbProbe;
    @Bind(R.id.pullToRefresh)
    MyPtrFrameLayout pullToRefresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays null when the intent carries no Shop, and every request then sends it as is.
     */
    String merchantId;
    /** 设备种类筛选：wifi、probe，null为全部 */
    String currentProduct;
    /** 已加载的最后一页 */
    int prevStartNo = 1;

    /** 状态筛选：0全部，1在线，2离线 */
    private int state;
    /**
     * online, off, wifi and probe hold the last checked state of each filter box; reloadFiltered
     * combines them into state and currentProduct.
     */
    private boolean online;
    private boolean off;
    private boolean wifi;
    private boolean probe;
    /**
     * Page of the request in flight. The list response reads it to decide between replacing and
     * appending, so a newer request overwrites it before an older response arrives.
     */
    private int loadingStartNo;
    /**
     * Pages accumulate here. A first-page response assigns a fresh list instead of clearing this
     * one, and the adapter is given the new reference.
     */
    private List<Device> devices = new ArrayList<>();
    private DeviceListAdapter adapter;
    private ListLoader listLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateViewId(R.id.stateView);
        setContentView(R.layout.activity_device_list);

        // The key is Shop's simple name, unlike the full class name used for Device; the caller
        // must use the same key.
        Shop shop = (Shop) getIntent().getSerializableExtra(Shop.class.getSimpleName());
        if (shop != null) {
            merchantId = shop.getMerchantId();
        }

        in.srain.cube.views.ptr.header.StoreHouseHeader header = new in.srain.cube.views.ptr.header.StoreHouseHeader(this);
        header.setPadding(0, DensityUtil.dp2px(20.0F), 0, DensityUtil.dp2px(10.0F));
        header.initWithString("LOADING", 20);
        header.setTextColor(getResources().getColor(R.color.accentColor));
        pullToRefresh.setHeaderView(header);
        // The header is registered both as the header view and as a UI handler, so it animates
        // with the pull gesture.
        pullToRefresh.addPtrUIHandler(header);

        adapter = new DeviceListAdapter(this);
        adapter.setListener(new DeviceItemListener(this));
        // ListLoader gets both the refresh layout and the list; its load-more listener drives the
        // requests for later pages.
        listLoader = new ListLoader(pullToRefresh, recyclerView);
        listLoader.setAdapter(adapter);
        listLoader.setLoadMoreListener(new LoadMoreRefreshListener(this));

        // The loading view stays up until the first GetDeviceListResponse or ApiError arrives.
        showLoading("加载中");
        loadDeviceList(currentProduct, 1);
    }

    /**
     * The state filter is read from the field at call time, while the product is passed in; all
     * callers in this class pass currentProduct.
     */
    final void loadDeviceList(String product, int startNo) {
        loadingStartNo = startNo;
        GetDeviceListParam param = new GetDeviceListParam();
        param.setMerchantId(merchantId);
        param.setProduct(product);
        param.setState(state);
        param.setStartNo(startNo);
        ApiService.create(this).getDeviceList(param);
    }

    /**
     * 重新加载店铺的设备
     */
    final void updateMenu(String merchantId) {
        // Reloads the first page with the current filters behind a loading view.
        showLoading("加载中");
        loadDeviceList(currentProduct, 1);
    }

    final void updateOnLine(boolean checked) {
        online = checked;
        reloadFiltered();
    }

    final void updateOff(boolean checked) {
        off = checked;
        reloadFiltered();
    }

    final void onUpdateWifi(boolean checked) {
        wifi = checked;
        reloadFiltered();
    }

    final void onUpdateProbe(boolean checked) {
        probe = checked;
        reloadFiltered();
    }

    /** 两项都选或都不选时不筛选 */
    private void reloadFiltered() {
        // Worked values: only online checked gives state 1; only off checked gives 2; both or
        // neither gives 0. Likewise, only wifi gives WIFI, only probe gives PROBE, and both or
        // neither gives null.
        state = online == off ? 0 : (online ? 1 : 2);
        currentProduct = wifi == probe ? null : (wifi ? GetDeviceListParam.WIFI : GetDeviceListParam.PROBE);
        showLoading("加载中");
        // A filter change always restarts at page 1, so pages loaded under the old filter are
        // replaced rather than mixed in.
        loadDeviceList(currentProduct, 1);
    }

    /**
     * 查看最新固件版本
     */
    final void gotoStatisticsActivity(Device device) {
        // Only the serial is passed; the upgrade screen fetches the version info itself.
        Intent intent = new Intent(this, DeviceUpgradeActivity.class);
        intent.putExtra(Device.DEVICE_SEQ, device.getDeviceSeq());
        startActivity(intent);
    }

    /**
     * 网关：远程维护；AP：详情；探针：查看统计
     */
    final void gotoStatusActivity(Device device) {
        Intent intent;
        // The product is compared ignoring case. A device that is neither a gateway nor an AP,
        // including one with a null product, opens probe statistics.
        if (Device.GATEWAY.equalsIgnoreCase(device.getProduct())) {
            intent = new Intent(this, RouterStatActivity.class);
            intent.putExtra(Device.DEVICE_SEQ, device.getDeviceSeq());
        } else if (Device.AP.equalsIgnoreCase(device.getProduct())) {
            intent = new Intent(this, DeviceDetailActivity.class);
            // The AP detail screen receives the whole Device object, under the key
            // DeviceDetailActivity reads.
            intent.putExtra(Device.class.getName(), device);
        } else {
            intent = new Intent(this, ProbeStatActivity.class);
            intent.putExtra(Device.DEVICE_SEQ, device.getDeviceSeq());
            intent.putExtra(Device.FACTORY_ID, device.getFactoryId());
        }
        startActivity(intent);
    }

    /**
     * 网关：在线用户；AP：删除；探针：网络配置
     */
    final void gotoCommandActivity(final Device device) {
        // For an AP, the unbind request is sent only after the user confirms. Its
        // UnbindDeviceResponse then reloads page 1.
        if (Device.AP.equalsIgnoreCase(device.getProduct())) {
            new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.alert_title_unbind))
                    .content(getResources().getString(R.string.alert_message_unbind_device))
                    .positiveText(getResources().getString(R.string.ok))
                    .negativeText(getResources().getString(R.string.cancel))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // This loading view is not hidden by the unbind response itself; the
                            // list response from the reload that follows hides it.
                            showLoading("删除中");
                            ApiService.create(DeviceListActivity.this).unbindDevice(merchantId, device.getDeviceSeq());
                        }
                    })
                    .show();
        } else {
            Intent intent = new Intent();
            if (Device.GATEWAY.equalsIgnoreCase(device.getProduct())) {
                intent.setClass(this, OauthUserListActivity.class);
            } else {
                intent.setClass(this, SmartConfigActivityV2.class);
            }
            // The merchant id travels under the literal key "merchant_id", next to the serial.
            intent.putExtra("merchant_id", merchantId);
            intent.putExtra(Device.DEVICE_SEQ, device.getDeviceSeq());
            startActivity(intent);
        }
    }

    /**
     * 普通AP：重启；其它设备：更多管理
     */
    final void gotoApOptimizeActivity(Device device) {
        // Only an AP whose role is neither PROBE nor AP_PROBE gets the restart dialog. For
        // example, an AP with role AP_PROBE goes to DeviceManageActivity.
        if (Device.AP.equalsIgnoreCase(device.getProduct()) && !Device.PROBE.equalsIgnoreCase(device.getRole())
                && !Device.AP_PROBE.equalsIgnoreCase(device.getRole())) {
            new MaterialDialog.Builder(this)
                    .title("重启设备")
                    .content(String.format("确定要重启%s吗？", device.getDeviceName()))
                    .positiveText(getResources().getString(R.string.ok))
                    .negativeText(getResources().getString(R.string.cancel))
                    .callback(new ConfirmDialogCallback(this, device.getDeviceSeq()))
                    .show();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, DeviceManageActivity.class);
            intent.putExtra(Device.DEVICE_SEQ, device.getDeviceSeq());
            intent.putExtra("merchant_id", merchantId);
            intent.putExtra(Device.PRODUCT, device.getProduct());
            intent.putExtra(Device.FACTORY_ID, device.getFactoryId());
            intent.putExtra(Device.DEVICE_ROLE, device.getRole());
            startActivity(intent);
        }
    }

    /**
     * 重启设备，content为设备序列号
     */
    final void restartAll(String merchantId, String content) {
        // As with unbind, the loading view is cleared by the list reload that the restart response
        // starts.
        showLoading("请求重启设备");
        ApiService.create(this).restartDevice(content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDeviceListResponse response) {
        // Stops the pull and load-more indicators before the data is applied.
        listLoader.finishLoading();
        // A first-page response starts a new list. For example, loadingStartNo 3 appends to the
        // devices of pages 1 and 2.
        if (loadingStartNo <= 1) {
            devices = new ArrayList<>();
        }
        if (response.getDeviceList() != null) {
            devices.addAll(response.getDeviceList());
        }
        // prevStartNo moves only on success, so a failed load leaves it at the last page that
        // loaded.
        prevStartNo = loadingStartNo;
        adapter.setDevices(devices);
        adapter.notifyDataSetChanged();
        // More pages exist while the loaded count is below the server total; for example, 20 of 45
        // gives true. The second argument is true once a page beyond the first has loaded.
        listLoader.setLoadMoreState(devices.size() < response.getTotalSize(), prevStartNo > 1);
        // 空列表直接由加载状态转为空状态
        if (devices.isEmpty()) {
            // The empty view replaces the loading view directly, and its click listener offers a
            // reload.
            showEmpty("暂无设备", new ReloadPageClickListener(this));
        } else {
            hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RestartDeviceResponse response) {
        showToast("设备已重启，1分钟左右重启完成");
        // The list reloads from page 1 with the current filters.
        loadDeviceList(currentProduct, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnbindDeviceResponse response) {
        showToast("删除成功");
        loadDeviceList(currentProduct, 1);
    }

    /**
     * 其它页面改名、解绑后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceType event) {
        // The event's payload is not used; any DeviceType event reloads page 1.
        loadDeviceList(currentProduct, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        // The loaded devices and prevStartNo are left unchanged. finishLoading resets the
        // indicators so the user can pull again.
        hideLoading();
        listLoader.finishLoading();
        showError(ErrorMessages.getErrorMessage(error), new RetryClickListener(this));
    }
}
