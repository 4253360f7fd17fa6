/*
 * Reads the Shop from its arguments and picks a hint from the shop's device and probe counts. It
 * keeps the shop in a field so the management button can pass the same object on. The view is
 * bound in onCreateView and unbound in onDestroyView.
 */
package com.zenvavik.apmanager.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.activity.ShopManageActivity;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.util.BundleUtil;

/**
 * Stands in for a shop's data when it has nothing to count with yet: says what the shop lacks
 * (devices, probes or vouchers, in that order) and offers the probe store or the shop's management,
 * where devices and vouchers are added.
 */
public class ProbeNoDataFragment extends BaseFragment {

    @Bind(R.id.tv_no_data)
    TextView tvNoData;

    private Shop shop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_probe_no_data, container, false);
        ButterKnife.bind(this, view);
        // The result is null when the arguments hold no Shop. Both count checks are then skipped
        // and the voucher hint is shown.
        shop = BundleUtil.getSerializable(getArguments(), Shop.class);
        // The checks run in order. 0 devices shows the device hint whatever the probe count is. 3
        // devices and 0 probes shows the probe hint. Positive counts, or a null shop, fall through
        // to the voucher hint.
        if (shop != null && shop.getTotalDeviceCount() <= 0) {
            tvNoData.setText("店铺还没有添加设备，暂无数据");
        } else if (shop != null && shop.getTotalProbeCount() <= 0) {
            tvNoData.setText("店铺还没有探针，暂无数据");
        } else {
            tvNoData.setText("店铺还没有优惠券，暂无数据");
        }
        return view;
    }

    void gotoProbeStore() {
        // ACTION_VIEW hands the store address to whatever app handles web links, outside this app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://shop.vendor.example/"));
        startActivity(intent);
    }

    void gotoOtherActivity() {
        Intent intent = new Intent(getActivity(), ShopManageActivity.class);
        // The extra is keyed by the simple class name "Shop", the key the receiving screen must
        // read. If no shop was found, the extra is null.
        intent.putExtra(Shop.class.getSimpleName(), shop);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
