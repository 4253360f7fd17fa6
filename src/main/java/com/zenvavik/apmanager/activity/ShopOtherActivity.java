/*
 * Collects a new shop's name, phone, business hours, description and an optional cropped logo,
 * then submits them to create the shop. A single SetShopParam holds all state. It is seeded from
 * Intent extras, filled by checkInput and by the crop result, and saved to and restored from the
 * instance-state Bundle. createShop sends it through ApiService and shows a progress dialog. The
 * SetShopResponse or ApiError subscriber then closes the dialog and either moves on to
 * MainTabsActivity or shows the error.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.soundcloud.android.crop.Crop;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.event.ShopBanner;
import com.zenvavik.apmanager.http.request.param.SetShopParam;
import com.zenvavik.apmanager.http.request.response.SetShopResponse;
import com.zenvavik.apmanager.menu.TimeRangeMenu;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.store.BusinessTimeOptions;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.StringUtil;
import com.zenvavik.apmanager.util.Validator;
import com.zenvavik.apmanager.widget.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建其他店铺
 */
public class ShopOtherActivity extends StateViewActivity {
	@Bind(R.id.iv_shop_logo) CircleImageView ivShopLogo;
	@Bind(R.id.edit_shop_name) EditText editShopName;
	@Bind(R.id.edit_shop_phone) EditText editShopPhone;
	@Bind(R.id.tv_displayTime) TextView tvDisplayTime;
	@Bind(R.id.layout_time) RelativeLayout layoutTime;
	@Bind(R.id.edit_shop_explain) EditText editShopExplain;
	@Bind(R.id.btn_create_shop) Button btnCreateShop;
	@Bind(R.id.layout_shop_logo) LinearLayout layoutShopLogo;


	/** 本界面的数据bean */
	SetShopParam shopParam;
	/** 在选择头像时用，最终变成整体的数据bean一部分 */
	private File logoFile;
	//选择时间菜单
	private TimeRangeMenu timeMenu;
	/**
	 * 点击创建店铺
	 */
	@OnClick(R.id.btn_create_shop) void createShop(){
		// Nothing is sent when validation fails, because checkInput has already shown the reason
		// as a toast.
		if(checkInput()){
			showProgressDialog("创建店铺");
			ApiService.create(this).createOrUpdateShop(shopParam);
		}
	}
	/**
	 * 校验输入
	 * @return 输入是否有效
	 */
	private boolean checkInput(){
		// The checks run in order and stop at the first failure, so at most one toast appears, and
		// shopParam is written only when every check passes. Example: a name of "   " trims to
		// empty, so the empty-name toast shows and the phone is never examined.
		boolean valid=false;
		String phone=editShopPhone.getText().toString().trim();
		String explain=editShopExplain.getText().toString().trim();
		String name=editShopName.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			showToast("店铺名称不能为空");
		} else if (!Validator.isName(name)) {
			showToast("店铺名称格式不正确");
		} else if (TextUtils.isEmpty(phone)) {
			showToast("联系人电话不能为空");
		} else if (!Patterns.PHONE.matcher(phone).matches()) {
			showToast("联系人电话格式不正确");
		} else if (TextUtils.isEmpty(shopParam.getBusinessStartTime()) || TextUtils.isEmpty(shopParam.getBusinessEndTime())) {
			showToast("请选择营业时间");
		} else if (TextUtils.isEmpty(explain)) {
			showToast("店铺简介不能为空");
		} else if (!Validator.isDescription(explain)) {
			showToast("店铺简介格式不正确");
		}else {
			// Only trimmed values are stored, so stray spaces the user typed are not submitted.
			shopParam.setPhone(phone);
			shopParam.setShopTitle(name);
			shopParam.setDirections(explain);
			valid=true;
		}
		return valid;
	}
	
	/** 
	 * 从Intent初始化bean
	 */
	private void loadParamFromIntent(){
		Intent intent=getIntent();
		String bizType=intent.getStringExtra("bizType");
        String areaCode=intent.getStringExtra("areaCode");
        String location=intent.getStringExtra("location");
        // parseDouble throws if the latitude or longitude extra is absent or not numeric, so
        // callers must pass both as numeric strings.
        Double latitude=Double.parseDouble(intent.getStringExtra("latitude"));
        Double longitude=Double.parseDouble(intent.getStringExtra("longitude"));
        // This builds a brand-new param. Nothing from it is shown in the text fields, so a fresh
        // screen starts empty.
        shopParam=new SetShopParam();
        shopParam.setBizType(bizType);
        shopParam.setAreaCode(areaCode);
        shopParam.setLocation(location);
        shopParam.setLatitude(latitude);
        shopParam.setLongitude(longitude);
	}
	/**
	 * 点击选择照片
	 */
	@OnClick(R.id.layout_shop_logo) void selectPhoto(){
		// Request code 1302 is matched in onActivityResult, which expects the picker's result to
		// carry a file path in the "photo" extra.
		startActivityForResult(new Intent(this,PhotoSelectActivity.class), 1302);
	}
	/**
	 * 点击展示时间菜单
	 */
	@OnClick(R.id.layout_time) void showTime(){
		// A new menu is built on every tap, so no state from an earlier menu carries over.
		timeMenu=new TimeRangeMenu(this);
		timeMenu.setTimes(BusinessTimeOptions.getTimes());
		timeMenu.setOnTimeRangeListener(new ShopOtherTimeListener(this));
		timeMenu.show2();
	}
	

	/**
	 * 在ActivityForResult中给param中的logo设置文件路径字段
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for both request codes.
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			case 1302:
				if(data!=null){
					String photoPath = data.getStringExtra("photo");
					Uri source=Uri.fromFile(new File(photoPath));
					// The timestamp gives each crop its own cache file. The crop is then limited
					// to a square of at most 200 by 200.
					logoFile=new File(getCacheDir(),"cropped"+System.currentTimeMillis());
					Crop.of(source, Uri.fromFile(logoFile)).withAspect(200, 200).withMaxSize(200, 200).start(this);
				}
				break;
			case 6709:
				// The logo path is stored only once the crop has written it, taken from the crop
				// screen's answer, which a recreation of this screen keeps.
				shopParam.setNewLogo(Crop.getOutput(data).getPath());
				// logoFile is set only in the 1302 branch of this same instance. When it is null,
				// the preview is left as it is, while the path above is still kept.
				if(logoFile!=null){
					//返回后ivshoplogo设置为裁剪后的图片
					Uri uri=Uri.fromFile(logoFile);
					ivShopLogo.setImageURI(uri);
				}
				break;
			}
		}
	}
	/**
	 * 如果是恢复实例就取值，否则从Intent初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_other);
		if(savedInstanceState!=null){
			// The key matches the one onSaveInstanceState writes. A Bundle without that key yields
			// null, which falls through to the Intent.
			shopParam=(SetShopParam) savedInstanceState.get(SetShopParam.class.getSimpleName());
		}
		if(shopParam==null){
			loadParamFromIntent();
		}else{
			// Only a restored param is pushed into the views; a first launch leaves them empty.
			bindParam(shopParam);
		}
	}
	/**
	 * 营业时间、网络图片加载（展示到界面）
	 * @param param
	 */
	protected void bindParam(SetShopParam param) {
		// The text fields are filled straight from the param. The time range is shown when either
		// end is non-blank, and the logo is loaded only when a path is set.
		editShopName.setText(param.getShopTitle());
		editShopPhone.setText(param.getPhone());
		editShopExplain.setText(param.getDirections());
		// 营业时间
		if (!StringUtil.isBlank(param.getBusinessStartTime()) || !StringUtil.isBlank(param.getBusinessEndTime()))
			tvDisplayTime.setText(String.format("%s-%s", DateUtil.toFullTime(param.getBusinessStartTime()),
					DateUtil.toFullTime(param.getBusinessEndTime())));
		//图片路径（头像路径关联展示）
		if(!TextUtils.isEmpty(param.getNewLogo())){
			// Glide loads the stored path as a bitmap into the round logo view. It uses the
			// default image both as placeholder and on error, with no fade-in animation.
			Glide.with(this).load(param.getNewLogo()).
			asBitmap().
			placeholder(R.drawable.icon_default_image).
			error(R.drawable.icon_default_image).
			dontAnimate().
			into(ivShopLogo);
		}
	}
	/**
	 * 在放弃界面时保存bean
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Nothing is saved before shopParam exists, and in that case onCreate rebuilds it from the
		// Intent.
		if(shopParam!=null){
			outState.putSerializable(SetShopParam.class.getSimpleName(), shopParam);
		}
	}
	/**
	 * 请求已经创建成功，就去MainTabs
	 * @param response
	 */
	@Subscribe(threadMode=ThreadMode.MAIN) public void onEventMainThread(SetShopResponse response){
		// The dialog opened by createShop is closed first. ShopBanner is then posted before
		// navigating, so other subscribers hear of the new shop.
		dismissProgressDialog();
		showToast("创建成功");
		EventBus.getDefault().post(new ShopBanner());
		gotoMainTabs();
	}
	/**
	 * 跳转到MainTabs
	 */
	private void gotoMainTabs(){
		Intent intent=new Intent(this,MainTabsActivity.class);
		// CLEAR_TOP with SINGLE_TOP finishes every activity above an existing MainTabsActivity,
		// this one included. It then hands the intent to that instance rather than creating a new
		// one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
	/**
	 * 处理请求失败错误信息
	 * @param error
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)public void onEventMainThread(ApiError error){
		// The same dialog is closed on failure, leaving the form filled so the user can retry.
		dismissProgressDialog();
		showToast(ErrorMessages.getErrorMessage(error));
	}
}
