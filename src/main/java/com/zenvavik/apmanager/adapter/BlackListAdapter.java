/*
 * Supplies rows of blacklisted phone strings to a RecyclerView, each with a swipe layout hiding a
 * delete button. onCreateViewHolder and onBindViewHolder delegate to the typed create and bind
 * methods, and each bind stores the row position as an Integer tag on the row, its surface view
 * and its delete button. onClick reads that tag back and forwards the position to the registered
 * OnItemButtonClickListener. A touch listener is installed on the pull-to-refresh layout during
 * construction, so a non-null layout must be passed in.
 */
package com.zenvavik.apmanager.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.xrefresh.MyPtrFrameLayout;

import java.util.List;

public class BlackListAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<String> items;
    MyPtrFrameLayout refreshLayout;
    private com.bumptech.glide.RequestManager requestManager;
    OnItemButtonClickListener listener;
    private RecyclerView recyclerView;

    public BlackListAdapter(Activity activity, MyPtrFrameLayout layout, RecyclerView view) {
        this(Glide.with(activity), layout, view);
    }

    public BlackListAdapter(com.bumptech.glide.RequestManager requestManager, MyPtrFrameLayout layout, RecyclerView view) {
        this.requestManager = requestManager;
        this.recyclerView = view;
        this.refreshLayout = layout;
        // The layout is used at once, so passing null fails here; the touch listener receives this
        // adapter.
        this.refreshLayout.setOnInterceptDispatchTouchEventListener(new BlackListTouchListener(this));
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe;
    }

    public BlackListAdapter$ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout parameters still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_blacklist, parent, false);
        return new BlackListAdapter$ViewHolder(this, view, requestManager);
    }

    public void bindItemViewHolder(BlackListAdapter$ViewHolder holder, int position) {
        holder.setPhone(items.get(position));
        // field inherited from the swipe adapter base class
        mItemManger.bindView(holder.itemView, position);
        // Tags are reset on every bind because recycled views still carry their old position, for
        // example a view first shown at position 3 and reused at position 7 gets tag 7.
        holder.itemView.setTag(Integer.valueOf(position));
        // The cast requires the row root of list_item_blacklist to be a SwipeLayout; when it has
        // no surface view, only the click wiring for that view is skipped.
        View view = ((SwipeLayout) holder.itemView).getSurfaceView();
        if (view != null) {
            view.setTag(Integer.valueOf(position));
            view.setOnClickListener(new BlackListClickListener(this));
        }
        holder.btnDelete.setTag(Integer.valueOf(position));
        // A new listener is created on each bind and replaces the earlier one on the same button.
        holder.btnDelete.setOnClickListener(new BlackListItemButtonClickListener(this));
    }

    public void setOnItemClickListener(OnItemButtonClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        // The list is kept by reference and no change notification is sent, so the caller must
        // notify the adapter after setting or changing it.
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag must be an Integer set during bind; with no listener registered the click is
            // ignored before the tag is read.
            int position = (Integer) v.getTag();
            listener.onItemClick(v, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItemViewHolder((BlackListAdapter$ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Before setItems is called, or after it is given null, the list shows zero rows.
        return items == null ? 0 : items.size();
    }
}
