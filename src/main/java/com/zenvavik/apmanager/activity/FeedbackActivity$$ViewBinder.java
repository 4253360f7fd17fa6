/*
 * Assigns the feedback form's content and contact fields to FeedbackActivity and attaches a click
 * listener to the submit button. Both fields are found as required views. unbind clears only those
 * two fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

/**
 * ButterKnife binder for FeedbackActivity: the two fields and the submit click.
 */
public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.edit_contact, "field 'editContact'");
    target.editContact = finder.castView(view, R.id.edit_contact, "field 'editContact'");
    // The submit button is found only to attach its listener and is not kept on the target.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new FeedbackSubmitListener(this, target));
  }

  @Override public void unbind(T target) {
    target.editContent = null;
    target.editContact = null;
  }
}
