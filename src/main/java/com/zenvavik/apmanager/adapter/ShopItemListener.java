/*
 * Callback for a click and a long click on a shop list row.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

public interface ShopItemListener {
  void onItemClick(View view, int position);
  void onItemLongClick(View view, int position);
}
