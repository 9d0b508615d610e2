/*
 * Runs a task and reports any throwable through ExceptionReporter. It then either returns null or
 * rethrows, depending on whether a message was given.
 */
package com.ss.android.downloadlib.monitor;

import android.text.TextUtils;

public class SafeExecutor {

    public interface Task<T> {
        T call();
    }

    public static <T> T executeSafely(Task<T> task) {
        // With a null message, every failure is rethrown after it is reported.
        return executeWithLog(true, null, task);
    }

    public static <T> T executeWithLog(boolean silently, String lowPriorityMsg, Task<T> task) {
        try {
            return task.call();
        } catch (Throwable thr) {
            // A MonitorException, as thrown by ExceptionReporter in debug mode, is passed on
            // without being reported again.
            if (thr instanceof MonitorException) {
                throw thr;
            }
            ExceptionReporter.getInstance().reportException(silently, thr, lowPriorityMsg);
            // Without a message the failure is passed on to the caller
            if (!TextUtils.isEmpty(lowPriorityMsg)) {
                return null;
            }
            throw thr;
        }
    }

    public static void runSafely(final Runnable runnable) {
        executeSafely(new Task<Void>() {
            @Override
            public Void call() {
                runnable.run();
                return null;
            }
        });
    }
}
