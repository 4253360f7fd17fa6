/*
 * Bottom-sheet date range picker with two DatePickers sharing one area. Two tab buttons switch
 * which picker is visible, and each picker's changes update startDate or endDate through
 * onDateChanged. The defaults are today and one month later. Finish closes and reports only when
 * the end day is not before the start day; otherwise a toast is shown and the sheet stays open.
 */
package com.zenvavik.apmanager.menu;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateRangeMenu extends PopupMenu2 implements View.OnClickListener, DatePicker.OnDateChangedListener {

    private DatePicker startPicker, endPicker;
    private Date startDate, endDate;    //起止日期
    /**
     * One Calendar is reused as scratch space for every conversion, so its state only reflects the
     * last date written to it.
     */
    private Calendar calendar;

    private TextView finishButton, cancelButton;
    private TextView startTimeButton, endTimeButton;
    private DateRangeListener listener;

    public DateRangeMenu(Context context) {
        super(context, R.layout.popup_menu_rangedate);
        startPicker = (DatePicker) findView(R.id.dp_start);
        endPicker = (DatePicker) findView(R.id.dp_end);

        calendar = Calendar.getInstance(Locale.CHINA);
        startPicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
        // Captured before add so startDate keeps today. Calendar month addition clamps the day, so
        // Jan 31 plus one month gives the last day of February.
        startDate = calendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        endPicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
        // Default dates keep the current clock time, while dates picked later are set to midnight
        // in onDateChanged.
        endDate = calendar.getTime();

        finishButton = (TextView) findView(R.id.tv_finish);
        cancelButton = (TextView) findView(R.id.tv_cancel);
        startTimeButton = (TextView) findView(R.id.btn_startTime);
        endTimeButton = (TextView) findView(R.id.btn_endTime);

        finishButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        startTimeButton.setOnClickListener(this);
        endTimeButton.setOnClickListener(this);

        //默认选中起始日期
        startPicker.setVisibility(View.VISIBLE);
        endPicker.setVisibility(View.GONE);
        startTimeButton.setSelected(true);
        endTimeButton.setSelected(false);
    }

    public void setOnDateRangeListener(DateRangeListener listener) {
        this.listener = listener;
    }

    /**
     * Also moves the end picker and endDate to one month after date.
     */
    public void setStartDate(Date date) {
        // The caller's Date object is stored directly as startDate. The end date is then reset to
        // one month later, overriding any earlier setEndDate.
        startDate = date;
        calendar.setTime(date);
        startPicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
        calendar.add(Calendar.MONTH, 1);
        endPicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
        endDate = calendar.getTime();
    }

    public void setEndDate(Date date) {
        endDate = date;
        calendar.setTime(date);
        // Unlike setStartDate, this leaves startDate and the start picker untouched, so call it
        // after setStartDate.
        endPicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
    }

    public DatePicker getStartPicker() {
        return startPicker;
    }

    public DatePicker getEndPicker() {
        return endPicker;
    }

    @Override
    public void onClick(View v) {
        // A negative compareDay result rejects the range; zero or positive closes the sheet and
        // then notifies the listener.
        if (v == finishButton) {
            //检查起止日期
            if (DateUtil.compareDay(endDate, startDate) < 0 ) {
                ToastUtil.showToast(getContext(), "截止日期必须晚于开始日期");
            } else {
                dismiss();
                if (listener != null) {
                    listener.onDateRangeSelected(this, startDate, endDate);
                }
            }
        } else if (v == cancelButton) {
            dismiss();
        } else if (v == startTimeButton) {
            startPicker.setVisibility(View.VISIBLE);
            endPicker.setVisibility(View.GONE);
            startTimeButton.setSelected(true);
            endTimeButton.setSelected(false);
        } else if (v == endTimeButton) {
            startPicker.setVisibility(View.GONE);
            endPicker.setVisibility(View.VISIBLE);
            startTimeButton.setSelected(false);
            endTimeButton.setSelected(true);
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        // Hour, minute and second are zeroed, so a picked date means midnight; milliseconds keep
        // whatever the calendar last held.
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        // Both pickers share this listener, so the picker identity decides which date is updated.
        if (view == startPicker) {
            startDate = calendar.getTime();
        } else if (view == endPicker) {
            endDate = calendar.getTime();
        }
    }
}
