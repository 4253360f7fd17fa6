/*
 * Searches shops by keyword and opens the chosen shop's management screen. search builds a request
 * for one page of up to 50 shops and shows a loading state. The ShopListResponse subscriber then
 * fills the list adapter or shows a no-results hint, while the ApiError subscriber hides loading
 * and shows a toast. Tapping a row passes that Shop to ShopManageActivity and closes this screen.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.http.request.param.GetShopListParam;
import com.zenvavik.apmanager.http.request.response.ShopListResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索店铺界面
 */
public class ShopSearchActivity extends StateViewActivity {
	@Bind(R.id.edit_key)
	EditText editKey;
	@Bind(R.id.lv_shop)
	ListView lvShop;

	ShopSearchAdapter adapter;

	private GetShopListParam searchParam;

	@OnItemClick(R.id.lv_shop) 
	void gotoDeviceListActivity(int position){
		// position comes straight from the list, so it must index the adapter's current items. The
		// Shop is passed under its simple class name as the key.
		Shop shop=adapter.getItems().get(position);
		Intent intent=new Intent(this,ShopManageActivity.class);
		intent.putExtra(Shop.class.getSimpleName(), shop);
		startActivity(intent);
		// finish removes the search screen, so pressing back on the shop screen does not return
		// here.
		finish();
	}
	
	void search(String keyword) {
		// A fresh param is built on every call, so no earlier keyword or page setting carries
		// over; only the first page of up to 50 shops is requested.
		searchParam = new GetShopListParam();
		searchParam.setKeyword(keyword);
		searchParam.setPageSize(50);
		ApiService.create(this).getShopList(searchParam);

		showLoading("正在搜索");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderLayout(R.layout.layout_search_input);
		setContentView(R.layout.activity_shop_search);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowHomeEnabled(false);
		}
		// The text watcher receives this activity. The adapter starts empty, and a prompt hint is
		// shown until a search returns.
		editKey.addTextChangedListener(new ShopSearchTextWatcher(this));
		adapter = new ShopSearchAdapter(this);
		lvShop.setAdapter(adapter);
		showHint("输入关键字\n查找店铺");
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 当收到店铺列表请求返回数据
	 * 
	 * @param response
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ShopListResponse response) {
		hideLoading();
		List<Shop> shopList = response.getShopList();
		// A null or empty list shows a hint and returns before the adapter is touched.
		if (shopList == null || shopList.size() == 0) {
			showHint("没有找到店铺");
			return;
		}
		adapter.setItems(shopList);
		adapter.notifyDataSetChanged();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ApiError error) {
		hideLoading();
		showToast(ErrorMessages.getErrorMessage(error));
	}

}
