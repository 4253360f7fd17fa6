/*
 * Shows one type of message as a paged list with pull to refresh. loadMessages records the page
 * and requests twenty items; the reply arrives as a GetMessageListResponse event, is kept as
 * lastResponse, and showMessageList replaces the list on page one or appends a later page. It then
 * updates the load-more state or shows an empty view. A Counter event reloads page one while
 * visible, an ApiError shows an error view with a retry listener, and markAsRead flags a message
 * read and opens its detail.
 */
package com.zenvavik.apmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.BaseFragment2;
import com.zenvavik.apmanager.EventBusHelper;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.adapter.MessageAdapter;
import com.zenvavik.apmanager.bean.Message;
import com.zenvavik.apmanager.event.Counter;
import com.zenvavik.apmanager.http.request.response.GetMessageListResponse;
import com.zenvavik.apmanager.jpush.MessageNavigator;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.DensityUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.xrefresh.ListLoader;
import com.zenvavik.apmanager.xrefresh.MyPtrFrameLayout;

import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment2 {
    @Bind(R.id.recycleMessage) RecyclerView recycleMessage;

    @Bind(R.id.stateView) StateView stateView;
    @Bind(R.id.pullToRefresh) MyPtrFrameLayout pullToRefresh;

    /**
     * Taken from the "msg_type" argument; -1 marks it missing.
     */
    int msgType;
    private List<Message> messages;
    private MessageAdapter adapter;
    private ListLoader refreshHelper;
    /**
     * currentPage is the page last requested; lastPage is the last one shown, starting at 1.
     */
    private int currentPage;
    int lastPage=1;
    /**
     * Latest response; also read from savedInstanceState to redraw without a new request.
     */
    private GetMessageListResponse lastResponse;

    public MessageFragment() {
        // Required empty public constructor
    }

    void loadMessages(int msgType, int page) {
        currentPage = page;
        ApiService.create(this).getMessageList(msgType, page, 20);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    private void showMessageList(GetMessageListResponse response) {

        // Page 0 or 1 starts over; after a restore currentPage is still 0, so the saved list is
        // treated as the first page.
        int page=currentPage;
        if(page<=1 ){
            messages=null;
        }
        if (messages == null) {
            messages = response.getList();
            if (messages == null) {
                messages = new ArrayList<>();
            }
        } else {
            // Only a page higher than the last one shown is appended, so a repeated reply for the
            // same page adds no duplicates.
            if (page > lastPage && response.getList() != null) {
                messages.addAll(response.getList());
            }
        }
        lastPage=page;

        adapter.setMessages(messages);
        adapter.notifyDataSetChanged();

        if (messages != null) {
            int totalSize = response.getTotalSize();
            int loadedSize = messages.size();

            // Example: total 45, loaded 20 gives (true, false); loaded 45 gives (false, true);
            // total 3, loaded 3 gives (false, false), since 3 is not above 5.
            refreshHelper.setLoadMoreState(loadedSize < totalSize, loadedSize >= totalSize && loadedSize > 5);
        }

        if (messages == null || messages.size() == 0) {
            showEmpty("暂无数据", new MessageReloadClickListener(this));

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, v);
        // Registered again with each new view, as onDestroyView unregisters.
        EventBusHelper.register(this);
        setStateView(stateView);
        // A missing type throws, so the fragment must be created with arguments holding
        // "msg_type".
        msgType = getArguments().getInt("msg_type", -1);
        if(msgType==-1)throw new IllegalArgumentException("invalid message type");
        initRefreshView();
        lastResponse = BundleUtil.getSerializable(savedInstanceState, GetMessageListResponse.class);

        // With no saved response, page 1 is requested behind a loading state.
        if (lastResponse == null) {
            showLoading("加载中");
            loadMessages(msgType, 1);
        } else {
            showMessageList(lastResponse);
        }
        return v;
    }

    private void initRefreshView(){
        StoreHouseHeader refreshView = new StoreHouseHeader(getActivity());
        // Pads the header by 20 dp on top and 10 dp below.
        refreshView.setPadding(0, DensityUtil.dp2px(20.0f), 0, DensityUtil.dp2px(10.0f));
        refreshView.initWithString("LOADING", 20);
        refreshView.setTextColor(getResources().getColor(R.color.accentColor));

        pullToRefresh.setPullToRefresh(true);
        pullToRefresh.setLoadingMinTime(500);
        pullToRefresh.setDurationToClose(50);
        pullToRefresh.setDurationToCloseHeader(1000);
        pullToRefresh.setHeaderView(refreshView);
        pullToRefresh.addPtrUIHandler(refreshView);
        pullToRefresh.autoRefresh(true);

        adapter = new MessageAdapter(getActivity());
        adapter.setListener(new MessageListItemClickListener(this));
        //recycle_view绑定adapt
        refreshHelper = new ListLoader(pullToRefresh, recycleMessage);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setLoadMoreListener(new MessageRefreshListener(this));
    }

    /**
     * An out-of-range index throws inside the try and is only printed, so nothing changes;
     * otherwise the flag is set locally, the list is redrawn and the detail opened.
     */
    void markAsRead(int index){
        if(messages==null||messages.size()==0)return;
        try {
            Message message = messages.get(index);
            message.isReaded=1;
            adapter.notifyDataSetChanged();
            MessageNavigator.openDetail(getContext(),message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Counter counter) {
        // Hidden fragments skip the reload.
        if (isVisible()) {
            loadMessages(msgType, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetMessageListResponse response) {
        // Loading and the pull header are stopped before the redraw.
        hideLoading();
        refreshHelper.finishLoading();
        lastResponse = response;
        showMessageList(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {

        dismissProgressDialog();
        refreshHelper.finishLoading();
        // The error view carries a listener for retrying the load.
        showError(ErrorMessages.getErrorMessage(error), new MessageLoadingClickListener(this));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with the registration in onCreateView.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
