/*
 * Butter Knife binder for VoucherSeqScanFragment. bind looks up each view by id in the source,
 * casts it to its field type and assigns it. It also attaches a VoucherSeqScanHelpClickListener to
 * the problem view. unbind sets the same seven fields back to null.
 */
package com.zenvavik.apmanager.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;
import com.zenvavik.qrcode.view.ViewfinderView;

public class VoucherSeqScanFragment$$ViewBinder<T extends VoucherSeqScanFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from the inflated layout, and the text
        // argument names the field in that error. castView throws when the view found has a
        // different type.
        target.previewView = (SurfaceView) finder.castView((View) finder.findRequiredView(source, R.id.previewView, "field 'previewView'"), R.id.previewView, "field 'previewView'");
        target.viewfinderView = (ViewfinderView) finder.castView((View) finder.findRequiredView(source, R.id.viewfinderView, "field 'viewfinderView'"), R.id.viewfinderView, "field 'viewfinderView'");
        target.layoutLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'"), R.id.layout_loading, "field 'layoutLoading'");
        target.tvLoading = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loading, "field 'tvLoading'"), R.id.tv_loading, "field 'tvLoading'");
        target.tvHint1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint1, "field 'tvHint1'"), R.id.tv_hint1, "field 'tvHint1'");
        target.tvHint2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint2, "field 'tvHint2'"), R.id.tv_hint2, "field 'tvHint2'");
        // The problem view is looked up once and used for both the field and the click listener,
        // so its lookup message names the method as well.
        View view = (View) finder.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'gotoHelpActivity'");
        target.tvProblem = (TextView) finder.castView(view, R.id.tv_problem, "field 'tvProblem'");
        view.setOnClickListener(new VoucherSeqScanHelpClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulling every field means the fragment keeps no view after ButterKnife.unbind runs in
        // onDestroyView.
        target.previewView = null;
        target.viewfinderView = null;
        target.layoutLoading = null;
        target.tvLoading = null;
        target.tvHint1 = null;
        target.tvHint2 = null;
        target.tvProblem = null;
    }
}
