/*
 * Binds each CascadeItem row of the sub-menu list: the display text goes into the title view, and
 * the arrow icon shows only for checked items.
 */
package com.zenvavik.apmanager.menu.filter;

import android.content.Context;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.CascadeItem;

class CascadeItemAdapter extends com.joanzapata.android.QuickAdapter<CascadeItem> {
  final FilterSubMenuFragment fragment;

  CascadeItemAdapter(FilterSubMenuFragment fragment, Context context, int layoutId) {
    super(context, layoutId);
    this.fragment = fragment;
  }

  @Override protected void convert(com.joanzapata.android.BaseAdapterHelper viewHolder, final CascadeItem item) {
      viewHolder.setText(R.id.tv_title, item.getShowValue());
      // Because onItemClick checks only the tapped item, after a click one row shows the arrow.
      viewHolder.setVisible(R.id.iv_arrow, item.isChecked());
    }

}
