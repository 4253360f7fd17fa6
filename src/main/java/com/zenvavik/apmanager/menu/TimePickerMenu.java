/*
 * Shows a popup for picking a start time and an end time with two 24-hour TimePickers, only one of
 * them visible at a time. The start and end buttons switch which picker is shown and mark the
 * active button as selected. Defaults are 9:00 to 22:00. Finish reports all four values to the
 * TimeSelectListener and dismisses only if the range spans at least five minutes; otherwise it
 * shows a toast and the popup stays open.
 */
package com.zenvavik.apmanager.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.zenvavik.apmanager.R;

public class TimePickerMenu extends PopupMenu2 implements View.OnClickListener {
    private TextView cancelView, finishView;
    private TimePicker startPicker, endPicker;
    private TextView startButton, endButton;
    private TimeSelectListener listener;

    public TimePickerMenu(Context context) {
        super(context, R.layout.popup_menu_timepicker);

        finishView = (TextView) findView(R.id.tv_finish);
        cancelView = (TextView) findView(R.id.tv_cancel);
        startPicker  = (TimePicker) findView(R.id.tp_startTime);
        endPicker = (TimePicker) findView(R.id.tp_endTime);
        startButton = (TextView) findView(R.id.btn_startTime);
        endButton = (TextView) findView(R.id.btn_endTime);

        startButton.setOnClickListener(this);
        endButton.setOnClickListener(this);
        startPicker.setIs24HourView(true);
        endPicker.setIs24HourView(true);
        finishView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // The start picker opens first, matching the selected start button; the button branches in
        // onClick keep these two states in step.
        startPicker.setVisibility(View.VISIBLE);
        endPicker.setVisibility(View.GONE);
        startButton.setSelected(true);
        endButton.setSelected(false);
        startPicker.setCurrentHour(9); startPicker.setCurrentMinute(0);
        endPicker.setCurrentHour(22); endPicker.setCurrentMinute(0);
    }

    public void setListener(TimeSelectListener listener) { this.listener = listener; }

    @Override
    public void onClick(View v) {
        // Both pickers are read even when hidden, so the finish check sees the start and end
        // values whichever picker is showing.
        int startHour = startPicker.getCurrentHour(), startMinute = startPicker.getCurrentMinute();
        int endHour = endPicker.getCurrentHour(), endMinute = endPicker.getCurrentMinute();

        if (v == finishView) {
            // The end must fall at least five minutes after the start, counted across hours,
            // so 9:58 to 10:00 is rejected.
            if ((endHour * 60 + endMinute) - (startHour * 60 + startMinute) >= 5) {
                if (listener != null) { listener.onTimeSelected(this, startHour, startMinute, endHour, endMinute); }
                dismiss();
            } else {
                // Ranges that cross midnight are rejected too; for example, 22:00 to 01:00 gives
                // 60 - 1320 = -1260.
                Toast.makeText(getContext(), "结束时间必须晚于开始时间5分钟以上", Toast.LENGTH_SHORT).show();
            }
        } else if (v == cancelView) {
            dismiss();
        } else if (v == startButton) {
            startPicker.setVisibility(View.VISIBLE);
            endPicker.setVisibility(View.GONE);
            startButton.setSelected(true);
            endButton.setSelected(false);
        } else if (v == endButton) {
            startPicker.setVisibility(View.GONE);
            endPicker.setVisibility(View.VISIBLE);
            startButton.setSelected(false);
            endButton.setSelected(true);
        }
    }
}
