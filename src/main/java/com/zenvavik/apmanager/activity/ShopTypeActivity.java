/*
 * Two-level picker for a shop's business type that then opens ShopAddressActivity with the chosen
 * subtype's value. Types load asynchronously from ShopTypeCache through a callback, and clicking a
 * type fills the subtype list with that type's children. Three indexes track the state: the type
 * clicked last, and the type and subtype last chosen. The chosen pair is used to uncheck the
 * previous choice. A location client is also started in onCreate and destroyed in onDestroy.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.joanzapata.android.BaseQuickAdapter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.store.ShopTypeCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopTypeActivity extends ToolBarActivity {
	@Bind(R.id.lv_shop_type) ListView lvShopType;
	@Bind(R.id.lv_sub_type) ListView lvSubType;
	List<CascadeItem> shopTypes;// 店铺类型
	List<CascadeItem> subTypes;// 店铺子类型
	AMapLocationClient locationClient;// 定位客户端
	
	BaseQuickAdapter shopTypeAdapter;// 店铺类型适配器
	BaseQuickAdapter subTypeAdapter;// 店铺子类型适配器
	/**
	 * selectedTypeIndex and selectedSubIndex change only when a subtype is chosen.
	 * clickedTypeIndex changes on every type click, so browsing types leaves the last choice
	 * intact.
	 */
	private int selectedTypeIndex;//当前选中的类型的index
	private int selectedSubIndex;//当前选中的子选项index
	private int clickedTypeIndex;//被点击的类型index
	
	/** 图标的名称对应的映像 */
	Map<String, Integer> iconByCode = new HashMap<String, Integer>();
	
	/**
	 * 从总列表中安全地取出子列表
	 * @param list 被取出子列表的列表
	 * @param index 类型列表的index
	 * @return 成功就返回子目录，否则就返回空
	 */
	List<CascadeItem> childrenAt(List<CascadeItem> list,int index){
		// A null list gives null, and an out-of-range index gives an empty list. Example: for
		// three types, index 3 or -1 returns an empty list, and index 1 returns the children of
		// the second type.
		if(list==null){
			return null;
		}else{
			List<CascadeItem> subs=new ArrayList<CascadeItem>();
			if(index>-1&&index<list.size()){
				subs=list.get(index).getChildren();
			}
			return subs;
		}
	}
	/**
	 * 清空列表和listAdapter
	 */
	private void resetAdapters(){
		// The lists may not have loaded yet, so they are checked for null. The adapters are
		// assumed to exist, which onCreate ensures before anything else can call this.
		if(shopTypes!=null) shopTypes.clear();
		if(subTypes!=null) subTypes.clear();
		shopTypeAdapter.clear();
		subTypeAdapter.clear();
	}

	@OnItemClick(R.id.lv_shop_type) void showSubTypeList(int position){
		clickedTypeIndex=position;
		// shopTypes must be loaded before a type row can be clicked, since the loop below calls
		// size on it.
		subTypes = childrenAt(shopTypes, position);
		
		// Exactly one type is left checked, the clicked one. The whole list is then pushed back to
		// the adapter so the rows redraw.
		for(int i=0;i< shopTypes.size();i++){
			if(i!= position){
				shopTypes.get(i).setChecked(false);
			}else{
				shopTypes.get(position).setChecked(true);
			}
		}
		shopTypeAdapter.replaceAll(shopTypes);
		// A null child list is swapped for an empty one. This clears the subtype list and keeps
		// subTypes non-null for the next subtype click.
		if(subTypes!=null){
			subTypeAdapter.replaceAll(subTypes);
		}else{
			subTypes=new ArrayList<CascadeItem>();
			subTypeAdapter.replaceAll(subTypes);
		}
	}
	@OnItemClick(R.id.lv_sub_type) void gotoShopSonTypeActivity(int position){
		// 选中效果
		if(subTypes!=null){
			// This unchecks the previous choice before recording the new one. Both indexes start
			// at 0, so the first choice unchecks child 0 of type 0, and type 0 must therefore have
			// at least one child. Example: after choosing type 2, subtype 1, a later choice
			// unchecks types[2].children[1].
			shopTypes.get(selectedTypeIndex).getChildren().get(selectedSubIndex).setChecked(false);
			selectedSubIndex=position;
			selectedTypeIndex= clickedTypeIndex;
			for(int i=0;i<subTypes.size();i++){
				if(i!=position){
					subTypes.get(i).setChecked(false);
				}else{
					subTypes.get(position).setChecked(true);
				}
			}
			subTypeAdapter.replaceAll(subTypes);
			
		// The subtype's real value is passed on as the bizType extra.
		String bizType=subTypes.get(position).getRealValue();
		Intent intent=new Intent(this,ShopAddressActivity.class);
		intent.putExtra("bizType", bizType);
		startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_type);
		//视图
		initIcons();
		initAdapters();
		//业务
		loadShopTypes();
		initLocation();// 初始化定位客户端并请求地理信息
	}

	@Override
	public void onDestroy() {
		// The location client is destroyed only if initLocation created it. The lists and adapters
		// are then emptied.
		if (locationClient != null) locationClient.onDestroy();
		resetAdapters();
		super.onDestroy();
	}
	/**
	 * 初始化图标的映射
	 */
	private void initIcons() {
		// Icons are keyed by type code strings; a code not listed here gives null from the map.
		iconByCode.put("110", R.drawable.icon_type_food);
		iconByCode.put("120", R.drawable.icon_type_shopping);
		iconByCode.put("130", R.drawable.icon_type_movie);
		iconByCode.put("140", R.drawable.icon_type_beauty);
		iconByCode.put("150", R.drawable.icon_type_marry);
		iconByCode.put("160", R.drawable.icon_type_run);
		iconByCode.put("170", R.drawable.icon_type_hotel);
		iconByCode.put("180", R.drawable.icon_type_life);
		iconByCode.put("190", R.drawable.icon_type_traffic);
		iconByCode.put("200", R.drawable.icon_type_convention);
	}
	private void initAdapters(){
		shopTypeAdapter=new ShopTypeAdapter(this, this, R.layout.list_shop_type_item);
		subTypeAdapter=new ShopSubTypeAdapter(this, this, R.layout.list_sub_type_item);
		lvShopType.setAdapter(shopTypeAdapter);
		lvSubType.setAdapter(subTypeAdapter);
	}
	private void loadShopTypes(){
		// Loading is asynchronous, and the callback is handed this activity so it can deliver the
		// loaded types here.
		ShopTypeCache.getInstance().loadAsync(new CascadeTypeCallback(this));
	}
	/**
	 * 初始化定位客户端，传入监听器
	 */
	private void initLocation() {
		// These options request repeated high-accuracy fixes every 2000 ms, with address details
		// and without mock locations. Updates keep arriving at ShopLocationListener until
		// onDestroy destroys the client.
		AMapLocationClientOption option = new AMapLocationClientOption();
		// 设置定位模式
		option.setLocationMode(AMapLocationMode.Hight_Accuracy);
		// 设置是否返回地址信息
		option.setNeedAddress(true);
		// 设置是否只定位一次
		option.setOnceLocation(false);
		// 设置是否开启wifi扫描
		option.setWifiActiveScan(true);
		// 设置是否允许模拟位置
		option.setMockEnable(false);
		// 设置定位间隔,单位毫秒
		option.setInterval(2000);
		// 初始化定位
		locationClient = new AMapLocationClient(getApplicationContext());
		// 设置定位参数
		locationClient.setLocationOption(option);
		// 设置监听器
		locationClient.setLocationListener(new ShopLocationListener(this));
		// 异步获取位置信息(启动定位)
		locationClient.startLocation();
	}
}
