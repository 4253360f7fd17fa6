/*
 * Callback for a share request, giving the clicked view and the voucher to share.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

import com.zenvavik.apmanager.bean.VoucherB;

/**
 * 分享监听事件
 */
public interface VoucherShareListener {

	void onShare(View targetView, VoucherB voucher);

}
