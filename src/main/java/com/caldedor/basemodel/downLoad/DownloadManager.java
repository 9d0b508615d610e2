/*
 * Makes one shared DownloadManager, reached through getInstance. A download claims its url in
 * running, then builds an Observable that does the request and file writing on an io thread. The
 * observer gets its callbacks on the main thread. doFinally frees the url after completion, error
 * or dispose, and it runs before the hop to the main thread. A url can be downloaded again only
 * once its earlier run has ended this way.
 */
package com.caldedor.basemodel.downLoad;

import android.net.Uri;

import com.caldedor.basemodel.constant.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (an apk) into AppConstant.apkPath, named after the url's last path segment,
 * reporting progress to a DownLoadObserver on the main thread: about every percent, and once more
 * with progress == total at the end. A url already downloading is not started again.
 */
public class DownloadManager {
    private static volatile DownloadManager instance;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Uses a concurrent set because add runs on the caller's thread while remove runs on the io or
     * disposing thread.
     */
    private final Set<String> running = ConcurrentHashMap.newKeySet();

    /**
     * Uses double-checked locking, which is correct here only because instance is volatile.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public void download(String url, DownLoadObserver observer) {
        // A null url or a url already in flight returns silently, and that observer never gets
        // onSubscribe or any other callback.
        if (url == null || !running.add(url)) {
            return;
        }
        Observable.<DownloadInfo>create(emitter -> {
            String name = Uri.parse(url).getLastPathSegment();
            DownloadInfo info = new DownloadInfo(url, name == null ? "download.apk" : name);
            Call call = client.newCall(new Request.Builder().url(url).build());
            // DownLoadObserver.dispose cancels the call, which makes execute or read throw, and
            // doFinally then frees the url.
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed: HTTP " + response.code());
                }
                File dir = new File(AppConstant.apkPath);
                // The result is ignored. If the directory can't be made, FileOutputStream throws
                // and the observer gets onError.
                dir.mkdirs();
                info.setTotal(body.contentLength());
                // For 10,485,760 bytes, step is 104,857, or 1%. For 1 MB, 1% is 10,485, so the
                // 65,536 floor applies. For an unknown length, -1/100 is 0, so step is also
                // 65,536.
                long step = Math.max(info.getTotal() / 100, 64 * 1024);
                long lastSent = 0;
                try (InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(new File(dir, info.getFileName()))) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        info.setProgress(info.getProgress() + read);
                        // Holds back the event where progress reaches total, so that 100% is sent
                        // only once, by the final emit.
                        if (info.getProgress() - lastSent >= step && info.getProgress() != info.getTotal()) {
                            lastSent = info.getProgress();
                            // Sends a copy because info keeps changing on the io thread while the
                            // main thread reads what was sent.
                            emitter.onNext(copy(info));
                        }
                    }
                }
                // Unknown length: the total is what arrived.
                info.setTotal(info.getProgress());
                emitter.onNext(copy(info));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .doFinally(() -> running.remove(url))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static DownloadInfo copy(DownloadInfo info) {
        DownloadInfo c = new DownloadInfo(info.getUrl(), info.getFileName());
        c.setTotal(info.getTotal());
        c.setProgress(info.getProgress());
        return c;
    }
}
