/*
 * Edits an existing shop. The Shop passed in the launching intent seeds one SetShopParam, which
 * every edit writes into and which the toolbar action finally submits. Name, phone, introduction,
 * detailed address and logo are edited in child activities whose results come back through
 * onActivityResult, keyed by request code. Shop type, area and business hours come from popup
 * pickers whose listeners are separate classes given this activity. After submitting, the screen
 * waits for a SetShopResponse or ApiError delivered on the main thread through EventBus.
 */
package com.zenvavik.apmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.bean.Address;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.event.ReportHeader;
import com.zenvavik.apmanager.event.ShopBanner;
import com.zenvavik.apmanager.http.request.param.SetShopParam;
import com.zenvavik.apmanager.http.request.response.SetShopResponse;
import com.zenvavik.apmanager.menu.CascadeMenu;
import com.zenvavik.apmanager.menu.LocationMenu;
import com.zenvavik.apmanager.menu.TimeRangeMenu;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.store.BusinessTimeOptions;
import com.zenvavik.apmanager.store.LocationCache;
import com.zenvavik.apmanager.store.ShopTypeCache;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.MunicipalityUtil;
import com.zenvavik.apmanager.util.StringUtil;
import com.zenvavik.apmanager.util.Validator;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopAddActivity extends ToolBarActivity {

    /**
     * These fields are package-visible because the view binder writes them directly from another
     * class. They are null before binding and after unbind.
     */
    @Bind(R.id.tv_displayName)
    TextView tvDisplayName;// 显示店铺名称
    @Bind(R.id.layout_name)
    RelativeLayout layoutName;// 输入店铺名称
    @Bind(R.id.tv_displayShopType)
    TextView tvDisplayShopType;// 显示店铺类型
    @Bind(R.id.layout_shopType)
    RelativeLayout layoutShopType;// 选择店铺类型
    @Bind(R.id.tv_displayLocation)
    TextView tvDisplayLocation;// 显示店铺位置
    @Bind(R.id.layout_location)
    RelativeLayout layoutLocation;// 选择店铺位置
    @Bind(R.id.tv_displayAddress)
    TextView tvDisplayAddress;// 显示详细地址
    @Bind(R.id.layout_address)
    RelativeLayout layoutAddress;// 详细地址
    @Bind(R.id.tv_displayPhone)
    TextView tvDisplayPhone;// 显示联系电话
    @Bind(R.id.layout_phone)
    RelativeLayout layoutPhone;// 联系电话
    @Bind(R.id.tv_displayTime)
    TextView tvDisplayTime;// 显示营业时间
    @Bind(R.id.layout_businessTime)
    RelativeLayout layoutBusinessTime;// 营业时间
    @Bind(R.id.tv_arrow_logo)
    TextView tvArrowLogo;// 更换logo提示
    @Bind(R.id.iv_shop_logo)
    ImageView ivShopLogo;// 显示logo
    @Bind(R.id.layout_logo)
    RelativeLayout layoutLogo;// 更换logo
    @Bind(R.id.tv_displayIntroduction)
    TextView tvDisplayIntroduction;// 显示介绍
    @Bind(R.id.layout_introduction)
    LinearLayout layoutIntroduction;// 店铺介绍

    private String loadingText = "正在获取";
    String emptyValue = "";
    String noDataText = "暂无数据";
    String loadFailedText = "获取失败";

    LocationMenu locationPicker;// 地点选择菜单

    CascadeMenu shopTypePicker;// 店铺类型选择菜单

    private TimeRangeMenu businessTimePicker;// 营业时间菜单

    /**
     * Form state: it is filled from the Shop in onCreate, updated by every picker or editor
     * result, checked by validateForm and passed to ApiService on submit.
     */
    SetShopParam shopParam = new SetShopParam();// 修改店铺请求参数

    /**
     * Target file of the latest crop. It is set when a photo is picked and read when the crop
     * result arrives, so it has to survive between those two results.
     */
    private File logoFile;

    /**
     * Shows the loading placeholder, then starts an asynchronous cache load with a callback that
     * holds this activity. The type row keeps the placeholder until something overwrites it.
     */
    private void loadShopTypes() {
        tvDisplayShopType.setText(loadingText);
        ShopTypeCache.getInstance().loadAsync(new ShopTypeCascadeCallback(this));
    }

    /**
     * 如果shopParam非空，初始化店铺类型
     */
    final void restoreShopType() {
        if (shopParam == null) {
            return;
        }

        String bizType = shopParam.getBizType();
        if (bizType == null) {
            return;
        }
        // Selects the stored type code in the picker and displays the second of the picker's
        // selected values. The picker must already hold the loaded types, and getSelectedValues
        // must return at least two entries here, or the indexing throws.
        shopTypePicker.selectValue(bizType);
        String[] values = shopTypePicker.getSelectedValues();
        String desc = values[1];
        tvDisplayShopType.setText(desc);
    }

    private void loadAreas() {
        tvDisplayLocation.setText(loadingText);
        LocationCache.getInstance().loadAsync(new ShopLocationCascadeCallback(this));
    }

    /**
     * 如果shopParam非空，初始化店铺位置
     */
    final void restoreLocation() {
        if (shopParam == null) {
            return;
        }

        String locationCode = shopParam.getAreaCode();
        // Area codes shorter than nine characters are ignored, so a six-character code returns
        // here and the location row keeps whatever it already showed.
        if (locationCode == null || locationCode.length() < 9) {
            return;
        }

        shopParam.setAreaCode(locationCode);
        locationPicker.setCurrentLocation(locationCode);
        // getSelectedValues can be null after setCurrentLocation, so the label is only updated
        // when a selection exists.
        if (locationPicker.getSelectedValues() != null) {
            String desc = locationPicker.getSelectedValues()[1];
            tvDisplayLocation.setText(desc);
        }
    }

    private void restoreAddress() {
        if (shopParam == null) {
            return;
        }
        String merchantId = shopParam.getMerchantId();
        // The address is only restored for a shop that has a merchant id. With an empty id, the
        // row keeps the text that onCreate set.
        if (TextUtils.isEmpty(merchantId)) {
            return;
        }
        tvDisplayAddress.setText(shopParam.getLocation());
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only one message is shown.
     * For example, with both name and phone empty, only the empty-name message appears. Name,
     * phone and introduction are checked for emptiness and then format. Type, area, detailed
     * address and both business times are checked for emptiness only.
     */
    private boolean validateForm() {
        boolean valid;
        String desc = "";
        String shopName = shopParam.getShopTitle();
        if (TextUtils.isEmpty(shopName)) {
            desc = "店铺名称不能为空";
            valid = false;
        } else if (!Validator.isName(shopName)) {
            desc = "店铺名称格式不正确";
            valid = false;
        } else {
            String contactPhone = shopParam.getPhone();
            if (TextUtils.isEmpty(contactPhone)) {
                desc = "联系人电话不能为空";
                valid = false;
            } else if (!Validator.isPhone(contactPhone)) {
                desc = "联系人电话格式不正确";
                valid = false;
            } else {
                String shopDesc = shopParam.getDirections();
                if (TextUtils.isEmpty(shopDesc)) {
                    desc = "店铺简介不能为空";
                    valid = false;
                } else if (!Validator.isDescription(shopDesc)) {
                    desc = "店铺简介格式不正确";
                    valid = false;
                } else if (StringUtil.isEmpty(shopParam.getBizType())) {
                    desc = "请选择店铺类型";
                    valid = false;
                } else if (StringUtil.isEmpty(shopParam.getAreaCode())) {
                    desc = "请选择省市或街道";
                    valid = false;
                } else if (StringUtil.isEmpty(shopParam.getLocation())) {
                    desc = "请填写详细地址";
                    valid = false;
                } else if (StringUtil.isEmpty(shopParam.getBusinessStartTime()) || StringUtil.isEmpty(shopParam.getBusinessEndTime())) {
                    desc = "请选择营业时间";
                    valid = false;
                } else {
                    valid = true;
                }
            }
        }
        if (!valid) {
            showToast(desc);
        }
        return valid;
    }

    @OnClick(R.id.layout_phone)
    void inputContactPhone() {
        Intent i = new Intent(ShopAddActivity.this, InputContantPhoneActivity.class);
        // The phone goes out under the extra key "phone", which is the same key the 3012 branch of
        // onActivityResult reads back.
        i.putExtra("phone", shopParam.getPhone());
        startActivityForResult(i, 3012);
    }

    @OnClick(R.id.layout_introduction)
    void inputIntroduction() {
        // A generic text input screen is configured here with a title and hint. Its text comes
        // back under "content" with request code 3014.
        Intent i = new Intent(ShopAddActivity.this, InputIntroductionActivity.class);
        i.putExtra("title", "店铺简介");
        i.putExtra("hint", "请输入店铺简介，200字以内");
        i.putExtra("content", shopParam.getDirections());
        startActivityForResult(i, 3014);
    }

    @OnClick(R.id.layout_name)
    void inputShopName() {
        Intent i = new Intent(ShopAddActivity.this, InputShopNameActivity.class);
        i.putExtra("name", shopParam.getShopTitle());
        startActivityForResult(i, 3011);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change nothing, whatever the request code, so the form keeps
        // its previous values.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1302 is the photo picker started by selectPhoto. The picked path is not used as the logo
        // directly; it is fed to the crop screen with a 1:1 aspect, capped at 200 by 200.
        if (requestCode == 1302) {
            if (data != null) {
                String path = data.getStringExtra("photo");
                // Copies the picked photo into a new timestamped file in the cache directory, so
                // each pick gets a distinct target. The path becomes the new logo when the result
                // for request code 6709 arrives.
                Uri source = Uri.fromFile(new File(path));
                logoFile = new File(getCacheDir(), "cropped" + System.currentTimeMillis());
                com.soundcloud.android.crop.Crop.of(source, Uri.fromFile(logoFile)).withAspect(200, 200).withMaxSize(200, 200).start(ShopAddActivity.this);
            }
            return;
        }
        // 裁剪完成
        if (requestCode == 6709) {
            // The new logo path goes into setNewLogo, while the existing logo URL set in onCreate
            // stays in setLogo.
            if (logoFile != null) {
                Uri source = Uri.fromFile(logoFile);
                ivShopLogo.setImageURI(source);
                // 新logo
                shopParam.setNewLogo(logoFile.getAbsolutePath());
            }
            return;
        }
        // In the text-editor branches, an empty result leaves both the form value and the row
        // unchanged, so these screens can never clear a field.
        if (requestCode == 3011) {
            String name = data.getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                shopParam.setShopTitle(name);
                tvDisplayName.setText(name);
            }
        } else if (requestCode == 3012) {
            String phone = data.getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                shopParam.setPhone(phone);
                tvDisplayPhone.setText(phone);
            }
        } else if (requestCode == 3014) {
            String intro = data.getStringExtra("content");
            if (!TextUtils.isEmpty(intro)) {
                shopParam.setDirections(intro);
                tvDisplayIntroduction.setText(intro);
            }
        } else if (requestCode == 3013) {
            // The row shows an empty string for a null detailed address, but the form stores the
            // raw value along with its coordinates, so validateForm would then reject a null
            // location.
            Address address = (Address) data.getSerializableExtra("address");
            if (address != null) {
                tvDisplayAddress.setText(StringUtil.nullToEmpty(address.getDetailAddress()));
                shopParam.setLocation(address.getDetailAddress());
                shopParam.setLatitude(address.getLatitude());
                shopParam.setLongitude(address.getLongitude());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_add);

        // The Shop extra is keyed by the class's simple name. Without it the screen shows an error
        // and closes, and the return skips all picker setup.
        Shop shop = (Shop) getIntent().getSerializableExtra(Shop.class.getSimpleName());
        if (shop == null) {
            showToast("获取数据失败");
            finish();
            return;
        }

        // Copies every editable value into shopParam, so the submitted param starts from the
        // shop's current values. Display rows below use empty strings for null values.
        shopParam.setMerchantId(shop.getMerchantId());
        shopParam.setShopTitle(shop.getShortTitle());
        shopParam.setBizType(shop.getBizType());
        shopParam.setAreaCode(shop.getAreaCode());
        shopParam.setPhone(shop.getPhone());
        shopParam.setLatitude(shop.getLatitude());
        shopParam.setLongitude(shop.getLongitude());
        shopParam.setDirections(shop.getDirections());
        shopParam.setLocation(shop.getLocation());
        shopParam.setBusinessStartTime(shop.getBusinessStartTime());
        shopParam.setBusinessEndTime(shop.getBusinessEndTime());
        shopParam.setLogo(shop.getLogo());

        tvDisplayName.setText(StringUtil.nullToEmpty(shopParam.getShopTitle()));
        tvDisplayPhone.setText(StringUtil.nullToEmpty(shopParam.getPhone()));
        tvDisplayIntroduction.setText(StringUtil.nullToEmpty(shopParam.getDirections()));
        tvDisplayAddress.setText(StringUtil.nullToEmpty(shopParam.getLocation()));
        // Business hours are shown only when both ends exist: each end is shortened by
        // DateUtil.shortTime and the two are joined with a dash.
        if (!TextUtils.isEmpty(shopParam.getBusinessStartTime()) && !TextUtils.isEmpty(shopParam.getBusinessEndTime())) {
            String businessTime = DateUtil.shortTime(shopParam.getBusinessStartTime()) + "—" + DateUtil.shortTime(shopParam.getBusinessEndTime());
            tvDisplayTime.setText(businessTime);
        }

        // The remote logo is loaded only when a URL exists, and both the placeholder and the error
        // image fall back to the default shop icon.
        if (!TextUtils.isEmpty(shopParam.getLogo())) {
            Glide.with(this)
                    .load(shopParam.getLogo())
                    .placeholder(R.drawable.icon_default_shop)
                    .error(R.drawable.icon_default_shop)
                    .dontAnimate()
                    .into(ivShopLogo);
        }

        businessTimePicker = new TimeRangeMenu(this);
        shopTypePicker = new CascadeMenu(this);
        locationPicker = new LocationMenu(this);

        businessTimePicker.setTimes(BusinessTimeOptions.getTimes());
        businessTimePicker.setOnTimeRangeListener(new BusinessTimeSelectListener(this));
        shopTypePicker.setListener(new ShopTypeSelectListener(this));
        locationPicker.setOnLocationListener(new ShopLocationSelectListener(this));

        // Both loads are asynchronous, so onCreate returns with the loading placeholder still
        // shown. restoreAddress runs synchronously because the address needs no cache.
        loadShopTypes();
        loadAreas();
        restoreAddress();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 matches the case in onOptionsItemSelected. The value 2 is
        // MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the submit action in the toolbar.
        menu.add(0, 1, 0, "修改").setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Success path of the submit: hides the loading indicator and posts ShopBanner and
     * ReportHeader for other subscribers, then closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetShopResponse response) {
        hideLoading();
        showToast("修改成功");
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShopBanner());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ReportHeader());
        finish();
    }

    /**
     * Failure path: hides the loading indicator and shows a message, but keeps the screen open
     * with the form intact.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        hideLoading();
        showToast(ErrorMessages.getErrorMessage(error));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result;
        // Back closes only the first picker that is showing, checked in the order location, type,
        // time, and consumes the key. The default handling runs only when no picker is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (locationPicker.isShowing()) {
                locationPicker.dismiss();
                result = true;
            } else if (shopTypePicker.isShowing()) {
                shopTypePicker.dismiss();
                result = true;
            } else if (businessTimePicker.isShowing()) {
                businessTimePicker.dismiss();
                result = true;
            } else {
                result = super.onKeyUp(keyCode, event);
            }
        } else {
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case 1: {
                // An invalid form sends nothing and shows no loading state, but the method still
                // returns true.
                if (validateForm()) {
                    ApiService.create(this).createOrUpdateShop(shopParam);
                    showLoading("正在修改店铺");
                }
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @OnClick(R.id.layout_address)
    void selectAddress() {
        // Sends the current address text as the search key, and derives a city from the location
        // label split on "-". With three parts, such as "A-B-C", the city is
        // MunicipalityUtil.chooseMunicipality("A", "B"). Any other count, including the loading
        // placeholder, passes the whole label.
        String address = tvDisplayAddress.getText().toString().trim();
        String location = tvDisplayLocation.getText().toString().trim();
        String[] array = location.split("-");
        String city;
        if (array.length == 3) {
            city = MunicipalityUtil.chooseMunicipality(array[0], array[1]);
        } else {
            city = location;
        }

        Intent i = new Intent(ShopAddActivity.this, LocationActivity.class);
        i.putExtra("key", address);
        i.putExtra("city", city);
        startActivityForResult(i, 3013);
    }

    @OnClick(R.id.layout_businessTime)
    void selectBusinessTime() {
        businessTimePicker.show2();
    }

    @OnClick(R.id.layout_logo)
    void selectPhoto() {
        // The picked path returns in "photo" under request code 1302.
        startActivityForResult(new Intent(this, PhotoSelectActivity.class), 1302);
    }

    @OnClick(R.id.layout_location)
    void selectShopLocation() {
        // Taps are ignored until at least one province has loaded, so the picker never opens
        // empty.
        if (locationPicker.getProvinces() != null && locationPicker.getProvinces().size() > 0) {
            locationPicker.show2();
        }
    }

    @OnClick(R.id.layout_shopType)
    void selectShopType() {
        // Likewise, the type picker opens only after its root items have loaded.
        if (shopTypePicker.getRootItems() != null && shopTypePicker.getRootItems().size() > 0) {
            shopTypePicker.show2();
        }
    }
}
