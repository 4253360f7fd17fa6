package com.zenvavik.apmanager.adapter;

import android.view.View;

/**
 * The interface MessageItemClickListener
 */
public interface MessageItemClickListener {
	/**
	 * 条目点击事件
	 */
	void onItemClick(View view, int position);
}
