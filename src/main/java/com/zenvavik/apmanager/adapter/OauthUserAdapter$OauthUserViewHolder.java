/*
 * Renders one authenticated Wi-Fi user row and turns its clicks into list state or listener calls.
 * bindData takes the OauthUserItem supplied by the adapter and shows the menu from its checked
 * flag. It also fills in the icon and info text. A row click rewrites the checked flags of every
 * adapter item and redraws the list. The three menu buttons pass the row's user to the adapter's
 * listener.
 */
package com.zenvavik.apmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.OauthUser;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.common.info.AppInfo;

import java.util.Date;

/** 认证用户ViewHolder */
public class OauthUserAdapter$OauthUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  @Bind(R.id.iv_userIcon)
  ImageView ivUserIcon;
  @Bind(R.id.tv_userInfo)
  TextView tvUserInfo;
  @Bind(R.id.layout_menu)
  LinearLayout menuLayout;
  @Bind(R.id.line)
  View line;
  @Bind({ R.id.btn_fun1, R.id.btn_fun2, R.id.btn_fun3 })
  Button[] btnFuns;


  /**
   * The item last given to bindData; the click handlers act on it, so bindData must run before any
   * click.
   */
  private OauthUserItem item;

  final OauthUserAdapter adapter;

  public OauthUserAdapter$OauthUserViewHolder(OauthUserAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    itemView.setOnClickListener(this);
    ButterKnife.bind(this, view);
  }

  public void bindData(Object object) {
    if (object instanceof OauthUserItem) {
      OauthUserItem item = (OauthUserItem) object;
      this.item = item;

      if (item.isChecked()) {
        menuLayout.setVisibility(View.VISIBLE);
      } else {
        menuLayout.setVisibility(View.GONE);
      }

      OauthUser user = item.getUser();

      // Without a token, the second button and its separator are hidden. Both are set visible
      // again otherwise, because a recycled row may still be hidden.
      if (user.getToken() == null) {
        btnFuns[1].setVisibility(View.GONE);
        line.setVisibility(View.GONE);
      } else {
        btnFuns[1].setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
      }

      StringBuilder infoBuilder = new StringBuilder();
      infoBuilder.append("MAC ").append(user.getUserMac());
      // 判断是否为本机
      String mac = user.getUserMac();
      // The comparison ignores case, so "AA:BB" matches "aa:bb" and the row is marked as this
      // device.
      if (!TextUtils.isEmpty(mac) && mac.equalsIgnoreCase(AppInfo.getMacAddress(adapter.context))) {
        infoBuilder.append("（本机）");
      }
      infoBuilder.append("\n");
      // An auth time of 0 gives two lines, "MAC x" then "免认证". Otherwise an optional auth line
      // comes first, followed by the connection time built from the millisecond value.
      if (user.getAuthTime() == 0) {
        infoBuilder.append("免认证");
      } else {
        if (!TextUtils.isEmpty(user.getOauth())) {
          infoBuilder.append(user.getOauthStr()).append(user.getAuthInfo());
          infoBuilder.append("\n");
        }
        infoBuilder.append("连接时间  ").append(DateUtil.formatDateTime(new Date(user.getAuthTime())));
      }
      tvUserInfo.setText(infoBuilder.toString());

      String type = user.getUserType();
      // Type "a" or "A" shows the Android icon and "i" or "I" the iPhone icon; anything else, null
      // included, shows the generic one.
      if ("a".equalsIgnoreCase(type)) {
        ivUserIcon.setImageResource(R.drawable.icon_android);
      } else if ("i".equalsIgnoreCase(type)) {
        ivUserIcon.setImageResource(R.drawable.icon_iphone);
      } else {
        ivUserIcon.setImageResource(R.drawable.icon_other);
      }
    }
  }

  @Override
  public void onClick(View v) {
    if (v == itemView) {
      // 重置所有列表项被点击的状态
      for (int i = 0; i < adapter.items.size(); i++) {
        adapter.items.get(i).setChecked(false);
      }

      // Only a checked row has its menu visible. Clicking an open row leaves every item unchecked,
      // so it closes. Clicking a closed row opens it and closes any other.
      if (menuLayout.getVisibility() == View.GONE) {
        item.setChecked(true);
        item.setSelected(true);
      }
      adapter.notifyDataSetChanged();
    }
  }


  @OnClick(R.id.btn_fun1)
  void onClickFun1() {
    // With no listener set, each button click does nothing.
    if (adapter.listener != null) {
      adapter.listener.onUserSelected(item.getUser());
    }
  }

  @OnClick(R.id.btn_fun2)
  void onClickFun2() {
    if (adapter.listener != null) {
      adapter.listener.onUserEdited(item.getUser());
    }
  }

  @OnClick(R.id.btn_fun3)
  void onClickFun3() {
    if (adapter.listener != null) {
      adapter.listener.onUserRemoved(item.getUser());
    }
  }
}
