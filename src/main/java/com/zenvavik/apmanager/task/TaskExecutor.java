/*
 * Runs any submitted task on one cached thread pool shared by the whole app, reusing idle threads
 * and creating new ones when all are busy; nothing here shuts it down.
 */
package com.zenvavik.apmanager.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work (API calls, camera, caches) on a shared pool.
 */
public class TaskExecutor {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
