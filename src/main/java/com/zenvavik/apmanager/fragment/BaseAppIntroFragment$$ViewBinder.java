/*
 * Binds the intro layout into BaseAppIntroFragment by its id and clears it again on unbind. A
 * layout without that id makes findRequiredView fail.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class BaseAppIntroFragment$$ViewBinder<T extends BaseAppIntroFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutAppIntro, "field 'layoutAppIntro'");
    target.layoutAppIntro = finder.castView(view, R.id.layoutAppIntro, "field 'layoutAppIntro'");
  }

  @Override public void unbind(T target) {
    target.layoutAppIntro = null;
  }
}
