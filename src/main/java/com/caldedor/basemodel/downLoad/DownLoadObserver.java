package com.caldedor.basemodel.downLoad;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the progress of a DownloadManager download on the main thread; subclasses override
 * what they need. dispose() cancels the download.
 */
public class DownLoadObserver implements Observer<DownloadInfo> {
    protected Disposable disposable;
    protected DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so dispose() can cancel the download later.
        disposable = d;
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        // Subclasses that override onNext must call super to keep the latest snapshot here.
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

    /**
     * Does nothing before onSubscribe has run.
     */
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
