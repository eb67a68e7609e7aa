/*
 * Lazily creates one shared fixed-size thread pool and runs tasks on it. The volatile field and
 * the second null check inside the lock make sure concurrent first callers build only one pool.
 */
package com.telroto.driverhelper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHelper {
    private static volatile ExecutorService executor;

    public static Executor getExecutor() {
        if (executor == null) {
            synchronized (ExecutorHelper.class) {
                if (executor == null) {
                    // Thread count equals the processor count, e.g. 8 threads on 8 cores, and
                    // falls back to 2 if the count is not positive.
                    executor = Executors.newFixedThreadPool(
                            Runtime.getRuntime().availableProcessors() > 0 ? Runtime.getRuntime().availableProcessors() : 2);
                }
            }
        }
        return executor;
    }

    public static void execute(Runnable r) {
        getExecutor().execute(r);
    }
}
