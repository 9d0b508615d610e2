/*
 * Passes a download record through an ordered list of interceptors, each of which continues the
 * chain by calling its callback, possibly later. A lazily created singleton fills the list once,
 * with LinkModeHandler placed before InstallGuideHandler. The caller's callback fires after the
 * last interceptor proceeds. An interceptor that never proceeds stops the chain.
 */
package com.ss.android.downloadlib.handler;

import com.ss.android.socialbase.appdownloader.interceptor.DownloadInfoInterceptor;
import com.ss.android.socialbase.appdownloader.interceptor.InterceptCallback;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class HandlerChain implements DownloadInfoInterceptor {

    /**
     * Volatile so that the double-checked locking in getInstance never hands a partly built chain
     * to another thread.
     */
    private static volatile HandlerChain instance;
    private List<DownloadInfoInterceptor> handlers = new ArrayList<>();

    private HandlerChain() {
        handlers.add(new LinkModeHandler());
        handlers.add(new InstallGuideHandler());
    }

    public static HandlerChain getInstance() {
        if (instance == null) {
            synchronized (HandlerChain.class) {
                if (instance == null) {
                    instance = new HandlerChain();
                }
            }
        }
        return instance;
    }

    @Override
    public void handle(DownloadInfo downloadInfo, InterceptCallback callback) {
        if (downloadInfo == null || handlers.size() == 0) {
            if (callback != null) {
                callback.proceed();
            }
            return;
        }
        dispatchAt(downloadInfo, 0, callback);
    }

    // Runs the handlers one after another; each handler moves on to the next through its callback
    private void dispatchAt(DownloadInfo downloadInfo, final int index, final InterceptCallback callback) {
        // With two handlers the index goes 0, then 1, then 2, which equals the size, so the
        // caller's callback fires.
        if (index == handlers.size() || index < 0) {
            if (callback != null) {
                callback.proceed();
            }
            return;
        }
        handlers.get(index).handle(downloadInfo, new InterceptCallback() {
            @Override
            public void proceed() {
                dispatchAt(downloadInfo, index + 1, callback);
            }
        });
    }
}
