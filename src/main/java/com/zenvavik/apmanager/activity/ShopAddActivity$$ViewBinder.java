/*
 * Connects ShopAddActivity's annotated view fields to the views in its layout and attaches a click
 * listener to each of the eight tappable rows. Every resource id must be present in source when
 * bind runs, because each lookup is a required one. unbind later clears the same seventeen fields.
 * Each tappable row is looked up once, and that same View reference is both stored in its field
 * and given its listener.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * The type bound T extends ShopAddActivity lets bind write the package-visible fields that
 * ShopAddActivity declares.
 */
public class ShopAddActivity$$ViewBinder<T extends ShopAddActivity> implements ViewBinder<T> {
    /**
     * One local view is reused for every lookup, so each listener has to be attached right after
     * its own lookup, before view is reassigned to the next id.
     */
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from source, and the quoted description
        // appears in that error. castView reports the same description if the view does not have
        // the field's type.
        view = finder.findRequiredView(source, R.id.tv_displayName, "field 'tvDisplayName'");
        target.tvDisplayName = finder.castView(view, R.id.tv_displayName, "field 'tvDisplayName'");
        view = finder.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'inputShopName'");
        target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'");
        // Each listener is built with this binder and the target it is bound for, and a new
        // listener is created on every bind call.
        view.setOnClickListener(new InputShopNameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayShopType, "field 'tvDisplayShopType'");
        target.tvDisplayShopType = finder.castView(view, R.id.tv_displayShopType, "field 'tvDisplayShopType'");
        view = finder.findRequiredView(source, R.id.layout_shopType, "field 'layoutShopType' and method 'selectShopType'");
        target.layoutShopType = finder.castView(view, R.id.layout_shopType, "field 'layoutShopType'");
        view.setOnClickListener(new SelectShopTypeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayLocation, "field 'tvDisplayLocation'");
        target.tvDisplayLocation = finder.castView(view, R.id.tv_displayLocation, "field 'tvDisplayLocation'");
        view = finder.findRequiredView(source, R.id.layout_location, "field 'layoutLocation' and method 'selectShopLocation'");
        target.layoutLocation = finder.castView(view, R.id.layout_location, "field 'layoutLocation'");
        view.setOnClickListener(new SelectShopLocationClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayAddress, "field 'tvDisplayAddress'");
        target.tvDisplayAddress = finder.castView(view, R.id.tv_displayAddress, "field 'tvDisplayAddress'");
        view = finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'selectAddress'");
        target.layoutAddress = finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
        view.setOnClickListener(new SelectAddressClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayPhone, "field 'tvDisplayPhone'");
        target.tvDisplayPhone = finder.castView(view, R.id.tv_displayPhone, "field 'tvDisplayPhone'");
        view = finder.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'inputContactPhone'");
        target.layoutPhone = finder.castView(view, R.id.layout_phone, "field 'layoutPhone'");
        view.setOnClickListener(new InputContactPhoneClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayTime, "field 'tvDisplayTime'");
        target.tvDisplayTime = finder.castView(view, R.id.tv_displayTime, "field 'tvDisplayTime'");
        view = finder.findRequiredView(source, R.id.layout_businessTime, "field 'layoutBusinessTime' and method 'selectBusinessTime'");
        target.layoutBusinessTime = finder.castView(view, R.id.layout_businessTime, "field 'layoutBusinessTime'");
        view.setOnClickListener(new SelectBusinessTimeClickListener(this, target));
        // The logo arrow text and logo image are only stored in fields and get no listener. Only
        // layout_logo, bound after them, gets the photo listener.
        view = finder.findRequiredView(source, R.id.tv_arrow_logo, "field 'tvArrowLogo'");
        target.tvArrowLogo = finder.castView(view, R.id.tv_arrow_logo, "field 'tvArrowLogo'");
        view = finder.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo'");
        target.ivShopLogo = finder.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'");
        view = finder.findRequiredView(source, R.id.layout_logo, "field 'layoutLogo' and method 'selectPhoto'");
        target.layoutLogo = finder.castView(view, R.id.layout_logo, "field 'layoutLogo'");
        view.setOnClickListener(new SelectPhotoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_displayIntroduction, "field 'tvDisplayIntroduction'");
        target.tvDisplayIntroduction = finder.castView(view, R.id.tv_displayIntroduction, "field 'tvDisplayIntroduction'");
        view = finder.findRequiredView(source, R.id.layout_introduction, "field 'layoutIntroduction' and method 'inputIntroduction'");
        target.layoutIntroduction = finder.castView(view, R.id.layout_introduction, "field 'layoutIntroduction'");
        view.setOnClickListener(new InputIntroductionClickListener(this, target));
    }

    /**
     * Nulls every field that bind set, but leaves the click listeners on the views themselves.
     * After this call the activity must not use these fields, or it will get a
     * NullPointerException.
     */
    @Override public void unbind(T target) {
        target.tvDisplayName = null;
        target.layoutName = null;
        target.tvDisplayShopType = null;
        target.layoutShopType = null;
        target.tvDisplayLocation = null;
        target.layoutLocation = null;
        target.tvDisplayAddress = null;
        target.layoutAddress = null;
        target.tvDisplayPhone = null;
        target.layoutPhone = null;
        target.tvDisplayTime = null;
        target.layoutBusinessTime = null;
        target.tvArrowLogo = null;
        target.ivShopLogo = null;
        target.layoutLogo = null;
        target.tvDisplayIntroduction = null;
        target.layoutIntroduction = null;
    }
}
