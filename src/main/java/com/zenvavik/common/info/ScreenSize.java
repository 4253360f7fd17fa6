/*
 * Holds the display width and height in pixels, filled by AppInfo.getScreenSize.
 */
package com.zenvavik.common.info;

public class ScreenSize {
    public int width;
    public int height;
}
