/*
 * Connects a SchoolFragment layout's web view and state view to its fields, failing with the field
 * name if either id is missing or of another type, and nulls both on unbind.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.R;

public class SchoolFragment$$ViewBinder<T extends SchoolFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        // The webview field is bound to the id myVebView as it is spelled in the layout.
        target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.myVebView, "field 'webview'"), R.id.myVebView, "field 'webview'");
        target.stateView = (StateView) finder.castView((View) finder.findRequiredView(source, R.id.stateView, "field 'stateView'"), R.id.stateView, "field 'stateView'");
    }

    @Override
    public void unbind(T target) {
        target.webview = null;
        target.stateView = null;
    }
}
