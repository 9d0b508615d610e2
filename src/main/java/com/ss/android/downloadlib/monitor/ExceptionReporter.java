/*
 * Reports failures and messages to the monitor by building a JSON object with a message and a
 * stack trace and handing it to AdContext.flushMonitor. Each reporting method first checks the
 * enable_monitor config. When a method's silently flag is true and the app is in debug mode, it
 * throws a MonitorException instead of reporting. A holder class supplies one lazily created
 * instance.
 */
package com.ss.android.downloadlib.monitor;

import android.text.TextUtils;
import android.util.Log;

import com.ss.android.download.api.monitor.ExceptionMonitor;
import com.ss.android.downloadlib.addownload.AdContext;
import com.ss.android.downloadlib.factory.JsonUtils;
import com.ss.android.socialbase.appdownloader.util.AppDownloadUtils;

import org.json.JSONObject;

public class ExceptionReporter implements ExceptionMonitor {

    public static ExceptionReporter getInstance() {
        return ExceptionReporter.Holder.INSTANCE;
    }

    @Override
    public void report(Throwable throwable, String msg) {
        reportException(true, throwable, msg);
    }

    public void reportException(boolean silently, Throwable throwable, String msg) {
        if (isMonitorDisabled()) {
            return;
        }
        // A missing throwable is replaced by one created here, so the recorded stack is that of
        // this call.
        if (throwable == null) {
            throwable = new Throwable();
        }
        if (silently) {
            throwIfEnabled(throwable);
        }
        JSONObject monitor = new JSONObject();
        // An empty msg falls back to the throwable's own message, which may itself be null.
        JsonUtils.put(monitor, "msg", TextUtils.isEmpty(msg) ? throwable.getMessage() : msg);
        JsonUtils.put(monitor, "stack", Log.getStackTraceString(throwable));
        AdContext.flushMonitor(monitor);
    }

    public void reportMessage(String message) {
        reportMessageWithFlag(true, message);
    }

    public void reportMessageWithFlag(boolean silently, String message) {
        if (isMonitorDisabled()) {
            return;
        }
        if (silently) {
            throwIfEnabled(new RuntimeException(message));
        }
        JSONObject monitor = new JSONObject();
        JsonUtils.put(monitor, "msg", message);
        // No exception is given, so a new Throwable is created to capture the reporting call site.
        JsonUtils.put(monitor, "stack", stackTraceOf(new Throwable()));
        AdContext.flushMonitor(monitor);
    }

    public void reportError(String message) {
        reportErrorMaybeThrow(true, message);
    }

    public void reportErrorMaybeThrow(boolean silently, String message) {
        if (isMonitorDisabled()) {
            return;
        }
        if (silently) {
            throwIfEnabled(new RuntimeException(message));
        }
        JSONObject monitor = new JSONObject();
        JsonUtils.put(monitor, "msg", message);
        JsonUtils.put(monitor, "stack", stackTraceOf(new Throwable()));
        AdContext.flushMonitor(monitor);
    }

    private void throwIfEnabled(Throwable throwable) {
        if (AppDownloadUtils.isDebug(AdContext.getContext())) {
            // This is thrown before any JSON is built, so in debug mode nothing reaches
            // flushMonitor for this report.
            throw new MonitorException(throwable);
        }
    }


    public static String stackTraceOf(final Throwable throwable) {
        try {
            return Log.getStackTraceString(throwable);
        } catch (final Exception ignore) {
            return null;
        }
    }

    private boolean isMonitorDisabled() {
        // Monitoring stays on when the key is absent (the default is 1). Any other value, such as
        // 0, disables every report.
        return AdContext.getConfig().optInt("enable_monitor", 1) != 1;
    }

    private static class Holder {
        private static ExceptionReporter INSTANCE = new ExceptionReporter();
    }
}
