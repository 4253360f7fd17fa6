/*
 * Shows shops as a paged pull-to-refresh list with search, category filtering and delete, plus
 * entry points to create a shop or scan a voucher. Requests go out through ApiService, and their
 * results come back as EventBus events handled on the main thread, so the fragment registers in
 * onViewCreated and unregisters in onDestroyView. loadPage records the requested page, and
 * showShopList compares it with lastPage to decide whether a response replaces the list or is
 * appended. The latest response is kept in lastResponse so a recreated view can redraw without a
 * new request.
 */
package com.zenvavik.apmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrato.stateview.StateView;
import com.umeng.analytics.MobclickAgent;
import com.zenvavik.apmanager.BaseFragment2;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.activity.RegisterSuccessOrCreateShopActivity;
import com.zenvavik.apmanager.activity.ShopDetailActivity;
import com.zenvavik.apmanager.activity.ShopTypeActivity;
import com.zenvavik.apmanager.activity.VoucherScanActivity;
import com.zenvavik.apmanager.adapter.ShopAdapter;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.bean.User;
import com.zenvavik.apmanager.event.ShopBanner;
import com.zenvavik.apmanager.http.request.response.DeleteShopResponse;
import com.zenvavik.apmanager.http.request.response.ShopListResponse;
import com.zenvavik.apmanager.menu.filter.CategoryFilterMenu;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.DensityUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.widget.GuidePageDialog;
import com.zenvavik.apmanager.xrefresh.ListLoader;
import com.zenvavik.apmanager.xrefresh.MyPtrFrameLayout;
import com.zenvavik.apmanager.xrefresh.SearchBarHeader;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.header.StoreHouseHeader;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopListFragment extends BaseFragment2 {
  protected static final String TAG = ShopListFragment.class.getSimpleName();

  @Bind(R.id.recyclerView)
  RecyclerView recyclerView;

  @Bind(R.id.stateView)
  StateView stateView;

  @Bind(R.id.pullToRefresh)
  MyPtrFrameLayout pullToRefresh;

  @Bind(R.id.searchBarHeader)
  SearchBarHeader searchBarHeader;

  /**
   * Created in setupViews from the fragment's root view and null before that, which onBackPressed
   * checks for.
   */
  CategoryFilterMenu filterMenu;

  private ShopAdapter adapter;

  /**
   * Shops from all merged pages; the adapter is handed this same list, so removals here show after
   * notifyDataSetChanged.
   */
  List<Shop> shopList;

  private Shop selectedShop;

  private ListLoader listLoader;

  /**
   * Most recent list response, saved with the instance state and used to redraw a recreated view.
   */
  private ShopListResponse lastResponse;

  private boolean firstLoad = true;

  /**
   * Page number of the last response merged into shopList, compared with page to decide whether a
   * response is new.
   */
  int lastPage = 1;

  private String skipType;

  /**
   * Page of the latest request, set by loadPage before the request is sent; responses are
   * interpreted against it.
   */
  private int page;

  Shop pendingDeleteShop; //待删除的店铺，删除成功后从列表移除

  String name;

  String phone;

  String area;

  /**
   * Configures the pull-to-refresh frame with a text header, wires the search-bar, item-click,
   * load-more and filter listeners back to this fragment, and starts an automatic refresh. The
   * same header object serves as both the header view and a UI handler of the frame.
   */
  private void setupViews(View view) {
    StoreHouseHeader header = new StoreHouseHeader(getActivity());
    header.setPadding(0, DensityUtil.dp2px(20.0F), 0, DensityUtil.dp2px(10.0F));
    header.initWithString("LOADING", 20);
    header.setTextColor(getResources().getColor(R.color.accentColor));

    pullToRefresh.setPullToRefresh(true);
    pullToRefresh.setLoadingMinTime(500);
    pullToRefresh.setDurationToClose(50);
    pullToRefresh.setDurationToCloseHeader(1000);
    pullToRefresh.setHeaderView(header);
    pullToRefresh.addPtrUIHandler(header);
    pullToRefresh.autoRefresh(true);

    searchBarHeader.setButtonClickListener(new ShopListRefreshListener(this));
    searchBarHeader.setEditTextChangeListener(new ShopListSearchListener(this));

    adapter = new ShopAdapter(this, pullToRefresh);
    adapter.setItemClickListener(new ShopListItemClickListener(this));

    listLoader = new ListLoader(pullToRefresh, recyclerView);
    listLoader.setAdapter(adapter);
    listLoader.setLoadMoreListener(new ShopListLoadMoreListener(this));

    filterMenu = new CategoryFilterMenu(view, getChildFragmentManager());
    filterMenu.setListener(new ShopListFilterListener(this));
  }

  /**
   * Merges a response into shopList by page. Page 1 or lower replaces the list, a page above
   * lastPage is appended, and a repeat of lastPage above 1 changes nothing. For example, after
   * pages 1 and 2, a second page-2 response is dropped instead of doubling its shops.
   */
  private void showShopList(ShopListResponse response) {
    int currentPage = this.page;

    if (currentPage <= 1){
      shopList = null;
    }

    if (shopList == null){
      shopList = response.getShopList();
      if(shopList == null){
        shopList = new ArrayList<Shop>();
      }
    }else{
      if(currentPage > lastPage){
        List<Shop> morePage = response.getShopList();
        if (morePage != null) {
          shopList.addAll(morePage);
        }
      }
    }

    lastPage = currentPage;

    adapter.setShops(shopList);
    adapter.notifyDataSetChanged();

    if (shopList != null) {
      if (shopList.size() == 0) {
        if(firstLoad){
          openRegisterSuccess();
        }
      } else {
        int totalSize = response.getTotalSize();
        int size = shopList.size();
        // For example, 10 of 20 shops gives (true, false), 20 of 20 gives (false, true), and 3 of
        // 3 gives (false, false), since the second flag needs everything loaded and more than five
        // rows.
        listLoader.setLoadMoreState(size < totalSize, size < totalSize || size <= 5 ? false : true);
      }
    }
    // Once a response is shown the loading state goes, then the empty check runs.
    stateView.hideWithCallback(loadTimeoutTask);
    // Cleared after the empty check, so the register-success screen can open only for the first
    // response shown.
    firstLoad = false;
    showGuideIfNeeded(shopList);
  }

  private void showGuideIfNeeded(List<Shop> shops) {
    // Shows the guide only when the list holds exactly one shop whose total device count is zero
    // or less.
    if (!(shops != null && shops.size() == 1 && shops.get(0).getTotalDeviceCount() <= 0)) return;
    User user = UserHolder.getUser(getActivity());
    String identifier = user.getUsername() + "guide_fragment_shop_list";
    GuidePageDialog dialog = new GuidePageDialog(getActivity(), identifier, R.layout.guide_fragment_shop_list);
    dialog.show();
  }

  /**
   * Stores the page before sending so the ShopListResponse handler merges the reply as this page;
   * if two loads overlap, both replies are read as the later page.
   */
  void loadPage(int page) {
    this.page = page;

    ApiService.create(this).searchShops(page, name, phone, area);
  }

  /**
   * The swiped-open rows are closed while the server deletes the shop.
   */
  final void deleteShop(String shopId) {
    ApiService.create(this).deleteShop(shopId);
    adapter.closeAllItems();
    showProgressDialog("删除中");
  }

  private Runnable loadTimeoutTask = new ShopEmptyCheckTask(this);

  /**
   * Asks for confirmation; the callback object carries the shop id, and no delete request is sent
   * from this method itself.
   */
  final void confirmDelete(final String shopId) {
    String ok = getResources().getString(R.string.ok);
    String cancel = getResources().getString(R.string.cancel);
    String title = getResources().getString(R.string.alert_title_delete);
    String message = getResources().getString(R.string.alert_message_delete_shop);

    new MaterialDialog.Builder(getActivity())
            .title(title)
            .content(message)
            .positiveText(ok)
            .negativeText(cancel)
            .callback(new ShopListFilterDialogCallback(this, shopId))
            .show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    skipType = getActivity().getIntent().getStringExtra("skip_type");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_shop_list, container, false);
    // Views must be bound before setStateView and setupViews, since both use the bound fields.
    ButterKnife.bind(this, view);
    setStateView(stateView);
    setupViews(view);

    return view;
  }

  final void loadFirstPage() {
    loadPage(1);
  }

  /**
   * Clears the search and the filters and reloads the first page.
   */
  final void reset() {
    name = phone = area = "";
    showLoading("加载中");
    loadFirstPage();
  }

  final boolean hasSearchFilter() {
    return !TextUtils.isEmpty(area) || !TextUtils.isEmpty(name) || !TextUtils.isEmpty(phone);
  }

  /**
   * An out-of-range position leaves selectedShop unchanged, so the previously selected shop, if
   * any, is opened instead.
   */
  void openShopDetail(int position) {
    if (shopList == null || shopList.size() == 0) return;

    if (position >= 0 && position < shopList.size())
      selectedShop = shopList.get(position);

    if (selectedShop != null) {
      final Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
      intent.putExtra(Shop.class.getSimpleName(), selectedShop);
      startActivity(intent);
    }
  }

  @Override
  public boolean onBackPressed() {
    return filterMenu != null && filterMenu.handleBack();
  }

  void openVoucherScan() {
    final Intent intent = new Intent(getActivity(), VoucherScanActivity.class);
    startActivity(intent);
  }

  void openCreateShop() {
    User user = UserHolder.getUser(getActivity());
    if (user == null || !user.isCanCreateShop()) return;

    final Intent intent = new Intent(getActivity(), ShopTypeActivity.class);
    startActivityForResult(intent, 2);
  }

  void openRegisterSuccess(){
    final Intent intent = new Intent(getActivity(), RegisterSuccessOrCreateShopActivity.class);
    intent.putExtra("skip_type", skipType);
    startActivity(intent);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    User user = UserHolder.getUser(getActivity());
    if (user != null && user.isCanCreateShop()) {
      MenuItem item = menu.add(0, 2, 2, "添加店铺");
      item.setIcon(R.drawable.icon_add);
      item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Ids 1 and 2 are handled here and return true; any other id goes to the superclass.
    if (item.getItemId() == 1) {
      openVoucherScan();
    } else if (item.getItemId() == 2) {
      openCreateShop();
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
    // Pairs with the register call in onViewCreated, so events stop arriving once the bound views
    // are cleared.
    EventBus.getDefault().unregister(this);
  }

  /* bus events */

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(final ShopBanner shopBanner) {
    // Reloading page 1 makes showShopList replace the whole list.
    loadPage(1);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(final DeleteShopResponse deleteShopResponse) {
    dismissProgressDialog();
    // Removes the pending shop by list equality and refreshes the adapter, which shares the same
    // list.
    if (pendingDeleteShop != null && shopList != null) {
      shopList.remove(pendingDeleteShop);
      adapter.notifyDataSetChanged();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(final ShopListResponse response) {
    lastResponse = response;
    listLoader.finishLoading();
    showShopList(lastResponse);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(final ApiError error) {
    // Ends the loader's loading state and any progress dialog before the error is shown, so
    // neither stays up behind it.
    listLoader.finishLoading();
    dismissProgressDialog();
    showErrorDialog(ErrorMessages.getErrorMessage(error), new ShopListRetryClickListener(this));
  }

  /* framework lifecycle */

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(this.getClass().getSimpleName());
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(this.getClass().getSimpleName());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    EventBus.getDefault().register(this);
    // Restores in order: first the saved instance state, then the sticky ShopListResponse on the
    // bus. Only if neither exists does it show loading and fetch page 1.
    lastResponse = BundleUtil.getSerializable(savedInstanceState, ShopListResponse.class);

    if (lastResponse == null)
      lastResponse = EventBus.getDefault().getStickyEvent(ShopListResponse.class);

    if (lastResponse != null) {
      // On a fresh instance page is 0, so showShopList treats the restored response as a first
      // page and replaces the list.
      showShopList(lastResponse);
    } else {
      showLoading("加载中");
      loadFirstPage();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    BundleUtil.putSerializable(outState, lastResponse);
  }
}
