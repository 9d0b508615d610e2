/*
 * Watches for package-added broadcasts between registerInstallReceiver and
 * unregisterInstallReceiver and passes each added package name to the callback. The receiver field
 * is the only state. It is non-null exactly while a receiver is registered, so a repeated register
 * adds nothing and an unregister without a register does nothing.
 */
package com.caldedor.basemodel.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its callback the package name of every app installed while it is registered (so an ad's
 * download can be reported as installed).
 */
public class InstallReceiverManager {

    public interface InstallCallback {
        void installSuccessCallback(String packageName);
    }

    private final Context context;
    private final InstallCallback callback;
    private BroadcastReceiver receiver;

    public InstallReceiverManager(Context context, InstallCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void registerInstallReceiver() {
        // Without this check a second register would replace the field, and the first receiver
        // could no longer be unregistered.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getData() != null) {
                    // The data URI has the form package:<name>, so its scheme-specific part is the
                    // bare name: package:com.example.app gives com.example.app.
                    callback.installSuccessCallback(intent.getData().getSchemeSpecificPart());
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // The package-added intents carry a package: URI, and a filter with no data scheme would
        // not match them.
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }

    public void unregisterInstallReceiver() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
