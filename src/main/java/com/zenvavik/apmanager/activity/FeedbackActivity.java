/*
 * Collects a problem description and an optional contact, adds app and phone details, and sends
 * them through ApiService.sendFeedback. A progress dialog covers the request. FeedbackResponse
 * thanks the user and closes the screen, while ApiError leaves the form filled so it can be sent
 * again.
 */
package com.zenvavik.apmanager.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.http.request.param.FeedbackParam;
import com.zenvavik.apmanager.http.request.response.FeedbackResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.common.info.AppInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 意见反馈：问题描述和联系方式，连同应用和手机的信息提交给服务器
 */
public class FeedbackActivity extends ToolBarActivity {

    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.edit_contact)
    EditText editContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    void submit() {
        String content = editContent.getText().toString().trim();
        // Because of trim, whitespace-only content counts as empty. The contact field is not
        // checked and may be sent empty.
        if (TextUtils.isEmpty(content)) {
            showToast("请填写问题描述");
            return;
        }
        // The app id, version and device id come from AppInfo, and the OS is fixed as "android"
        // with the release string. The phone model is passed to sendFeedback separately rather
        // than in the param.
        FeedbackParam param = new FeedbackParam();
        param.setAppId(AppInfo.getAppId(this));
        param.setAppVersion(AppInfo.getVersionName(this));
        param.setBrand(Build.BRAND);
        param.setDeviceId(AppInfo.getDeviceId(this));
        param.setOs("android");
        param.setOsVersion(Build.VERSION.RELEASE);
        showProgressDialog("正在提交");
        ApiService.create(this).sendFeedback(param, content, editContact.getText().toString().trim(), Build.MODEL);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FeedbackResponse response) {
        dismissProgressDialog();
        showToast("感谢您的反馈");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        dismissProgressDialog();
        // The text the user typed stays in the form for another attempt.
        showToast(ErrorMessages.getErrorMessage(error));
    }
}
