package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.bean.Address;
import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.menu.CascadeWheelAdapter;
import com.zenvavik.apmanager.store.LocationCache;
import com.zenvavik.apmanager.util.MunicipalityUtil;

import java.util.List;

import kankan.wheel.widget.WheelView;

/**
 * 创建店铺第二步：用省、市、区三个滚轮选择店铺所在地区，再到地图上选择详细地址，然后进入ShopOtherActivity。
 * The wheels below the province show the children of the item above: selectedProvince holds the
 * cities of the chosen province (provinceAdapter, on the city wheel) and selectedCity the districts
 * of the chosen city (cityAdapter, on the district wheel).
 */
public class ShopAddressActivity extends ToolBarActivity {

    @Bind(R.id.wv_province) WheelView provinceWheelView;
    @Bind(R.id.wv_city) WheelView cityWheelView;
    @Bind(R.id.wv_district) WheelView districtWheelView;

    List<CascadeItem> provinces;
    List<CascadeItem> selectedProvince;
    List<CascadeItem> selectedCity;
    CascadeWheelAdapter rootAdapter;
    CascadeWheelAdapter provinceAdapter;
    CascadeWheelAdapter cityAdapter;

    /**
     * 从列表中取出第index项的子列表；列表为空或越界时返回null
     */
    List<CascadeItem> childrenAt(List<CascadeItem> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index).getChildren();
    }

    private CascadeItem itemAt(List<CascadeItem> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    void bindProvinces(List<CascadeItem> list) {
        provinces = list;
        selectedProvince = childrenAt(provinces, 0);
        selectedCity = childrenAt(selectedProvince, 0);
    }

    void initWheels() {
        rootAdapter = new CascadeWheelAdapter(this);
        provinceAdapter = new CascadeWheelAdapter(this);
        cityAdapter = new CascadeWheelAdapter(this);
        rootAdapter.setItems(provinces);
        provinceAdapter.setItems(selectedProvince);
        cityAdapter.setItems(selectedCity);
        provinceWheelView.setViewAdapter(rootAdapter);
        cityWheelView.setViewAdapter(provinceAdapter);
        districtWheelView.setViewAdapter(cityAdapter);

        ShopAddressWheelListener listener = new ShopAddressWheelListener(this);
        provinceWheelView.addChangingListener(listener);
        cityWheelView.addChangingListener(listener);
    }

    /**
     * 到地图上选择详细地址，城市为所选的市（直辖市取省名）
     */
    @OnClick(R.id.btn_next)
    void gotoShopDetailsAddressActivity() {
        CascadeItem province = itemAt(provinces, provinceWheelView.getCurrentItem());
        CascadeItem city = itemAt(selectedProvince, cityWheelView.getCurrentItem());
        CascadeItem district = itemAt(selectedCity, districtWheelView.getCurrentItem());
        if (district == null) {
            showToast("请选择省市区");
            return;
        }
        Intent intent = new Intent(this, LocationActivity.class);
        intent.putExtra("city", MunicipalityUtil.chooseMunicipality(province.getShowValue(), city.getShowValue()));
        intent.putExtra("key", "");
        startActivityForResult(intent, 3013);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 3013 || resultCode != RESULT_OK || data == null) {
            return;
        }
        Address address = (Address) data.getSerializableExtra("address");
        CascadeItem district = itemAt(selectedCity, districtWheelView.getCurrentItem());
        Intent intent = new Intent(this, ShopOtherActivity.class);
        intent.putExtra("bizType", getIntent().getStringExtra("bizType"));
        intent.putExtra("areaCode", district.getRealValue());
        intent.putExtra("location", address.getDetailAddress());
        intent.putExtra("latitude", String.valueOf(address.getLatitude()));
        intent.putExtra("longitude", String.valueOf(address.getLongitude()));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_address);
        LocationCache.getInstance().loadAsync(new CascadeLoadCallback(this));
    }
}
