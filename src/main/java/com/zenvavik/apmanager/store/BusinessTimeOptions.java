/*
 * Builds the list of selectable half-hour times from zero minutes up to but not including 24
 * hours, 48 entries in all.
 */
package com.zenvavik.apmanager.store;

import java.util.ArrayList;
import java.util.List;

/**
 * The times the time-range pickers offer: every half hour of a day as "HH:mm", "00:00" to "23:30".
 */
public class BusinessTimeOptions {

    public static List<String> getTimes() {
        List<String> times = new ArrayList<>();
        for (int minutes = 0; minutes < 24 * 60; minutes += 30) {
            // 570 minutes gives 570 / 60 = 9 and 570 % 60 = 30, so "09:30".
            times.add(String.format("%02d:%02d", minutes / 60, minutes % 60));
        }
        return times;
    }
}
