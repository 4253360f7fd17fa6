/*
 * Receives the start and end strings chosen in TimeRangeMenu; the end is never earlier in the list
 * than the start.
 */
package com.zenvavik.apmanager.menu;

public interface TimeRangeListener {
    void onTimeRangeSelected(TimeRangeMenu menu, String start, String end);
}
