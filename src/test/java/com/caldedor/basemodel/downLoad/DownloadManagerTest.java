/*
 * Downloads a generated apk from a JDK HttpServer through DownloadManager and checks what a
 * DownLoadObserver sees. Recorder keeps every progress/total pair and sets done on either onError
 * or onComplete, which lets LocalApi.waitFor stop. A second download from a path the server does
 * not serve checks the failure route.
 */
package com.caldedor.basemodel.downLoad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.caldedor.basemodel.constant.AppConstant;
import com.caldedor.shortplay.LocalApi;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

/**
 * The update download: the apk lands in AppConstant.apkPath under the url's file name, progress
 * only grows and ends at progress == total (what the upgrade and ad screens wait for); a failed
 * reply ends in onError.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerTest {

    private static class Recorder extends DownLoadObserver {
        final List<long[]> steps = new ArrayList<>();
        Throwable error;
        boolean done;

        @Override
        public void onNext(DownloadInfo info) {
            // Keeps the base observer's handling before recording the step.
            super.onNext(info);
            steps.add(new long[]{info.getProgress(), info.getTotal()});
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }

        @Override
        public void onComplete() {
            done = true;
        }
    }

    @Test
    public void apkIsSavedWithGrowingProgressAndFailuresReachOnError() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // 300 KiB whose bytes follow i mod 256, so a misplaced or dropped chunk makes the file
        // comparison fail.
        byte[] apk = new byte[300 * 1024];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/app-v2.apk", exchange -> {
            // Declaring the length gives the download a known total.
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            Recorder ok = new Recorder();
            DownloadManager.getInstance().download(base + "/files/app-v2.apk", ok);
            // The download runs asynchronously; this waits until a terminal callback sets done.
            LocalApi.waitFor(() -> ok.done);
            assertEquals(null, ok.error);
            // More than one step shows that progress is reported along the way, not only at the
            // end.
            assertTrue(ok.steps.size() > 1);
            for (int i = 1; i < ok.steps.size(); i++) {
                // Progress must strictly increase from step to step.
                assertTrue(ok.steps.get(i)[0] > ok.steps.get(i - 1)[0]);
            }
            long[] last = ok.steps.get(ok.steps.size() - 1);
            assertEquals(apk.length, last[0]);
            assertEquals(apk.length, last[1]);
            // The file is stored under the last segment of the URL.
            assertArrayEquals(apk, Files.readAllBytes(new File(AppConstant.apkPath, "app-v2.apk").toPath()));

            Recorder missing = new Recorder();
            // No context covers this path, so the JDK server answers 404 and the download must end
            // in onError.
            DownloadManager.getInstance().download(base + "/files/none.apk", missing);
            LocalApi.waitFor(() -> missing.done);
            assertNotNull(missing.error);
        } finally {
            // Stops the server even when an assertion fails, so the port is released.
            server.stop(0);
        }
    }
}
