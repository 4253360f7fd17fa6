/*
 * Pairs the title and value strings that a chart marker shows.
 */
package com.zenvavik.apmanager.widget;

public class MarkerData {

    String title;
    String value;

    public MarkerData(String title, String value) {
        this.title = title;
        this.value = value;
    }

}
