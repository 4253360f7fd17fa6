/*
 * Closes a scan screen after five idle minutes by scheduling finish on a daemon thread; onActivity
 * pushes the deadline back, cancel pauses it, and shutdown ends it for good.
 */
package com.zenvavik.qrcode.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Closes a scan screen that has decoded nothing for five minutes, so the camera is not left on.
 * The time runs from creation and restarts with each onActivity.
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final Activity activity;
    /**
     * Daemon, so a pending timer never keeps the process alive.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "InactivityTimer");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Built once and reused for each deadline; it runs on the main thread through runOnUiThread.
     */
    private final Runnable finishActivity = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };
    /**
     * The pending deadline, or null when none is scheduled; access goes through the synchronized
     * methods.
     */
    private ScheduledFuture<?> inactivityFuture;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        // Starts counting from construction, so a screen left idle from the start still closes.
        onActivity();
    }

    public synchronized void onActivity() {
        // Drops the old deadline first, so only one is ever pending.
        cancel();
        // After shutdown, scheduling would throw RejectedExecutionException, so onActivity then
        // only cancels.
        if (!executor.isShutdown()) {
            inactivityFuture = executor.schedule(new Runnable() {
                @Override
                public void run() {
                    // The timer thread cannot touch the activity, so finish is posted to the main
                    // thread.
                    activity.runOnUiThread(finishActivity);
                }
            }, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    public synchronized void cancel() {
        if (inactivityFuture != null) {
            // true interrupts the task if it has already started.
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }

    public void shutdown() {
        // Cancels first so no pending finish remains once the executor stops.
        cancel();
        executor.shutdown();
    }
}
