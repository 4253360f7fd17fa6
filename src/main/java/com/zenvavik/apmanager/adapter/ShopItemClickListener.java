/*
 * Forwards a click to the shop adapter's listener, using the position stored in the view's tag.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

class ShopItemClickListener implements View.OnClickListener {
  final ShopAdapter adapter;

  ShopItemClickListener(ShopAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View view) {
    if (adapter.listener != null) {
      // The tag must hold an Integer, because the cast and unboxing fail on anything else.
      adapter.listener.onItemClick(view, (Integer) view.getTag());
    }
  }
}
