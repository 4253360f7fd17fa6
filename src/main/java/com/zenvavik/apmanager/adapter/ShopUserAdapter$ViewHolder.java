/*
 * Shows one shop user as a mobile number, with the join date and join time in two separate labels.
 */
package com.zenvavik.apmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.ShopUser;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.StringUtil;

class ShopUserAdapter$ViewHolder extends RecyclerView.ViewHolder {

  @Bind(R.id.iv_shop_headerimage)
  ImageView ivShopHeaderimage;
  @Bind(R.id.tv_shop_number)
  TextView tvShopNumber;
  @Bind(R.id.tv_shop_year)
  TextView tvShopYear;
  @Bind(R.id.tv_shop_hour)
  TextView tvShopHour;

  public ShopUserAdapter$ViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  public void bindData(Object object) {
    if (object instanceof ShopUser) {
      ShopUser user = (ShopUser) object;
      // The pattern yields 19 characters. The first 10 hold year, month and day, and the last 8
      // hold hours, minutes and seconds; the two labels below cut out these parts.
      String timestamp = DateUtil.formatDate(user.getJoinTime(), "yyyy.MM.dd HH:mm:ss");

      // "--" is passed as the default for the mobile value.
      tvShopNumber.setText(StringUtil.valueOrDefault(user.getMobile(), "--"));

      tvShopYear.setText(timestamp.substring(0, 10));
      tvShopHour.setText(timestamp.substring(timestamp.length() - 8, timestamp.length()));
    }
  }
}
