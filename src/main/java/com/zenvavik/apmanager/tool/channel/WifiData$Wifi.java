/*
 * Holds one network's SSID, channel and signal level and animates the level toward new readings.
 * An ObjectAnimator targets the object itself, driving the level property through setLevel over
 * 2500 ms, and animToLevel stops any running animation before starting the next.
 */
package com.zenvavik.apmanager.tool.channel;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class WifiData$Wifi {
    /**
     * Level used for new entries and as the target when a network vanishes from a scan.
     */
    public static final int DEFAULT_LEVEL = -100;
    private static final int DEFAULT_DURATION = 2500;
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    private String ssid;
    private int channel;
    private int level;
    private ObjectAnimator objectAnimator;


    public WifiData$Wifi(String ssid, int channel) {
        this(ssid, channel, DEFAULT_LEVEL);
    }

    public WifiData$Wifi(String ssid, int channel, int level) {
        super();
        this.ssid = ssid;
        this.channel = channel;
        this.level = level;
        this.objectAnimator = new ObjectAnimator();
        this.objectAnimator.setTarget(this);
        this.objectAnimator.setPropertyName("level");
        this.objectAnimator.setDuration(DEFAULT_DURATION);
    }

    public void animToLevel(int level) {
        // Ending rather than cancelling jumps the level to the old target first, so the new
        // animation starts from that value.
        this.stopAnim();
        this.objectAnimator.setIntValues(this.level, level);
        // Rising levels ease out and falling ones ease in; for -100 to -60 the decelerate curve is
        // chosen.
        if (level > this.level) {
            this.objectAnimator.setInterpolator(decelerateInterpolator);
        } else {
            this.objectAnimator.setInterpolator(accelerateInterpolator);
        }
        this.objectAnimator.start();
    }

    public int getChannel() {
        return channel;
    }

    public int getLevel() {
        return level;
    }

    public String getSsid() {
        return ssid;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void stopAnim() {
        if (objectAnimator.isRunning()) {
            this.objectAnimator.end();
        }
    }
}
