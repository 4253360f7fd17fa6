package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * Binds the all-probes and chosen-probes options, each with its checked-change handler, and the
 * probe list.
 */
public class SetProbeRuleChooseActivity$$ViewBinder<T extends SetProbeRuleChooseActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rb_allProbe, "field 'rbAllProbe' and method 'selectAllProbe'");
        target.rbAllProbe = finder.castView(view, R.id.rb_allProbe, "field 'rbAllProbe'");
        ((CompoundButton) view).setOnCheckedChangeListener(new SelectAllProbeCheckListener(this, target));
        view = finder.findRequiredView(source, R.id.rb_selectProbe, "field 'rbSelectProbe' and method 'selectProbe'");
        target.rbSelectProbe = finder.castView(view, R.id.rb_selectProbe, "field 'rbSelectProbe'");
        ((CompoundButton) view).setOnCheckedChangeListener(new SelectProbeCheckListener(this, target));
        view = finder.findRequiredView(source, R.id.lv_probe, "field 'lvProbe'");
        target.lvProbe = finder.castView(view, R.id.lv_probe, "field 'lvProbe'");
    }

    @Override
    public void unbind(T target) {
        target.rbAllProbe = null;
        target.rbSelectProbe = null;
        target.lvProbe = null;
    }
}
