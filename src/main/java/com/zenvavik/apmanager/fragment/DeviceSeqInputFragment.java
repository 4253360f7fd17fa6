/*
 * Collects a device serial number for a merchant, checks it locally and asks the API service to
 * check and bind the device. onCreateView reads the merchant id from the fragment arguments. The
 * next button trims the field, and bindDevice then validates it and sends the request behind a
 * loading indicator. The answer arrives on the main thread as an ApiError or a BindDeviceResult.
 * Success and most failures are posted as sticky events, while a result asking for an add code
 * opens an input dialog.
 */
package com.zenvavik.apmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.activity.WebViewActivity;
import com.zenvavik.apmanager.event.LabeledValue;
import com.zenvavik.apmanager.event.NoticeInfo;
import com.zenvavik.apmanager.event.PageIndex;
import com.zenvavik.apmanager.http.request.response.CheckDeviceSeqResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.service.impl.CheckAndBindDevice;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.Validator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceSeqInputFragment extends BaseFragment  {

    /**
     * Last trimmed serial the user submitted; it is reused when the bind result becomes an event.
     */
    String deviceSeq;
    String merchantId;



    @Bind(R.id.edit_deviceSeq)
    EditText editDeviceSeq;

    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_problem)
    TextView tvProblem;

    /** 校验输入并绑定设备 */
    final void bindDevice(String merchantId, String deviceSeq, String addCode, boolean isCatering) {

        // Invalid input stops here with a toast before any loading indicator appears, so nothing
        // needs hiding.
        if (!checkInput(deviceSeq, addCode, isCatering)) {
            return;
        }

        // The request goes out before showLoading. Its outcome comes back only through the event
        // handlers below, and each of them hides the loading indicator.
        ApiService.create(this).checkAndBindDevice(merchantId, deviceSeq, addCode);

        showLoading("正在绑定设备");

    }

    private boolean checkInput(String deviceSeq, String addCode, boolean isCateringDevice) {

        // Checks run in this order: empty, then Validator.isAddress, then the add code. Only the
        // first failure is shown; for example, an empty serial never reaches Validator.isAddress.
        if (TextUtils.isEmpty(deviceSeq)) {
            showToast("序列号不能为空");
            return false;
        }
        if (!Validator.isAddress(deviceSeq)) {
            showToast("序列号不能包含特殊字符");
            return false;
        }
        // The add code is required only for catering devices. doCheckDeviceSeq always passes
        // false, so this branch never fires on that path.
        if(isCateringDevice && TextUtils.isEmpty(addCode)) {
            showToast("添加码不能为空");
            return false;
        }
        return true;
    }


    private void showAddCodeDialog() {

        String mNeutralText = getResources().getString(R.string.ok);

        new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                .title("添加设备")
                .content("添加该设备还需要添加码")
                .positiveText(mNeutralText)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("请输入设备添加码", "", false, new DeviceSeqInputConfirmCallback(this))
                .show();
    }

    @OnClick(R.id.btn_next)
    void doCheckDeviceSeq() {
        deviceSeq = editDeviceSeq.getText().toString().trim();
        // The first attempt always uses an empty add code; the user is asked for one only after a
        // result says it is needed.
        bindDevice(merchantId, deviceSeq, "", false);
    }

    @OnClick(R.id.tv_problem)
    void gotoHelpActivity() {

        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title" , "帮助中心");
        intent.putExtra("url" ,  "http://help.appvendor.example/app4b/index.htm");
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem scan = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "二维码扫描");
        scan.setIcon(R.drawable.icon_qrscan);
        scan.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_device, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            merchantId = bundle.getString("merchant_id");
        }

        // With no merchant id the hosting activity is finished, but the view is still inflated and
        // returned.
        if (TextUtils.isEmpty(merchantId)) {
            showToast("获取数据失败");
            getActivity().finish();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error){
        hideLoading();
        showToast(ErrorMessages.getErrorMessage(error));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckAndBindDevice.BindDeviceResult response) {
        hideLoading();
        if(response.resultCode == 0) {
            // Posting sticky lets a subscriber that registers later still receive the merchant id,
            // product and serial.
            EventBus.getDefault().postSticky(new LabeledValue(merchantId, response.product, deviceSeq));
        } else if (response.resultCode == CheckDeviceSeqResponse.ADD_CODE_REQUIRED ){ // 81：需要添加码
            showAddCodeDialog();
        }else {
            // Any other code is forwarded as a sticky NoticeInfo, together with the add code,
            // result code and message.
            EventBus.getDefault().postSticky(new NoticeInfo(merchantId, deviceSeq, response.addCode, response.resultCode, response.resultMessage));

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matches the scan item added with Menu.FIRST in onCreateOptionsMenu. Any other item goes
        // to the superclass, and its result is returned.
        if (item.getItemId()==Menu.FIRST) {
            hideKeyboard();
            EventBus.getDefault().post(new PageIndex(0));
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
