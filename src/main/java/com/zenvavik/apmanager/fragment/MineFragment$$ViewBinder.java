/*
 * Wires MineFragment's layout to the fragment. bind stores the two text views on the fragment and
 * gives each of the six rows a listener, built with this binder and the fragment, that calls back
 * into the fragment. All eight ids must be in the layout. unbind clears only the two view fields
 * and leaves the click listeners on the views.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

/**
 * ButterKnife binder for MineFragment: the account and version texts, and one click per row.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted description goes into that error
    // message.
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.layout_news, "method 'gotoNewsActivity'");
    view.setOnClickListener(new MineNewsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_modify_pwd, "method 'gotoModifyPasswordActivity'");
    view.setOnClickListener(new MineModifyPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_feedback, "method 'gotoFeedBackActivity'");
    view.setOnClickListener(new MineFeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_check_version, "method 'doCheckVersion'");
    view.setOnClickListener(new MineCheckVersionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_about, "method 'gotoAboutActivity'");
    view.setOnClickListener(new MineAboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    view.setOnClickListener(new MineLogoutClickListener(this, target));
  }

  /**
   * This runs through ButterKnife.unbind in MineFragment.onDestroyView, so the fragment holds no
   * views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.tvUser = null;
    target.tvVersion = null;
  }
}
