/*
 * Binds BannerFragment's share image by its layout id and sends its taps to shareActivity through
 * a debouncing listener. unbind clears the field so the fragment keeps no view after its view is
 * destroyed.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavik.apmanager.R;

public class BannerFragment$$ViewBinder<T extends BannerFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.ivShareActivity, "field 'ivShareActivity' and method 'shareActivity'");
    target.ivShareActivity = finder.castView(view, R.id.ivShareActivity, "field 'ivShareActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.shareActivity();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivShareActivity = null;
  }
}
