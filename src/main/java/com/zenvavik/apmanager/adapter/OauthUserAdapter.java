/*
 * Holds the authenticated user list and wraps each user in an OauthUserItem. It also creates the
 * holders that show and act on those items; the holders read its items, context and listener
 * fields directly.
 */
package com.zenvavik.apmanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.OauthUser;

import java.util.ArrayList;
import java.util.List;

/** 认证用户列表适配器 */
public class OauthUserAdapter extends RecyclerView.Adapter<OauthUserAdapter$OauthUserViewHolder> {

    List<OauthUserItem> items;
    private List<OauthUser> users;

    Context context;
    /** WIFI上网用户操作监听 */
    OauthUserActionListener listener;

    public OauthUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public OauthUserAdapter$OauthUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_device_user, parent, false);
        return new OauthUserAdapter$OauthUserViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(OauthUserAdapter$OauthUserViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    public void setItemClickListener(OauthUserActionListener listener) {
        this.listener = listener;
    }

    public void setUsers(List<OauthUser> users) {
        this.users = users;
        // A fresh item list replaces the old one, dropping earlier checked states. users must not
        // be null. The view is not refreshed here, so the caller notifies the adapter.
        items = new ArrayList<OauthUserItem>();
        for (int i = 0; i < users.size(); i++) {
            items.add(new OauthUserItem(this, users.get(i)));
        }
    }

    @Override
    public int getItemCount() {
        // Until setUsers runs, items is null and no rows show.
        return items == null ? 0 : items.size();
    }

}
