/*
 * Runs a repeating tick on the main looper. startWithoutDelay records the start time and posts the
 * Runnable at once. Each run works out progress from the elapsed uptime, reposts itself until it
 * reaches 100 and then reports to the listener. stop and the stopped flag end the cycle, and it
 * never restarts.
 */
package com.zenvavik.apmanager.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Ticks on the main thread every interval until its total time is over, reporting how much of
 * that time has gone by; stop ends it early.
 */
public class ProgressTimer {

    private final ProgressListener listener;
    private final int interval;
    private final int total;
    /**
     * Tied to the main looper, so ticks and listener calls run on the UI thread whichever thread
     * started the timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private boolean stopped;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Catches a tick that was already running or queued when stop was called.
            if (stopped) {
                return;
            }
            // uptimeMillis does not advance during deep sleep, so time asleep does not count
            // toward progress.
            long elapsed = SystemClock.uptimeMillis() - startTime;
            // Progress comes from elapsed time, not from tick count, so late ticks still report
            // the true share. With total 3000, elapsed 1500 gives 50 and elapsed 3020 gives 100. A
            // total of 0 gives 100 on the first tick, so the division never runs.
            int progress = elapsed >= total ? 100 : (int) (elapsed * 100 / total);
            if (progress >= 100) {
                stopped = true;
            } else {
                // Reposts before the listener runs, so a stop() inside onProgress removes the tick
                // that was just queued.
                handler.postDelayed(this, interval);
            }
            listener.onProgress(ProgressTimer.this, progress);
        }
    };

    private ProgressTimer(ProgressListener listener, int interval, int total) {
        this.listener = listener;
        this.interval = interval;
        this.total = total;
    }

    /**
     * The first tick comes at once, with progress 0.
     */
    public static ProgressTimer startWithoutDelay(ProgressListener listener, int intervalMillis, int totalMillis) {
        ProgressTimer timer = new ProgressTimer(listener, intervalMillis, totalMillis);
        // The start time is set before the first post, so the first tick sees about 0 ms elapsed
        // and reports 0.
        timer.startTime = SystemClock.uptimeMillis();
        timer.handler.post(timer.tick);
        return timer;
    }

    /**
     * Calling it after the timer has finished, or calling it twice, does nothing more. A stopped
     * timer cannot be started again.
     */
    public void stop() {
        stopped = true;
        handler.removeCallbacks(tick);
    }
}
