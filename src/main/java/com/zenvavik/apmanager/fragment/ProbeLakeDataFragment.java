/*
 * Shows a shop's probe and voucher summary: sent and used counts, one of two hints, the first
 * lines of the send statistics with an expand toggle, and visitor counters. onViewCreated reads
 * the data holder from saved state or the arguments, then runs refreshData to fill the views. On
 * its own path, the shop in the host activity's intent drives a visitor-statistics request, and
 * the VisitorStatData event fills the four visitor counters. Events arrive on the main thread
 * between the registration in onViewCreated and the unregistration in onDestroyView. A sticky
 * shop-detail event supplies the operator whose permission may disable the voucher button.
 */
package com.zenvavik.apmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.EventBusHelper;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.activity.ShopDetailActivity;
import com.zenvavik.apmanager.activity.VisitorStatHistoryActivity;
import com.zenvavik.apmanager.bean.LakeData;
import com.zenvavik.apmanager.bean.Operator;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.bean.VoucherData;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.service.impl.GetShopDetail;
import com.zenvavik.apmanager.service.impl.GetVisitorStatData;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.ErrorMessages;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProbeLakeDataFragment extends BaseFragment {

    @Bind(R.id.tv_sended_count)
    TextView tvSendedCount;
    @Bind(R.id.tv_visit_count)
    TextView tvVisitCount;
    @Bind(R.id.tv_maker_hint)
    TextView tvMakerHint;
    @Bind(R.id.btn_manage_voucher)
    TextView btnManageVoucher;
    @Bind(R.id.tv_send_way_stat)
    TextView tvSendWayStat;
    @Bind(R.id.tv_send_stat)
    TextView tvSendStat;
    @Bind(R.id.layout_data)
    LinearLayout layoutData;
    @Bind(R.id.tvTodayAchieveNumber)
    TextView tvTodayAchieveNumber;
    @Bind(R.id.tvYesterdayAchieveNumber)
    TextView tvYesterdayAchieveNumber;
    @Bind(R.id.tv30AchieveNumber)
    TextView tv30AchieveNumber;
    @Bind(R.id.tvAllAchieveNumber)
    TextView tvAllAchieveNumber;
    @Bind(R.id.no_data)
    FrameLayout noData;
    @Bind(R.id.ivDownArrow)
    ImageView ivDownArrow;
    @Bind(R.id.layoutArriveShop)
    LinearLayout layoutArriveShop;
    @Bind(R.id.layoutShowOldNewUser)
    RelativeLayout layoutShowOldNewUser;
    /**
     * Saved state is checked first, then the arguments. The field is written back in
     * onSaveInstanceState so the summary survives recreation. When it is null, refreshData leaves
     * every view untouched.
     */
    @Nullable
    private ProbeLakeDataFragment$LakeVoucherData lakeVoucherData;
    /**
     * The shop from the activity intent. It is kept apart from lakeVoucherData.shop and used only
     * for the visitor-stat request and the history screen.
     */
    private Shop shop;
    /**
     * True means the next arrow click shows the whole send-statistics list, and false means it
     * goes back to two lines.
     */
    private boolean expanded = true;

    private Operator operator;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        showToast(ErrorMessages.getErrorMessage(error));
    }

    /**
     * Only disables the button. A null operator leaves it as it is, and nothing here enables it
     * again.
     */
    private void updateManageVoucherButton(@Nullable Operator operator) {
        if (operator != null && !operator.isAllowManageVoucher()) {
            btnManageVoucher.setEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(GetShopDetail.GetShopDetailData data) {
        operator = data.operator;
    }

    /**
     * String.format with "%s" shows each count through its string form, so a null count would
     * appear as the text null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetVisitorStatData.VisitorStatData data) {
        //设置新老用户数据
        tvTodayAchieveNumber.setText(String.format("%s", data.todayStat.getTodayTotalCount()));
        tvYesterdayAchieveNumber.setText(String.format("%s", data.todayStat.getYesterdayCount()));
        tv30AchieveNumber.setText(String.format("%s", data.todayStat.getTotalThirtyCount()));
        tvAllAchieveNumber.setText(String.format("%s", data.todayStat.getTotalCount()));
    }

    /**
     * Sends the request keyed by merchant id, and does nothing when the intent carried no shop.
     */
    private void loadVisitorStat() {
        if (null != shop) {

            ApiService.create(this).getVisitorStatData(shop.getMerchantId());

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view =
                LayoutInflater.from(getContext()).inflate(R.layout.fragment_probe_lake_data, container,
                        false);
        ButterKnife.bind(this, view);
        // The extra key is the Shop class's simple name. If the extra is missing, shop stays null
        // and the request and history navigation are skipped.
        shop = (Shop) getActivity().getIntent().getSerializableExtra(Shop.class.getSimpleName());
        loadVisitorStat();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtil.putSerializable(outState, lakeVoucherData);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        // Registration comes before refreshData. If a sticky shop-detail event is delivered on
        // registration, operator is already set when the voucher button's permission is checked.
        EventBusHelper.register(this);
        super.onViewCreated(view, savedInstanceState);
        lakeVoucherData = BundleUtil.getSerializable(savedInstanceState, ProbeLakeDataFragment$LakeVoucherData.class);
        if (lakeVoucherData == null) {
            lakeVoucherData = BundleUtil.getSerializable(getArguments(), ProbeLakeDataFragment$LakeVoucherData.class);
        }
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering here stops event handlers from writing to views that have just been
        // unbound.
        EventBusHelper.unregister(this);
    }

    private void refreshData() {
        if (lakeVoucherData != null) {
            LakeData lakeData = lakeVoucherData.lakeData;
            if (lakeData != null) {
                tvSendedCount.setText(String.valueOf(lakeData.getSendedCount()));
                tvVisitCount.setText(String.valueOf(lakeData.getVoucherConsumeCount()));
            }
            //随机显示其中一条提示
            if (System.currentTimeMillis() % 2 == 0) {
                tvMakerHint.setText("提示：合适的优惠券内容更能吸引用户");
                btnManageVoucher.setVisibility(View.VISIBLE);
                updateManageVoucherButton(operator);
            } else {
                tvMakerHint.setText("提示：通过APP核销优惠券有助于您跟踪管理会员");
                btnManageVoucher.setVisibility(View.GONE);

            }


            VoucherData voucherData = lakeVoucherData.voucherData;
            if (voucherData != null) {
                tvSendWayStat.setText(voucherData.getSendWayStat());
                List<String> sendStatList = voucherData.getSendStatList();
                if (sendStatList != null) {
                    StringBuilder builder = new StringBuilder();
                    // Caps the preview at two lines: a list of 5 gives min 2, a list of 1 gives
                    // min 1.
                    int min = 2;
                    if (sendStatList.size() > 2) {
                        min = 2;
                    } else {
                        min = sendStatList.size();
                    }
                    // The arrow appears only when there is more to show than the preview, which
                    // means disAllVoucher can only be clicked with at least three items.
                    if (sendStatList.size() > 2) {
                        ivDownArrow.setVisibility(View.VISIBLE);
                    } else {
                        ivDownArrow.setVisibility(View.GONE);

                    }

                    // Joins the items with newlines and no trailing newline, for example [a, b]
                    // becomes "a\nb".
                    for (int i = 0; i < min; i++) {
                        builder.append(sendStatList.get(i));
                        if (i < min - 1) {
                            builder.append("\n");
                        }
                    }
                    tvSendStat.setText(builder.toString());
                }
            }

            Shop shop1 = lakeVoucherData.shop;

            // When the shop has no probe data, the data block is hidden and a ProbeNoDataFragment
            // is placed in the no_data container, with the shop as its argument.
            // commitAllowingStateLoss does not throw if state was already saved, but that
            // transaction may then be lost on restore.
            if (null != shop1 && shop1.getTotalProbeCount() <= 0) {
                layoutData.setVisibility(View.GONE);
                //无数据
                ProbeNoDataFragment noDataFragment = new ProbeNoDataFragment();
                Bundle bundle = new Bundle();
                BundleUtil.putSerializable(bundle, shop1);
                noDataFragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().replace(R.id.no_data, noDataFragment).commitAllowingStateLoss();
            }
            // A null shop1 hides these two rows but adds no no-data fragment.
            if (null != shop1 && shop1.getTotalProbeCount() > 0) {
                layoutArriveShop.setVisibility(View.VISIBLE);    //有数据
                layoutShowOldNewUser.setVisibility(View.VISIBLE);
            } else {
                layoutArriveShop.setVisibility(View.GONE);
                layoutShowOldNewUser.setVisibility(View.GONE);
            }

        }
    }

    @OnClick(R.id.btn_manage_voucher)
    void gotoVoucherListActivity() {
        ((ShopDetailActivity) getActivity()).gotoVoucherListActivity();
    }

    /**
     * 全部优惠券
     */
    @OnClick(R.id.ivDownArrow)
    void disAllVoucher() {
        // Each click flips between the full list and the first two items. For example, with 4
        // items and expanded true, all 4 are shown and expanded becomes false, and the next click
        // shows 2 again.
        List<String> sendStatList = lakeVoucherData.voucherData.getSendStatList();
        StringBuilder builder = new StringBuilder();
        int min = 2;
        if (expanded) {
            min = sendStatList.size();
            expanded = false;
        } else {
            min = 2;
            expanded = true;
        }

        for (int i = 0; i < min; i++) {
            builder.append(sendStatList.get(i));
            if (i < min - 1) {
                builder.append("\n");
            }
        }
        tvSendStat.setText(builder.toString());


    }

    //跳转累计到店访客
    @OnClick(R.id.layoutShowOldNewUser)
    void gotoVisitorStatTodayActivity() {
        // Without the intent shop there is no merchant id, so the click is ignored.
        if (null != shop) {
            Intent intent = new Intent(getActivity(), VisitorStatHistoryActivity.class);
            intent.putExtra("merchant_id", shop.getMerchantId());
            Calendar c = Calendar.getInstance();
            // HOUR_OF_DAY is the 24-hour field, so the time becomes 00:00 of the current day
            // before one day is subtracted.
            c.set(Calendar.HOUR_OF_DAY, c.getMinimum(Calendar.HOUR_OF_DAY)); //时
            c.set(Calendar.MINUTE, c.getMinimum(Calendar.MINUTE)); //分
            c.set(Calendar.SECOND, c.getMinimum(Calendar.SECOND));//秒
            c.set(Calendar.MILLISECOND, c.getMinimum(Calendar.MILLISECOND));
            // For example, 15:30 on a given day becomes 00:00 that day, then 00:00 the day before.
            c.add(Calendar.DATE, -1);

            // start_time and end_time get the same millisecond value, the start of the previous
            // day.
            intent.putExtra("start_time", c.getTime().getTime());
            intent.putExtra("end_time", c.getTime().getTime());
            startActivity(intent);
        }
    }
}
