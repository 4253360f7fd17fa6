/*
 * Connects a ProbeLakeDataFragment to the views of an inflated layout, and later lets go of them.
 * bind finds each view by resource id through the Finder, casts it to the field's declared type
 * and stores it on the target. Three of those views also get click listeners that call fragment
 * methods. unbind clears the same fields, so it has to run after bind, and whenever the fragment's
 * views are thrown away, or the fragment keeps pointing at views that are gone.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

public class ProbeLakeDataFragment$$ViewBinder<T extends com.zenvavik.apmanager.fragment.ProbeLakeDataFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sended_count, "field 'tvSendedCount'");
    target.tvSendedCount = finder.castView(view, R.id.tv_sended_count, "field 'tvSendedCount'");
    view = finder.findRequiredView(source, R.id.tv_visit_count, "field 'tvVisitCount'");
    target.tvVisitCount = finder.castView(view, R.id.tv_visit_count, "field 'tvVisitCount'");
    view = finder.findRequiredView(source, R.id.tv_maker_hint, "field 'tvMakerHint'");
    target.tvMakerHint = finder.castView(view, R.id.tv_maker_hint, "field 'tvMakerHint'");
    // The description names both the field and the click method because this one view serves both.
    // The cast result goes into the field, while the listener is set on the same uncast view.
    view = finder.findRequiredView(source, R.id.btn_manage_voucher, "field 'btnManageVoucher' and method 'gotoVoucherListActivity'");
    target.btnManageVoucher = finder.castView(view, R.id.btn_manage_voucher, "field 'btnManageVoucher'");
    // DebouncingOnClickListener holds back repeat clicks that arrive before the first one has been
    // handled, so quick double taps reach gotoVoucherListActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoVoucherListActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_way_stat, "field 'tvSendWayStat'");
    target.tvSendWayStat = finder.castView(view, R.id.tv_send_way_stat, "field 'tvSendWayStat'");
    view = finder.findRequiredView(source, R.id.tv_send_stat, "field 'tvSendStat'");
    target.tvSendStat = finder.castView(view, R.id.tv_send_stat, "field 'tvSendStat'");
    view = finder.findRequiredView(source, R.id.layout_data, "field 'layoutData'");
    target.layoutData = finder.castView(view, R.id.layout_data, "field 'layoutData'");
    view = finder.findRequiredView(source, R.id.tvTodayAchieveNumber, "field 'tvTodayAchieveNumber'");
    target.tvTodayAchieveNumber = finder.castView(view, R.id.tvTodayAchieveNumber, "field 'tvTodayAchieveNumber'");
    view = finder.findRequiredView(source, R.id.tvYesterdayAchieveNumber, "field 'tvYesterdayAchieveNumber'");
    target.tvYesterdayAchieveNumber = finder.castView(view, R.id.tvYesterdayAchieveNumber, "field 'tvYesterdayAchieveNumber'");
    view = finder.findRequiredView(source, R.id.tv30AchieveNumber, "field 'tv30AchieveNumber'");
    target.tv30AchieveNumber = finder.castView(view, R.id.tv30AchieveNumber, "field 'tv30AchieveNumber'");
    view = finder.findRequiredView(source, R.id.tvAllAchieveNumber, "field 'tvAllAchieveNumber'");
    target.tvAllAchieveNumber = finder.castView(view, R.id.tvAllAchieveNumber, "field 'tvAllAchieveNumber'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    // The down arrow switches the send-statistics text between short and full through
    // disAllVoucher. target is final so the anonymous listener can call it later.
    view = finder.findRequiredView(source, R.id.ivDownArrow, "field 'ivDownArrow' and method 'disAllVoucher'");
    target.ivDownArrow = finder.castView(view, R.id.ivDownArrow, "field 'ivDownArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disAllVoucher();
      }
    });
    view = finder.findRequiredView(source, R.id.layoutArriveShop, "field 'layoutArriveShop'");
    target.layoutArriveShop = finder.castView(view, R.id.layoutArriveShop, "field 'layoutArriveShop'");
    // A click anywhere on the whole old/new visitor row, not just on one child view, opens the
    // visitor history.
    view = finder.findRequiredView(source, R.id.layoutShowOldNewUser, "field 'layoutShowOldNewUser' and method 'gotoVisitorStatTodayActivity'");
    target.layoutShowOldNewUser = finder.castView(view, R.id.layoutShowOldNewUser, "field 'layoutShowOldNewUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoVisitorStatTodayActivity();
      }
    });
  }

  /**
   * Nulls all fifteen fields that bind set. The click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvSendedCount = null;
    target.tvVisitCount = null;
    target.tvMakerHint = null;
    target.btnManageVoucher = null;
    target.tvSendWayStat = null;
    target.tvSendStat = null;
    target.layoutData = null;
    target.tvTodayAchieveNumber = null;
    target.tvYesterdayAchieveNumber = null;
    target.tv30AchieveNumber = null;
    target.tvAllAchieveNumber = null;
    target.noData = null;
    target.ivDownArrow = null;
    target.layoutArriveShop = null;
    target.layoutShowOldNewUser = null;
  }
}
