/*
 * Shows a shop's management menu for the Shop passed in the host activity's intent, displays its
 * remaining authentication and marketing SMS counts, and opens a separate activity for each entry.
 * The counts come from a response kept in saved state, or from an ApiService request whose
 * GetRechargeSmsResponse or ApiError arrives through EventBus on the main thread. Binding and bus
 * registration happen in onCreateView and are undone in onDestroyView, so handlers only touch
 * views while they exist. Voucher entries are hidden for operators not allowed to manage vouchers.
 */
package com.zenvavik.apmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.BaseFragment2;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.activity.DeviceAddActivity;
import com.zenvavik.apmanager.activity.DeviceListActivity;
import com.zenvavik.apmanager.activity.NoPushUserActivity;
import com.zenvavik.apmanager.activity.OauthUserListActivity;
import com.zenvavik.apmanager.activity.ProbeStatHistoryActivity;
import com.zenvavik.apmanager.activity.RechargeSmsActivity;
import com.zenvavik.apmanager.activity.ShopUserActivity;
import com.zenvavik.apmanager.activity.VisitorStatActivity;
import com.zenvavik.apmanager.activity.VoucherAddActivity;
import com.zenvavik.apmanager.activity.VoucherListActivity;
import com.zenvavik.apmanager.activity.VoucherScanActivity;
import com.zenvavik.apmanager.bean.RechargeSms;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.http.request.response.GetRechargeSmsResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.store.OperatorHolder;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopManageFragment extends BaseFragment2 {

    @Bind(R.id.tv_sms)
    TextView tvSms;
    @Bind(R.id.layout_sms)
    RelativeLayout layoutSms;
    @Bind(R.id.layout_passenger_flow)
    RelativeLayout layoutPassengerFlow;
    @Bind(R.id.layout_probe_data)
    RelativeLayout layoutProbeData;
    @Bind(R.id.tv_voucher_add)
    TextView tvVoucherAdd;
    @Bind(R.id.layout_voucher_list)
    RelativeLayout layoutVoucherList;
    @Bind(R.id.layout_voucher_writeoff)
    RelativeLayout layoutVoucherWriteoff;
    @Bind(R.id.layout_shop_user)
    RelativeLayout layoutShopUser;
    @Bind(R.id.layout_no_push)
    RelativeLayout layoutNoPush;
    @Bind(R.id.tv_device_add)
    TextView tvDeviceAdd;
    @Bind(R.id.layout_device_list)
    RelativeLayout layoutDeviceList;
    @Bind(R.id.layout_device_user)
    RelativeLayout layoutDeviceUser;
    @Bind(R.id.scv_content)
    ScrollView scvContent;
    @Bind(R.id.stateView)
    StateView stateView;

    /**
     * Latest SMS response, either restored from the saved bundle or set by the event handler.
     * onSaveInstanceState writes it back so a recreated fragment can show it without a new
     * request. It is null until one arrives.
     */
    private GetRechargeSmsResponse rechargeSmsResponse;
    private RechargeSms rechargeSms;
    /**
     * Null when the host intent has no Shop extra; in that case requestRechargeSms and every click
     * handler do nothing.
     */
    private Shop shop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_manage, container, false);
        // Binding must come before setStateView, since stateView is only assigned by the binder.
        // Registering here pairs with the unregister in onDestroyView, so a recreated view
        // registers again after the old one unregistered.
        ButterKnife.bind(this, view);
        setStateView(stateView);
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the request below, which needs the merchant id. The key is Shop's simple
        // class name, the same key gotoDeviceListActivity uses when passing the shop on.
        shop = (Shop) getActivity().getIntent().getSerializableExtra(Shop.class.getSimpleName());

        // Reuse the saved response if there is one, otherwise request it
        rechargeSmsResponse = BundleUtil.getSerializable(savedInstanceState,
                GetRechargeSmsResponse.class);

        if (rechargeSmsResponse != null) {
            showRechargeSms(rechargeSmsResponse);
        } else {
            // On a first display there is no saved response, so the counts are fetched and the
            // loading indicator stays until a GetRechargeSmsResponse or ApiError event arrives.
            requestRechargeSms();
        }

        // INVISIBLE keeps the add button's space in the layout while GONE removes the list entry
        // entirely; the write-off entry stays visible either way.
        if (!OperatorHolder.getOperator(getActivity()).isAllowManageVoucher()) {
            tvVoucherAdd.setVisibility(View.INVISIBLE);
            layoutVoucherList.setVisibility(View.GONE);
        }

    }

    /**
     * Each entry handler ignores taps until shop is set. All of them pass the merchant id under
     * "merchant_id" except the device list entry, which passes the whole Shop instead.
     */
    @OnClick(R.id.layout_sms)
    void gotoRechargeSmsActivity() {
        if (shop != null) {
            Intent intent = new Intent(getActivity(), RechargeSmsActivity.class);
            intent.putExtra("merchant_id", shop.getMerchantId());
            startActivity(intent);
        }
    }

    @OnClick(R.id.layout_passenger_flow)
    void gotoVisitorStatActivity() {
        if (shop != null) {
            Intent intent = new Intent(getActivity(), VisitorStatActivity.class);
            intent.putExtra("merchant_id", shop.getMerchantId());
            startActivity(intent);
        }
    }


    @OnClick(R.id.layout_probe_data)
    void gotoProbeDataActivity() {
        if (shop != null) {
            Intent intent = new Intent(getActivity(), ProbeStatHistoryActivity.class);
            intent.putExtra("merchant_id", shop.getMerchantId());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_voucher_add)
    void gotoVoucherAddActivity() {
        if (shop != null) {
            Intent intent = new Intent(getActivity(), VoucherAddActivity.class);
            intent.putExtra("from", "from_add");
            intent.putExtra("merchant_id", shop.getMerchantId());
            startActivity(intent);
        }
    }

    @OnClick(R.id.layout_voucher_list)
    void gotoVoucherListActivity() {
        if (shop != null) {
            Intent intent = new Intent(getActivity(), VoucherListActivity.class);
            intent.putExtra("merchant_id", shop.getMerchantId());
            // The voucher list is the only entry that also receives the shop's short title, under
            // "name".
            intent.putExtra("name", shop.getShortTitle());
            startActivity(intent);
        }
    }

    @OnClick(R.id.layout_voucher_writeoff)
    void gotoVoucherWriteOff1Activity() {
        if (shop != null) {
            Intent intent = new Intent(getActivity(), VoucherScanActivity.class);
            intent.putExtra("merchant_id", shop.getMerchantId());
            startActivity(intent);
        }
    }

    @OnClick(R.id.layout_shop_user)
    void gotoShopUserActivity() {
        if (shop != null) {
            Intent intent = new Intent(getActivity(), ShopUserActivity.class);
            intent.putExtra("merchant_id", shop.getMerchantId());
            startActivity(intent);
        }
    }

    @OnClick(R.id.layout_no_push)
    void gotoNoPushUserActivity() {
        if (shop != null) {
            Intent intent = new Intent(getActivity(), NoPushUserActivity.class);
            intent.putExtra("merchant_id", shop.getMerchantId());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_device_add)
    void gotoAddDeviceActivity() {
        if (shop != null) {
            Intent intent = new Intent(getActivity(), DeviceAddActivity.class);
            intent.putExtra("merchant_id", shop.getMerchantId());
            // Started for a result with request code 2, unlike the other entries.
            startActivityForResult(intent, 2);
        }
    }

    @OnClick(R.id.layout_device_list)
    void gotoDeviceListActivity() {
        if (shop != null) {
            Intent intent = new Intent(getActivity(), DeviceListActivity.class);
            intent.putExtra(Shop.class.getSimpleName(), shop);
            startActivity(intent);
        }
    }

    @OnClick(R.id.layout_device_user)
    void gotoDeviceUserActivity() {
        if (shop != null) {
            Intent intent = new Intent(getActivity(), OauthUserListActivity.class);
            intent.putExtra("merchant_id", shop.getMerchantId());
            startActivity(intent);
        }
    }

    /**
     * Hides the loading indicator shown by requestRechargeSms, calls showError with null and
     * toasts the text ErrorMessages maps the error to. tvSms keeps whatever it showed before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError apiError) {
        showError(null);
        hideLoading();
        showToast(ErrorMessages.getErrorMessage(apiError));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetRechargeSmsResponse rechargeSmsResponse) {
        hideLoading();
        // Stored before display so a later onSaveInstanceState can keep it.
        this.rechargeSmsResponse = rechargeSmsResponse;
        showRechargeSms(rechargeSmsResponse);
    }

    private void showRechargeSms(GetRechargeSmsResponse rechargeSmsResponse) {
        // getResult must be non-null here, since its counts are read on the next line. With 120
        // authentication and 30 marketing SMS left, the text reads 认证短信剩余:120，营销短信剩余:30.
        this.rechargeSms = rechargeSmsResponse.getResult();
        tvSms.setText(String.format("认证短信剩余:%s，营销短信剩余:%s", rechargeSms.getRemainAuthCount(), rechargeSms.getRemainBizCount()));
    }

    private void requestRechargeSms() {
        if (shop != null) {
            ApiService.create(this).getRechargeSms(shop.getMerchantId());
            // The request goes out before the loading indicator is shown; with no shop neither
            // happens and tvSms keeps its initial text.
            showLoading("加载中");
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the response, which is still null if no event has arrived yet, for onViewCreated
        // to pick up after recreation.
        BundleUtil.putSerializable(outState, rechargeSmsResponse);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops bus events from reaching handlers that would write to the views
        // unbind has just nulled.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
