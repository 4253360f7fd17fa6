/*
 * Edits the user's message-receiving settings. onCreate binds the views, prepares a TimeRangeMenu
 * from business time options, and calls loadSetting to request the current settings; the Result
 * event then fills the radio buttons, time texts and module checkboxes. Only the time-range mode
 * enables the time texts, and OK sends the mode, both times and a four-digit module string. A
 * CommonResponse closes the screen and an ApiError shows a message. A loading indicator is shown
 * before each request and hidden by each handler.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.store.BusinessTimeOptions;
import com.zenvavik.apmanager.http.request.response.CommonResponse;
import com.zenvavik.apmanager.http.request.response.GetMsgSettingResponse;
import com.zenvavik.apmanager.menu.TimeRangeMenu;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgSettingActivity extends ToolBarActivity {

    @Bind({R.id.rb_open, R.id.rb_close, R.id.rb_time})
    RadioButton[] rbMode;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind({R.id.cb_biz_report, R.id.cb_off_line, R.id.cb_system_notice, R.id.cb_work_order})
    CheckBox[] cbModule;

    private TimeRangeMenu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_setting);
        // Binding must follow setContentView so the views exist. It must precede loadSetting
        // because the response handler writes to the bound views.
        ButterKnife.bind(this);
        menu = new TimeRangeMenu(this);
        menu.setTimes(BusinessTimeOptions.getTimes());
        menu.setOnTimeRangeListener(new MsgSettingTimeRangePickListener(this));

        loadSetting();
    }

    @OnClick({R.id.rb_open, R.id.rb_close, R.id.rb_time})
    void selectMode(View view) {
        // Only the clicked button is left checked, keeping exactly one of the three selected.
        rbMode[0].setChecked(view == rbMode[0]);
        rbMode[1].setChecked(view == rbMode[1]);
        rbMode[2].setChecked(view == rbMode[2]);
        // The time texts are enabled only in time-range mode, rbMode[2].
        if (view == rbMode[2]) {
            tvStartTime.setEnabled(true);
            tvEndTime.setEnabled(true);
        } else {
            tvStartTime.setEnabled(false);
            tvEndTime.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time})
    void selectTime() {
        menu.show2();
    }

    @OnClick(R.id.btn_ok)
    void setMsgSetting() {
        showLoading("正在提交");
        int receiveMode = 0;
        // If no button is checked, receiveMode stays 0.
        if (rbMode[0].isChecked()) receiveMode = 0;
        else if (rbMode[1].isChecked()) receiveMode = 1;
        else if (rbMode[2].isChecked()) receiveMode = 2;
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        // One digit per checkbox in cbModule order, 1 for checked: business report and system
        // notice checked gives "1010".
        String receiveModule = String.format("%s%s%s%s",
                cbModule[0].isChecked() ? 1 : 0,
                cbModule[1].isChecked() ? 1 : 0,
                cbModule[2].isChecked() ? 1 : 0,
                cbModule[3].isChecked() ? 1 : 0);
        ApiService.create(this).setMsgSetting(receiveMode, startTime, endTime, receiveModule);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResponse response) {
        hideLoading();
        showToast("设置成功");
        finish();
    }

    private void loadSetting() {
        showLoading("加载中");
        ApiService.create(this).getMsgSetting();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetMsgSettingResponse.Result result) {
        hideLoading();
        showSetting(result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        hideLoading();
        showToast(ErrorMessages.getErrorMessage(error));
    }

    /**
     * Reverses the encoding used by setMsgSetting.
     */
    private void showSetting(GetMsgSettingResponse.Result result) {

        int receiveMode = result.receiveMode;
        rbMode[0].setChecked(receiveMode == 0);
        rbMode[1].setChecked(receiveMode == 1);
        rbMode[2].setChecked(receiveMode == 2);
        tvStartTime.setText(DateUtil.shortTime(result.startTime));
        tvEndTime.setText(DateUtil.shortTime(result.endTime));
        // The time fields belong to the time-range mode, as selectMode sets them.
        tvStartTime.setEnabled(receiveMode == 2);
        tvEndTime.setEnabled(receiveMode == 2);

        String receiveModule = result.receiveModule;
        if (!TextUtils.isEmpty(receiveModule)) {
            // Only the first min(length, 4) digits are read, and any character other than '1'
            // unchecks its box. Example: "10" checks box 0, unchecks box 1 and leaves boxes 2 and
            // 3 as they were.
            for (int i = 0; i < Math.min(receiveModule.length(), cbModule.length); i++) {
                cbModule[i].setChecked(receiveModule.charAt(i) == '1');
            }
        }
        // Passes the formatted time texts just set to the menu as its selected range.
        menu.setSelectedRange(tvStartTime.getText().toString(), tvEndTime.getText().toString());
    }
}
