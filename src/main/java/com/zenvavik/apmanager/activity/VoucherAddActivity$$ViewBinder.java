package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * Binds the display views of the voucher form and attaches a click listener to each input row.
 */
public class VoucherAddActivity$$ViewBinder<T extends VoucherAddActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_displayName, "field 'tvDisplayName'");
        target.tvDisplayName = finder.castView(view, R.id.tv_displayName, "field 'tvDisplayName'");
        view = finder.findRequiredView(source, R.id.layout_name, "method 'inputVoucherName'");
        view.setOnClickListener(new VoucherAddNameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayType, "field 'tvDisplayType'");
        target.tvDisplayType = finder.castView(view, R.id.tv_displayType, "field 'tvDisplayType'");
        view = finder.findRequiredView(source, R.id.layout_type, "method 'selectVoucherType'");
        view.setOnClickListener(new VoucherAddTypeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayAmount, "field 'tvDisplayAmount'");
        target.tvDisplayAmount = finder.castView(view, R.id.tv_displayAmount, "field 'tvDisplayAmount'");
        view = finder.findRequiredView(source, R.id.layout_amount, "method 'inputVoucherAmount'");
        view.setOnClickListener(new VoucherAddAmountClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayDescription, "field 'tvDisplayDescription'");
        target.tvDisplayDescription = finder.castView(view, R.id.tv_displayDescription, "field 'tvDisplayDescription'");
        view = finder.findRequiredView(source, R.id.layout_description, "method 'inputDescription'");
        view.setOnClickListener(new VoucherAddDescriptionClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_voucher_logo, "field 'ivVoucherLogo'");
        target.ivVoucherLogo = finder.castView(view, R.id.iv_voucher_logo, "field 'ivVoucherLogo'");
        view = finder.findRequiredView(source, R.id.layout_photo, "method 'selectPhoto'");
        view.setOnClickListener(new VoucherAddPhotoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displaySendDate, "field 'tvDisplaySendDate'");
        target.tvDisplaySendDate = finder.castView(view, R.id.tv_displaySendDate, "field 'tvDisplaySendDate'");
        view = finder.findRequiredView(source, R.id.layout_sendTime, "method 'selectSendTime'");
        view.setOnClickListener(new VoucherAddSendTimeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayValidDate, "field 'tvDisplayValidDate'");
        target.tvDisplayValidDate = finder.castView(view, R.id.tv_displayValidDate, "field 'tvDisplayValidDate'");
        view = finder.findRequiredView(source, R.id.layout_validTime, "method 'selectValidTime'");
        view.setOnClickListener(new VoucherAddValidTimeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayUseTime, "field 'tvDisplayUserTime'");
        target.tvDisplayUserTime = finder.castView(view, R.id.tv_displayUseTime, "field 'tvDisplayUserTime'");
        view = finder.findRequiredView(source, R.id.layout_useTime, "method 'selectUseTime'");
        view.setOnClickListener(new VoucherAddUseTimeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayTodayUse, "field 'tvDisplayTodayUse'");
        target.tvDisplayTodayUse = finder.castView(view, R.id.tv_displayTodayUse, "field 'tvDisplayTodayUse'");
        view = finder.findRequiredView(source, R.id.layout_todayUse, "method 'selectTodayUse'");
        view.setOnClickListener(new VoucherAddTodayUseClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayOtherShopSend, "field 'tvDisplayOtherShopSend'");
        target.tvDisplayOtherShopSend = finder.castView(view, R.id.tv_displayOtherShopSend, "field 'tvDisplayOtherShopSend'");
        view = finder.findRequiredView(source, R.id.layout_otherShopSend, "method 'selectOtherShopSend'");
        view.setOnClickListener(new VoucherAddOtherShopSendClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayOtherShopVerification, "field 'tvDisplayOtherShopVerification'");
        target.tvDisplayOtherShopVerification = finder.castView(view, R.id.tv_displayOtherShopVerification, "field 'tvDisplayOtherShopVerification'");
        view = finder.findRequiredView(source, R.id.layout_otherShopVerification, "method 'selectOtherShopVerification'");
        view.setOnClickListener(new VoucherAddOtherShopVerificationClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tvDisplayName = null;
        target.tvDisplayType = null;
        target.tvDisplayAmount = null;
        target.tvDisplayDescription = null;
        target.ivVoucherLogo = null;
        target.tvDisplaySendDate = null;
        target.tvDisplayValidDate = null;
        target.tvDisplayUserTime = null;
        target.tvDisplayTodayUse = null;
        target.tvDisplayOtherShopSend = null;
        target.tvDisplayOtherShopVerification = null;
    }
}
