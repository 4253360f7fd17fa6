/*
 * Shows the authentication records of one user handed over by OauthUserListActivity. onCreate
 * reads that user, attaches an empty adapter and starts the request. The result arrives later on
 * the main thread as a GetAuthRecordListResponse or an ApiError event. Either event hides the
 * loading indicator, and then the records fill the adapter or the error is shown as a toast. The
 * request parameters live in one field that is reused for each request.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.bean.OauthRecord;
import com.zenvavik.apmanager.bean.OauthUser;
import com.zenvavik.apmanager.http.request.param.AuthRecordListParam;
import com.zenvavik.apmanager.http.request.response.GetAuthRecordListResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ErrorMessages;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OauthRecordListActivity extends StateViewActivity {

    static final String TAG = OauthRecordListActivity.class.getSimpleName();

    @Bind(R.id.lv_auth_record)
    ListView lvAuthRecord;

    private OauthUser user;
    private OauthRecordAdapter adapter;
    private List<OauthRecord> authRecords;
    /**
     * Reused for every request; loadAuthRecords overwrites its MAC and device fields each time.
     */
    private AuthRecordListParam param = new AuthRecordListParam();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_record_list);

        // Requires the "OauthUser" extra written by openRecordList; without it user stays null and
        // loadAuthRecords fails at its first line.
        user = (OauthUser) getIntent().getSerializableExtra("OauthUser");

        adapter = new OauthRecordAdapter(this);
        // The adapter is attached before loading, so the response handler only has to hand it the
        // list and notify it.
        lvAuthRecord.setAdapter(adapter);
        loadAuthRecords();
    }

    private void loadAuthRecords() {
        param.setUserMac(user.getUserMac());
        param.setDeviceSeq(user.getDeviceSeq());
        ApiService.create(this).getAuthRecordList(param);
        showLoading("加载中");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetAuthRecordListResponse response) {
        hideLoading();
        authRecords = response.getAuthRecordList();
        adapter.setRecords(authRecords);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        hideLoading();
        showToast(ErrorMessages.getErrorMessage(error));
    }
}
