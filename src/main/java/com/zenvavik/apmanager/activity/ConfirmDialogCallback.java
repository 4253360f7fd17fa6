/*
 * Dialog button callback for DeviceListActivity. Pressing the positive button restarts all devices
 * of the activity's current merchant id, using the content string captured when the callback was
 * built.
 */
package com.zenvavik.apmanager.activity;

import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {

	final DeviceListActivity activity;
	final String content;

	ConfirmDialogCallback(DeviceListActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override public void onPositive(MaterialDialog dialog) {
		activity.restartAll(activity.merchantId, content);
	}
}
