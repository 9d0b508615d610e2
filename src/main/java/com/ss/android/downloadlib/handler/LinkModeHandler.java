/*
 * Copies the link mode from a download record's ad model onto the record itself, then lets the
 * chain continue.
 */
package com.ss.android.downloadlib.handler;

import com.ss.android.downloadad.api.entity.AdModel;
import com.ss.android.downloadlib.addownload.core.AdManager;
import com.ss.android.socialbase.appdownloader.interceptor.DownloadInfoInterceptor;
import com.ss.android.socialbase.appdownloader.interceptor.InterceptCallback;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class LinkModeHandler implements DownloadInfoInterceptor {

    @Override
    public void handle(DownloadInfo downloadInfo, InterceptCallback callback) {
        // A null record, or a record without an ad model, is left unchanged but still proceeds.
        if (downloadInfo != null) {
            AdModel adModel = AdManager.getInstance().getAdModel(downloadInfo);
            if (adModel != null) {
                downloadInfo.setLinkMode(adModel.getLinkMode());
            }
        }
        if (callback != null) {
            callback.proceed();
        }
    }
}
