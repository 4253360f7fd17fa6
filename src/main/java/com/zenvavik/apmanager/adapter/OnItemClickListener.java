/*
 * Callback reporting a click on a list row with its position.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

public interface OnItemClickListener {

	/**
	 * 条目点击事件
	 */
	void onItemClick(View view, int position);
}
