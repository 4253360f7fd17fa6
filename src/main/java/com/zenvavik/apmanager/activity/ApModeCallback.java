/*
 * Relays transport events from an ApMessageListener to ApModeActivity. On start it shows a
 * blocking loading message, and on each send it encodes the target address and logs the decoded
 * frame next to its raw form.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.util.AppLog;
import com.zenvavik.apmanager.progress.transport.ApMessageListener;
import com.zenvavik.apmanager.progress.transport.CommandCodec;
import com.zenvavik.apmanager.progress.transport.FrameDecoder;

class ApModeCallback extends ApMessageListener {

	final ApModeActivity activity;

	ApModeCallback(final ApModeActivity ap) {
		this.activity = ap;
	}

	@Override public void onStart() {

		activity.showLoading("正在进入后台\n请耐心等待");
	}

	@Override public void onSend(String targetAp, byte[] apMac) {

		String message = CommandCodec.ipToBinary(targetAp);
		AppLog.debug("smcgsend", FrameDecoder.decode(message) + "(" + message + ")");
	}
}
