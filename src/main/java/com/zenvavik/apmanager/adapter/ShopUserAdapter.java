/*
 * Supplies shop users to a RecyclerView. It creates a holder for each inflated row and gives each
 * holder the user at its position.
 */
package com.zenvavik.apmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.ShopUser;

import java.util.List;

public class ShopUserAdapter extends RecyclerView.Adapter<ShopUserAdapter$ViewHolder> {

    private List<ShopUser> users;

    @Override
    public ShopUserAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shop_user, parent, false);
        return new ShopUserAdapter$ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShopUserAdapter$ViewHolder holder, int position) {
        holder.bindData(users.get(position));
    }

    public void setUsers(List<ShopUser> users) {
        // The list is kept as given and no notification is sent, so callers refresh the view after
        // setting it.
        this.users = users;
    }

    @Override
    public int getItemCount() {
        // Shows zero rows until setUsers supplies a list.
        return users == null ? 0 : users.size();
    }
}
