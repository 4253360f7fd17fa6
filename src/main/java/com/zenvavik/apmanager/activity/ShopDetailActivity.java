/*
 * Shows one shop's details: name, logo, creation date, device and online counts, network auth
 * settings and a market data fragment. onCreate takes the Shop from the intent and either restores
 * the saved GetShopDetailData or requests it through ApiService. The response arrives as an
 * EventBus event, which stores the detail and operator and then runs refreshShopViews.
 * refreshShopViews rebinds every section and applies the operator's voucher permission to the
 * toolbar menu. The detail is saved in onSaveInstanceState so that a recreated activity can skip
 * the network call.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvavik.apmanager.EventBusHelper;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.bean.Operator;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.event.ReportHeader;
import com.zenvavik.apmanager.fragment.ProbeLakeDataFragment;
import com.zenvavik.apmanager.fragment.ProbeLakeDataFragment$LakeVoucherData;
import com.zenvavik.apmanager.http.request.response.GetAuthNetResponse;
import com.zenvavik.apmanager.http.request.response.GetTodayMarketInfoResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.service.impl.GetShopDetail.GetShopDetailData;
import com.zenvavik.apmanager.store.OperatorHolder;
import com.zenvavik.apmanager.util.AppPrefs;
import com.zenvavik.apmanager.util.AuthIconUtil;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.ImageTransforms;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDetailActivity extends StateViewActivity {

    /**
     * Starts as the intent extra; bindShopInfo replaces it with shopDetail.shop on every refresh,
     * and its merchant id is used for requests and voucher screens.
     */
    private Shop shop;

    /**
     * Fields marked with Bind are filled by the generated ViewBinder and must not be used before
     * binding.
     */
    @Bind(R.id.layout_shopInfo)
    RelativeLayout layoutShopInfo;
    @Bind(R.id.iv_shopLogo)
    ImageView ivShopLogo;
    @Bind(R.id.tv_shopName)
    TextView tvShopName;
    @Bind(R.id.tv_createDate)
    TextView tvCreateDate;

    @Bind(R.id.tv_authType)
    TextView tvAuthType;
    @Bind(R.id.iv_authType1)
    ImageView ivAuthType1;
    @Bind(R.id.iv_authType2)
    ImageView ivAuthType2;
    @Bind(R.id.layout_auth_net)
    RelativeLayout layoutAuthNet;

    @Bind(R.id.layoutAuth)
    LinearLayout layoutAuth;

    /**
     * Last detail response or the restored copy; it stays null until the first response, and the
     * navigation methods check it before use.
     */
    private GetShopDetailData shopDetail;
    /**
     * Set to an empty Operator in the constructor so the permission checks have an object before
     * any response; later replaced by shopDetail.operator.
     */
    private Operator operator;

    @Bind(R.id.layoutRouteDatas)
    LinearLayout layoutRouteDatas;
    @Bind(R.id.layoutProbeDatas)
    LinearLayout layoutProbeDatas;
    @Bind(R.id.layoutShopDatas)
    LinearLayout layoutShopDatas;
    @Bind(R.id.lineProbeView)
    View lineProbeView;

    @Bind(R.id.tv_wifi_device_count)
    TextView tvWifiDeviceCount;
    @Bind(R.id.tv_wifi_online_count)
    TextView tvWifiOnlineCount;

    @Bind(R.id.tv_probe_device_count)
    TextView tvProbeDeviceCount;
    @Bind(R.id.tv_probe_online_count)
    TextView tvProbeOnlineCount;

    @Bind(R.id.tv_market_info)
    TextView tvMarketInfo;
    @Bind(R.id.layout_market_info)
    FrameLayout layoutMarketInfo;

    /**
     * Starts from the "displayType" preference, defaulting to 1; switchMarketInfo turns 1 into 2
     * and any other value into 1.
     */
    private int displayType;


    public ShopDetailActivity() {
        operator = new Operator();
    }

    /**
     * Shows the loading state and fires the request; the result comes back through the
     * GetShopDetailData or ApiError handlers below.
     */
    final void loadShopDetail() {
        showLoading("加载中");
        ApiService.create(this).getShopDetail(shop.getMerchantId());
    }

    /**
     * The probe test runs on shop before bindShopInfo swaps in shopDetail.shop, so it sees the
     * intent shop or the one from the previous refresh.
     */
    private void refreshShopViews() {
        if (shop.getTotalProbeCount() > 0) {
            // move the router data block to the third position when the shop has probes
            layoutShopDatas.removeView(layoutRouteDatas);
            layoutShopDatas.addView(layoutRouteDatas, 2);
            lineProbeView.setVisibility(View.VISIBLE);
        } else {
            lineProbeView.setVisibility(View.GONE);
        }
        updateMenuState();
        bindShopInfo();
        bindAuthInfo();
        bindMarketInfo();
    }

    /**
     * findItem can return null if the toolbar menu is not built yet; onCreateOptionsMenu repeats
     * the same check for that case. The item is only ever disabled here, never re-enabled.
     */
    private void updateMenuState() {
        if (operator != null && !operator.isAllowVerifyVoucher()) {//禁止核销权限
            MenuItem voucherItem = getToolbar().getMenu().findItem(MENU_VOUCHER);
            if (voucherItem != null) {
                voucherItem.setEnabled(false);
                voucherItem.setCheckable(false);
            }
        }
    }

    /**
     * Requires shopDetail to be non-null; refreshShopViews is only reached after it is set or
     * restored.
     */
    private void bindShopInfo() {
        shop = shopDetail.shop;
        if (shop != null) {
            tvShopName.setText(shop.getShortTitle());
            tvCreateDate.setText(String.format("创建于%s", DateUtil.formatDate(shop.getGmtCreated(),
                    "yyyy.MM.dd")));
            Glide.with(this).load(shop.getLogo()).asBitmap().placeholder(R.drawable.icon_default_shop)
                    .error(R.drawable.icon_default_shop).dontAnimate()
                    .into(ImageTransforms.createImageTarget(ivShopLogo));
            // The Wi-Fi count adds APs and gateways, so 3 APs and 1 gateway display as "×4".
            tvWifiDeviceCount.setText(String.format("×%s",
                    shop.getTotalApCount() + shop.getTotalGatewayCount()));
            tvProbeDeviceCount.setText(String.format("×%s",
                    shop.getTotalProbeCount()));
            tvWifiOnlineCount
                    .setText(String.format("当前在线人数:%s", shop.getWifiOnlineCount()));
            tvProbeOnlineCount
                    .setText(String.format("当前探测到人数:%s", shop.getProbeOnlineCount()));
        }
    }

    /**
     * The section is shown only if the shop has at least one AP or gateway. authType 0 and 1 each
     * set a fixed label and hide both icons. authType 2 clears the label and asks AuthIconUtil for
     * icons in slots 0 and 1, hiding any slot that returns -1. Any other authType leaves the label
     * and icons as they were.
     */
    private void bindAuthInfo() {
        if ((shop.getTotalApCount() + shop.getTotalGatewayCount()) > 0) {
            layoutAuth.setVisibility(View.VISIBLE);
            GetAuthNetResponse.Result authNetInfo = shopDetail.authInfo;
            if (authNetInfo == null) {
                layoutAuthNet.setVisibility(View.GONE);
            } else {
                layoutAuthNet.setVisibility(View.VISIBLE);
                int authType = authNetInfo.getAuthType(); // 认证类型
                String accountAuthType = authNetInfo.getAccountAuth(); // 认证方式
                if (authType == 0) {
                    tvAuthType.setText("免认证");
                    ivAuthType1.setVisibility(View.GONE);
                    ivAuthType2.setVisibility(View.GONE);
                } else if (authType == 1) {
                    tvAuthType.setText("一键上网");
                    ivAuthType1.setVisibility(View.GONE);
                    ivAuthType2.setVisibility(View.GONE);
                } else if (authType == 2) {
                    tvAuthType.setText("");
                    int defaultAuthIcon1 = AuthIconUtil.getAuthIcon(accountAuthType, 0);
                    if (defaultAuthIcon1 == -1) {
                        ivAuthType1.setVisibility(View.GONE);
                    } else {
                        ivAuthType1.setVisibility(View.VISIBLE);
                        ivAuthType1.setImageResource(defaultAuthIcon1);
                    }

                    int defaultAuthIcon2 = AuthIconUtil.getAuthIcon(accountAuthType, 1);
                    if (defaultAuthIcon2 == -1) {
                        ivAuthType2.setVisibility(View.GONE);
                    } else {
                        ivAuthType2.setVisibility(View.VISIBLE);
                        ivAuthType2.setImageResource(defaultAuthIcon2);
                    }
                }
            }
        } else {
            layoutAuth.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without touching the fragment when there is no market info. Otherwise it packs
     * today's data, the voucher data and the shop into the fragment's arguments and replaces
     * whatever fragment is in layout_market_info. commitAllowingStateLoss keeps a response that
     * arrives after the state was saved from throwing, at the cost of possibly losing that
     * transaction on restore.
     */
    private void bindMarketInfo() {
        GetTodayMarketInfoResponse.Result marketInfoResult = shopDetail == null ? null : shopDetail.marketInfo;
        if (marketInfoResult == null) {
            return;
        }
        Bundle bundle = new Bundle();
        BundleUtil.putSerializable(bundle, new ProbeLakeDataFragment$LakeVoucherData(marketInfoResult.todayLakeData,
                marketInfoResult.voucherData, shop));
        Fragment fragment = new ProbeLakeDataFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_market_info, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Opened from the manage menu item; it does nothing until a detail with a shop has loaded.
     */
    private void gotoShopManageActivity() {
        if (shopDetail == null || shopDetail.shop == null) {
            return;
        }
        Intent intent = new Intent(this, ShopManageActivity.class);
        intent.putExtra(Shop.class.getSimpleName(), shop);
        startActivity(intent);
    }

    /**
     * Passes the detail's shop and auth info keyed by their class simple names; it does nothing
     * when the shop has no APs or gateways.
     */
    @OnClick(R.id.layout_auth_net)
    void gotoAuthActivity() {
        if (shopDetail != null && shop != null && shop.getTotalGatewayCount() + shop.getTotalApCount() > 0) {
            Intent intent = new Intent(this, AuthNetActivity.class);
            intent.putExtra(Shop.class.getSimpleName(), shopDetail.shop);
            intent.putExtra(GetAuthNetResponse.Result.class.getSimpleName(),
                    shopDetail.authInfo);
            startActivity(intent);
        }
    }

    /**
     * Uses ShopAddActivity for editing and passes the current shop under the Shop class simple
     * name.
     */
    @OnClick(R.id.layout_shopInfo)
    void gotoShopEditActivity() {
        if (shopDetail == null || shopDetail.shop == null) {
            return;
        }
        Intent intent = new Intent(this, ShopAddActivity.class);
        intent.putExtra(Shop.class.getSimpleName(), shop);
        startActivity(intent);
    }

    /**
     * Passes the merchant id under "merchant_id".
     */
    void gotoVoucherScanActivity() {
        Intent intent = new Intent(this, VoucherScanActivity.class);
        intent.putExtra("merchant_id", shop.getMerchantId());
        startActivity(intent);
    }

    /**
     * Sends both the merchant id and the short title; it does nothing while shop is null.
     */
    public void gotoVoucherListActivity() {
        if (shop != null) {
            Intent intent = new Intent(this, VoucherListActivity.class);
            intent.putExtra("merchant_id", shop.getMerchantId());
            intent.putExtra("name", shop.getShortTitle());
            startActivity(intent);
        }
    }

    /**
     * Item ids that link menu creation, findItem lookups and the branches in
     * onOptionsItemSelected.
     */
    private static final int MENU_VOUCHER = 1;
    private static final int MENU_SHOPMANAGER = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        // Registration happens before loadShopDetail so the response event has a subscriber.
        EventBusHelper.register(this);
        displayType = PreferenceManager.getDefaultSharedPreferences(this).getInt("displayType", 1);
        shop = (Shop) getIntent().getSerializableExtra(Shop.class.getSimpleName());
        // When nothing was saved, shopDetail is null and the detail is fetched; otherwise the
        // saved operator and views are restored without a request.
        shopDetail = BundleUtil.getSerializable(savedInstanceState, GetShopDetailData.class);
        if (shopDetail == null) {
            loadShopDetail();
        } else {
            operator = shopDetail.operator;
            refreshShopViews();
        }
    }

    /**
     * Order values 1 and 2 place scan before manage. The permission check mirrors updateMenuState
     * because the menu may be built after the response has already been handled.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem voucherMenu = menu.add(Menu.NONE, MENU_VOUCHER, 1, "核销");
        voucherMenu.setIcon(R.drawable.icon_qrscan);
        voucherMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        if (operator != null && !operator.isAllowVerifyVoucher()) {//禁止核销权限
            voucherMenu.setEnabled(false);
            voucherMenu.setCheckable(false);
        }
        menu.add(Menu.NONE, MENU_SHOPMANAGER, 2, "管理").setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps events posted after destruction from reaching this activity.
        EventBusHelper.unregister(this);
    }

    /**
     * Reloads the detail silently, without showing the loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReportHeader reportHeader) {
        ApiService.create(this).getShopDetail(shop.getMerchantId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        hideLoading();
        // Receives any ApiError posted while this activity is registered and replaces the loading
        // state with the error view.
        showError(ErrorMessages.getErrorMessage(error), new ShopDetailClickListener(this));
    }

    /**
     * shopDetail must be assigned before refreshShopViews, because bindShopInfo reads shop from
     * it. The operator is also published to OperatorHolder and the voucher push flag to AppPrefs.
     * Posting the shop as sticky lets subscribers that register later still receive it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetShopDetailData detailData) {
        hideLoading();
        shopDetail = detailData;
        operator = shopDetail.operator;
        OperatorHolder.setOperator(operator);
        AppPrefs.setCanPushVoucher(this, detailData.shop.isCanPushVoucher());
        EventBus.getDefault().postSticky(shopDetail.shop);
        refreshShopViews();
    }

    /**
     * Returns true for the two items handled here and defers all other items to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;
        if (item.getItemId() == MENU_VOUCHER) {
            gotoVoucherScanActivity();
        } else if (item.getItemId() == MENU_SHOPMANAGER) {
            gotoShopManageActivity();
        } else {
            b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the detail instead of refetching it.
        BundleUtil.putSerializable(outState, shopDetail);
    }

    @OnClick(R.id.tv_market_info)
    void switchMarketInfo() {
        displayType = displayType == 1 ? 2 : 1;
        bindMarketInfo();
    }
}
