/*
 * Binds the tv_content TextView into MessageDetailActivity and clears it again on unbind. It does
 * this after the WebViewActivity binder has handled the parent's views.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.zenvavik.apmanager.R;

public class MessageDetailActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.MessageDetailActivity> extends com.zenvavik.apmanager.activity.WebViewActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The parent binding runs first, so inherited view fields are set before this subclass's own
    // field.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvContent = null;
  }
}
