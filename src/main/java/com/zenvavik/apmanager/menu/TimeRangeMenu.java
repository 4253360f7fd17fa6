/*
 * Bottom-sheet picker choosing a start and an end entry from one shared list of time strings shown
 * on two wheels. setTimes must run before setSelectedRange or finish, since both read the times
 * list. Finish compares list positions, not parsed times, so the list's order defines what counts
 * as later.
 */
package com.zenvavik.apmanager.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.util.ToastUtil;

import java.util.List;

import kankan.wheel.widget.WheelView;

public class TimeRangeMenu extends PopupMenu2 implements View.OnClickListener {

    private TextView finishButton, cancelButton;
    private WheelView startWheel, endWheel;
    private StringWheelAdapter startAdapter, endAdapter;
    private List<String> times;
    private TimeRangeListener listener;

    public TimeRangeMenu(Context context) {
        super(context, R.layout.popup_menu_rangetime);
        finishButton = (TextView) findView(R.id.tv_finish);
        cancelButton = (TextView) findView(R.id.tv_cancel);

        finishButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        startWheel = (WheelView) findView(R.id.wv_startTime);
        endWheel = (WheelView) findView(R.id.wv_endTime);
        startAdapter = new StringWheelAdapter(context);
        endAdapter = new StringWheelAdapter(context);

        startWheel.setVisibleItems(7);
        endWheel.setVisibleItems(7);
        startWheel.setViewAdapter(startAdapter);
        endWheel.setViewAdapter(endAdapter);
    }

    public void setOnTimeRangeListener(TimeRangeListener l) {
        this.listener = l;
    }

    /**
     * Values not in the list fall back to 09:00 and 22:00. If those are absent too, indexOf gives
     * -1 and that value is passed to the wheel.
     */
    public void setSelectedRange(String start, String end) {
        int startIndex = times.indexOf(start);
        if (startIndex == -1) {
            startIndex = times.indexOf("09:00");
        }
        startWheel.setCurrentItem(startIndex);

        int endIndex = times.indexOf(end);
        if (endIndex == -1) {
            endIndex = times.indexOf("22:00");
        }
        endWheel.setCurrentItem(endIndex);
    }

    public void setTimes(List<String> data) {
        this.times = data;
        startAdapter.setItems(data);
        endAdapter.setItems(data);

        // The defaults are the positions of 09:00 and 22:00 in the given list.
        startWheel.setCurrentItem(data.indexOf("09:00"));
        endWheel.setCurrentItem(data.indexOf("22:00"));
    }


    @Override
    public void onClick(View v) {
        if (v == finishButton) {
            // Equal positions pass the check below, so a zero-length range such as 09:00 to 09:00
            // is accepted.
            int startIndex = startWheel.getCurrentItem();
            int endIndex = endWheel.getCurrentItem();
            //检查起止时间
            if (endIndex < startIndex ) {
                ToastUtil.showToast(getContext(), "结束时间必须晚于开始时间");
            } else {
                String startTimeStr = times.get(startIndex);
                String endTimeStr = times.get(endIndex);
                if (listener != null) {
                    listener.onTimeRangeSelected(this, startTimeStr, endTimeStr);
                }
                // Unlike DateRangeMenu, the listener is called before the sheet is dismissed.
                dismiss();
            }
        } else if (v == cancelButton) {
            dismiss();
        }
    }
}
