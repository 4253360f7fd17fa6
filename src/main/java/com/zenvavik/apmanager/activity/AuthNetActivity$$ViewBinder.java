/*
 * Binds the auth screen's views by id and wires its listeners. A click on the mode row goes to
 * AuthNetShowListClickListener, given the binder and the target. The phone switch reports checked
 * changes through AuthNetPhoneSwitchListener. A missing view fails binding with the quoted
 * description.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

/**
 * ButterKnife binder for the auth screen: the mode row opens the mode list and the phone switch
 * goes through AuthNetPhoneSwitchListener.
 */
public class AuthNetActivity$$ViewBinder<T extends AuthNetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_auth_mode, "field 'tvAuthMode'");
    target.tvAuthMode = finder.castView(view, R.id.tv_auth_mode, "field 'tvAuthMode'");
    // The row is only a click target and no field keeps it, so unbind clears just three fields.
    view = finder.findRequiredView(source, R.id.layout_auth_mode, "method 'showAuthList'");
    view.setOnClickListener(new AuthNetShowListClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_phone_auth, "field 'layoutPhoneAuth'");
    target.layoutPhoneAuth = finder.castView(view, R.id.layout_phone_auth, "field 'layoutPhoneAuth'");
    view = finder.findRequiredView(source, R.id.switch_phone, "field 'ivPhoneSwitch'");
    target.ivPhoneSwitch = finder.castView(view, R.id.switch_phone, "field 'ivPhoneSwitch'");
    // The listener is set after the field is assigned, so target.ivPhoneSwitch is not null here. A
    // later setChecked fires it whenever the state changes.
    target.ivPhoneSwitch.setOnCheckedChangeListener(new AuthNetPhoneSwitchListener(target));
  }

  @Override public void unbind(T target) {
    target.tvAuthMode = null;
    target.layoutPhoneAuth = null;
    target.ivPhoneSwitch = null;
  }
}
