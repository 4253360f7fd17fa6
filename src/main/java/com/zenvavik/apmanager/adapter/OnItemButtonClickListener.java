/*
 * Row callback pair: one for clicks on the whole row, one for its button.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

public interface OnItemButtonClickListener {
	/**
	 * 条目点击事件
	 */
	void onItemClick(View view, int position);

	/**
	 * 按钮点击事件
	 */
	void onItemButtonClick(View view, int position);

}
