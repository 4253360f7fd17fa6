/*
 * Fills LoadMoreFooter's progressBar, textView and content fields from the views with those ids
 * under source, and clears them in unbind.
 */
package com.zenvavik.apmanager.xrefresh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

// Generated code from Butter Knife. Do not modify!
public class LoadMoreFooter$$ViewBinder<T extends LoadMoreFooter> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, and castView converts each view to its field's
   * type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Nulls every bound field so the footer stops holding its views.
   */
  @Override public void unbind(T target) {
    target.progressBar = null;
    target.textView = null;
    target.content = null;
  }
}
