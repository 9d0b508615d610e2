/*
 * Callback that reports whether an install attempt succeeded.
 */
package com.caldedor.basemodel.action;

public interface InstallCallback {
    void onInstall(boolean success);
}
