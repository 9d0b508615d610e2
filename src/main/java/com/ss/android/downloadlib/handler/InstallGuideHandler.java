/*
 * Holds a download back until an optional delegate screen and an optional install-guide action
 * have finished, each reporting back through a callback. The record's ad model is looked up, and a
 * valid model first launches TTDelegateActivity. continueInstall then runs AdActionHandler only
 * when guiding is both enabled and needed. The caller's callback fires at the end of whichever
 * path is taken.
 */
package com.ss.android.downloadlib.handler;

import com.ss.android.downloadad.api.entity.AdModel;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.core.AdManager;
import com.ss.android.downloadlib.guide.install.InstallGuideCallback;
import com.ss.android.downloadlib.installguide.AdActionHandler;
import com.ss.android.downloadlib.installguide.AdStateChecker;
import com.ss.android.downloadlib.installguide.AdValidator;
import com.ss.android.socialbase.appdownloader.interceptor.DownloadInfoInterceptor;
import com.ss.android.socialbase.appdownloader.interceptor.InterceptCallback;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class InstallGuideHandler implements DownloadInfoInterceptor {


    @Override
    public void handle(DownloadInfo downloadInfo, InterceptCallback callback) {
        // Adapts the interceptor callback to the install-guide callback type. The callback is
        // dereferenced without a null check, so callers must pass one.
        checkInstallGuide(downloadInfo, new InstallGuideCallback() {
            @Override
            public void proceed() {
                callback.proceed();
            }
        });
    }

    public void checkInstallGuide(DownloadInfo downloadInfo, InstallGuideCallback callback) {
        AdModel adModel = AdManager.getInstance().getAdModel(downloadInfo);
        if (adModel != null && AdValidator.isValid(adModel)) {
            // Show the delegate activity first and continue once it reports back
            TTDelegateActivity.launch(adModel, new InstallGuideCallback() {
                @Override
                public void proceed() {
                    continueInstall(downloadInfo, callback);
                }
            });
            return;
        }
        continueInstall(downloadInfo, callback);
    }

    private void continueInstall(DownloadInfo downloadInfo, InstallGuideCallback callback) {
        // The model is looked up again because this method is also reached from the delegate
        // activity's callback. A null model is handed to AdStateChecker as is.
        AdModel adModel = AdManager.getInstance().getAdModel(downloadInfo);
        boolean guideEnable = AdStateChecker.isGuideEnabled(adModel);
        boolean guideNeed = AdStateChecker.isGuideNeeded(adModel);
        if (guideEnable && guideNeed) {
            AdActionHandler.handle(adModel, new InstallGuideCallback() {
                @Override
                public void proceed() {
                    callback.proceed();
                }
            });
        } else {
            callback.proceed();
        }
    }
}
