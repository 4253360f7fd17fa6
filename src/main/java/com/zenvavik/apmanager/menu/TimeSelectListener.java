/*
 * Callback that receives a confirmed start time and end time from TimePickerMenu.
 */
package com.zenvavik.apmanager.menu;

public interface TimeSelectListener {
    /** 选中时间，注意，小时是24进制时间 */
    void onTimeSelected(TimePickerMenu menu, int startHour, int startMinute, int endHour, int endMinute);
}
