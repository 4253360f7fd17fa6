package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.adapter.PushProbeAdapter;
import com.zenvavik.apmanager.bean.Device;
import com.zenvavik.apmanager.event.ChoiceGroup;
import com.zenvavik.apmanager.http.request.param.GetDeviceListParam;
import com.zenvavik.apmanager.http.request.response.GetDeviceListResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择推送优惠券的探针：全部探针，或在店铺的探针中勾选。确定后以 ChoiceGroup 发出，label 为 "all"
 * 或逗号连接的探针序列号。
 */
public class SetProbeRuleChooseActivity extends ToolBarActivity {

    @Bind(R.id.rb_allProbe)
    RadioButton rbAllProbe;
    @Bind(R.id.rb_selectProbe)
    RadioButton rbSelectProbe;
    @Bind(R.id.lv_probe)
    ListView lvProbe;

    List<Device> selectedDevices = new ArrayList<Device>();

    private ArrayList<String> probeList;
    private PushProbeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_probe_rule_choose);
        String probeResult = getIntent().getStringExtra("probe_result");
        probeList = getIntent().getStringArrayListExtra("probeList");

        adapter = new PushProbeAdapter();
        adapter.setListener(new ProbeDeviceListCallback(this));
        lvProbe.setAdapter(adapter);
        if (TextUtils.isEmpty(probeResult) || probeResult.equalsIgnoreCase("all")) {
            rbAllProbe.setChecked(true);
        } else {
            rbSelectProbe.setChecked(true);
        }

        GetDeviceListParam param = new GetDeviceListParam();
        param.setMerchantId(getIntent().getStringExtra("merchant_id"));
        param.setProduct(GetDeviceListParam.PROBE);
        ApiService.create(this).getDeviceList(param);
        showLoading("加载中");
    }

    @OnCheckedChanged(R.id.rb_allProbe)
    void selectAllProbe(boolean isChecked) {
        if (isChecked) {
            lvProbe.setVisibility(View.GONE);
        }
    }

    @OnCheckedChanged(R.id.rb_selectProbe)
    void selectProbe(boolean isChecked) {
        if (isChecked) {
            lvProbe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 之前选过的探针（probeList）保持勾选。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDeviceListResponse response) {
        hideLoading();
        List<Device> devices = response.getDeviceList();
        if (devices == null) {
            devices = new ArrayList<Device>();
        }
        for (Device device : devices) {
            device.setCheck(probeList != null && probeList.contains(device.getDeviceSeq()));
        }
        selectedDevices = devices;
        adapter.setDevices(devices);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        hideLoading();
        showToast(ErrorMessages.getErrorMessage(error));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, "确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 1) {
            return super.onOptionsItemSelected(item);
        }
        if (rbAllProbe.isChecked()) {
            EventBus.getDefault().post(new ChoiceGroup("all"));
        } else {
            ArrayList<String> seqs = new ArrayList<String>();
            for (Device device : selectedDevices) {
                if (device.isCheck()) {
                    seqs.add(device.getDeviceSeq());
                }
            }
            if (seqs.isEmpty()) {
                showToast("请选择推送的探针");
                return true;
            }
            EventBus.getDefault().post(new ChoiceGroup(TextUtils.join(",", seqs), seqs.size(), seqs));
        }
        finish();
        return true;
    }
}
