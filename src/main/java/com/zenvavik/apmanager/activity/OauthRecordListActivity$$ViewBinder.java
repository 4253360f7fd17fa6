/*
 * Binds the list view with id lv_auth_record into OauthRecordListActivity.lvAuthRecord when
 * ButterKnife binds the activity, and nulls that field again on unbind.
 */
package com.zenvavik.apmanager.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class OauthRecordListActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.OauthRecordListActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the layout lacks this id, so bind
    // never leaves the field null.
    target.lvAuthRecord = finder.castView(finder.findRequiredView(source, R.id.lv_auth_record, "field 'lvAuthRecord'"), R.id.lv_auth_record, "field 'lvAuthRecord'");
  }

  @Override
  public void unbind(T target) {
    target.lvAuthRecord = null;
  }
}
