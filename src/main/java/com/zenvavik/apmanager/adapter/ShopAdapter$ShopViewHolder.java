/*
 * Shows one shop in a swipeable row. The constructor binds the views and sets up the swipe layout.
 * bindData loads the logo through the shared Glide manager and fills in the name, area, business
 * type and online counts.
 */
package com.zenvavik.apmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.daimajia.swipe.SwipeLayout;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.util.ImageTransforms;

/** 商户ViewHolder */
class ShopAdapter$ShopViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.iv_shopLogo)
  ImageView ivShopLogo;
  @Bind(R.id.tv_shopName)
  TextView tvShopName;
  @Bind(R.id.tv_shopInfo)
  TextView tvShopInfo;
  @Bind(R.id.tv_shop_type)
  TextView tvShopType;
  @Bind(R.id.tv_wifi_count)
  TextView tvWifiCount;
  @Bind(R.id.tv_nearby_count)
  TextView tvNearbyCount;
  @Bind(R.id.swipe)
  SwipeLayout swipe;
  @Bind(R.id.btn_delete)
  Button btnDelete;

  final ShopAdapter adapter;
  /** Glide图片请求处理管理器 */
  private RequestManager glide;

  public ShopAdapter$ShopViewHolder(ShopAdapter adapter, View view, RequestManager glide) {
    super(view);
    this.adapter = adapter;
    // Binding must come first, because the swipe calls below use the bound field.
    ButterKnife.bind(this, view);

    this.glide = glide;
    // 点击即可关闭已展开的滑动菜单
    swipe.setClickToClose(true);
    swipe.addSwipeListener(new ShopSwipeListener(this, adapter));
  }

  public void bindData(Object object) {
    if (object instanceof Shop) {
      Shop shop = (Shop) object;
      // The logo loads as a static bitmap with no fade. The default shop icon shows while it loads
      // and when loading fails.
      glide.load(shop.getLogo())
        .asBitmap()
        .placeholder(R.drawable.icon_default_shop)
        .error(R.drawable.icon_default_shop)
        .dontAnimate()
        .into(ImageTransforms.createImageTarget(ivShopLogo));

      tvShopName.setText(shop.getShortTitle());
      tvShopInfo.setText(shop.getAreaName());
      tvShopType.setText(String.format("%s", shop.getBizName()));
      // A count of 12 gives "连网12人"; %s turns a null count into "null".
      tvWifiCount.setText(String.format("连网%s人", shop.getWifiOnlineCount()));
      // A total probe count of zero hides the nearby label. The explicit VISIBLE branch restores
      // it in recycled rows. The text shows the online probe count, not the total.
      if (shop.getTotalProbeCount() == 0) {
        // 隐藏附近人数
        tvNearbyCount.setVisibility(View.GONE);
      } else {
        tvNearbyCount.setVisibility(View.VISIBLE);
        tvNearbyCount.setText(String.format("附近%s人", shop.getProbeOnlineCount()));
      }
    }
  }

}
