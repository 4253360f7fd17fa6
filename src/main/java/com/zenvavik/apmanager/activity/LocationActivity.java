/*
 * Finds a shop address on an AMap map. onCreate sets up the map, the two markers and the result
 * list, then moves the camera to the last known location and looks up its address. searchKey
 * starts a keyword search in the given city, and searchAddress looks up the address and nearby
 * places of a point; both hand their results to listener classes that are given this activity. The
 * item stored through selectAddress becomes an Address when 确定 is tapped.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiSearch;
import com.zenvavik.apmanager.AppLocation;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.bean.Address;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 地图选址：按关键字在城市内搜索地点，拖动地图微调，从中心位置和附近地点中选一个作为店铺地址。
 * Extras: "city" to search in and "key", the address to start from. The chosen address goes back
 * as the Address extra "address".
 */
public class LocationActivity extends ToolBarActivity {

    MapView mapView;
    EditText editKey;
    ListView addressListView;
    /** 搜索后显示在地图中心的图钉 */
    View pinView;

    AMap aMap;
    /** 跟随地图中心的标记 */
    Marker centerMarker;
    /** 搜索到的地点的标记 */
    Marker poiMarker;

    List<LocationAddressItem> addressItems = new ArrayList<>();
    LocationAddressAdapter addressAdapter;
    /** 地图是否正被用户拖动，拖动结束后才查询中心位置的地址 */
    AtomicBoolean userTouching = new AtomicBoolean(false);
    /** 中心位置显示的地址：传入或搜索的地址 */
    String currentAddress;

    /**
     * The "city" extra, used only to limit keyword searches.
     */
    private String city;
    /**
     * Null until selectAddress is called; the 确定 item refuses to finish while it is null.
     */
    private LocationAddressItem selectedItem;

    /**
     * 查询该位置的地址和附近的地点，结果交给LocationGeocodeListener
     */
    void searchAddress(LatLng latLng) {
        // A new GeocodeSearch is made on each call, and the queried point is passed to the
        // listener's constructor along with the activity.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new LocationGeocodeListener(this, latLng));
        // 200 is the radius around the point, and GeocodeSearch.AMAP says the coordinates are in
        // AMap's system. The call returns at once and the result arrives later through the
        // listener.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP));
    }

    /**
     * 在城市内搜索输入的地址，结果交给LocationPoiSearchListener
     */
    void searchKey() {
        String key = editKey.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            showToast("请输入地址");
            return;
        }
        // Stored before the search starts, so it holds the typed key even if the search finds
        // nothing.
        currentAddress = key;
        showProgressDialog("正在搜索");
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(key, "", city));
        poiSearch.setOnPoiSearchListener(new LocationPoiSearchListener(this));
        poiSearch.searchPOIAsyn();
    }

    /**
     * Moves only the search marker; its visibility is left as it is.
     */
    void updateMarker(LatLng latLng) {
        poiMarker.setPosition(latLng);
    }

    void selectAddress(LocationAddressItem item) {
        selectedItem = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        mapView = (MapView) findViewById(R.id.map_view);
        editKey = (EditText) findViewById(R.id.edit_key);
        addressListView = (ListView) findViewById(R.id.lv_address);
        pinView = findViewById(R.id.iv_pin);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKey();
            }
        });

        // The MapView must receive onCreate before getMap is used; the later lifecycle methods
        // forward onResume, onPause, onSaveInstanceState and onDestroy for the same reason.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(new LocationCameraChangeListener(this));
        aMap.setOnMapTouchListener(new LocationMapTouchListener(this));
        LatLng target = aMap.getCameraPosition().target;
        // Both markers start at the camera's initial target, and the search marker is created
        // hidden.
        centerMarker = aMap.addMarker(new MarkerOptions().position(target));
        poiMarker = aMap.addMarker(new MarkerOptions().position(target).visible(false));

        addressAdapter = new LocationAddressAdapter(this);
        addressListView.setAdapter(addressAdapter);
        addressListView.setOnItemClickListener(new LocationItemClickListener(this));

        city = getIntent().getStringExtra("city");
        currentAddress = getIntent().getStringExtra("key");
        editKey.setText(currentAddress);

        // 从定位到的位置开始
        if (AppLocation.lastLocation != null) {
            LatLng here = new LatLng(AppLocation.lastLocation.getLatitude(), AppLocation.lastLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(here, 16f)));
            searchAddress(here);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, "确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            if (selectedItem == null) {
                showToast("请选择店铺地址");
                return true;
            }
            // The returned Address takes the item's display name and the coordinates of its
            // LatLng.
            LatLng latLng = selectedItem.getLatLng();
            Intent data = new Intent();
            data.putExtra("address", new Address(selectedItem.getDisplayName(), latLng.latitude, latLng.longitude));
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused here, and destroyed in onDestroy, before the activity's own call, the
        // reverse of the order in onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
