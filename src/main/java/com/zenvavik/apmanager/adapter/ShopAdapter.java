/*
 * Feeds the shop list to a RecyclerView whose rows open by swiping. Each bound row is registered
 * with the swipe library's item manager, tagged with its position and given handlers for its
 * surface and delete button. The tag tells the handlers and onClick which shop was hit. All
 * holders share one Glide manager.
 */
package com.zenvavik.apmanager.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.daimajia.swipe.SwipeLayout;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.xrefresh.MyPtrFrameLayout;

import java.util.List;

/** 商户列表适配器 */
public class ShopAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter<ShopAdapter$ShopViewHolder>
        implements View.OnClickListener {

    private List<Shop> shops;
    ShopItemListener listener;

    /** Glide图片请求处理管理器, 图片加载时与Activity/Fragment生命周期绑定 */
    private RequestManager glide;
    MyPtrFrameLayout layout;

    /**
     * Glide.with(fragment) ties image requests to the fragment's lifecycle.
     */
    public ShopAdapter(Fragment fragment,MyPtrFrameLayout layout) {
        this(Glide.with(fragment),layout);
    }

    public ShopAdapter(RequestManager glide,MyPtrFrameLayout layout) {
        this.glide = glide;
        this.layout = layout;
        // layout must not be null, since it receives a touch-intercept listener at once.
        this.layout.setOnInterceptDispatchTouchEventListener(new ShopTouchListener(this));
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The item manager uses this id to find the SwipeLayout inside each row.
        return R.id.swipe;
    }

    @Override
    public ShopAdapter$ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shop_v2, parent, false);
        return new ShopAdapter$ShopViewHolder(this, itemView, glide);
    }

    @Override
    public void onBindViewHolder(ShopAdapter$ShopViewHolder holder, int position) {
        holder.bindData(shops.get(position));
        // Registering the position lets the manager restore each row's open or closed state when
        // views are recycled.
        mItemManger.bindView(holder.itemView,position);
        holder.itemView.setTag(position);
        // The row's root must be a SwipeLayout, or this cast fails.
        View surfaceView = ((SwipeLayout) holder.itemView).getSurfaceView();
        if(surfaceView!=null){
            surfaceView.setTag(position);
            surfaceView.setOnClickListener(new ShopItemClickListener(this));
        }
        holder.btnDelete.setTag(position);
        holder.btnDelete.setOnClickListener(new ShopItemLongClickListener(this));
    }

    public void setItemClickListener(ShopItemListener listener) {
        this.listener = listener;
    }

    public void setShops(List<Shop> shops) {
        this.shops = shops;
    }

    @Override
    public int getItemCount() {
        return shops == null ? 0 : shops.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag must hold an Integer position, which is set during binding.
            listener.onItemClick(v,(Integer)v.getTag());
        }
    }
}
