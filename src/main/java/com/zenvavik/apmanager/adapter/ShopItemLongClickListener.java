/*
 * Reports a click on a view to the shop adapter's listener as onItemLongClick, using the Integer
 * position held in the view's tag.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

class ShopItemLongClickListener implements View.OnClickListener {
  final ShopAdapter adapter;

  ShopItemLongClickListener(ShopAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onItemLongClick(view, (Integer) view.getTag());
    }
  }
}
