/*
 * Keeps a process-wide cache of up to eight decoded icon bitmaps keyed by an integer id. Callers
 * ask getBitmap for a cached icon and call loadBitmap to fill a miss. loadBitmap fetches the URL
 * on the IO executor, buffers the whole response and reads the image's dimensions. It then picks a
 * sample size from calculateInSampleSize against a 44dp square and decodes the scaled bitmap into
 * the shared LRU map, which both reads and writes lock on.
 */
package com.ss.android.socialbase.appdownloader.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.DensityUtils2;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapCache {
    /**
     * Read once in the constructor, so it sets the capacity of the singleton's map: 8 entries with
     * an initial table capacity of 4.
     */
    private static int cacheSize = 8;

    /**
     * With access ordering, each get or put moves its entry to the end, and removeEldestEntry
     * drops the head once an insert pushes size past maxSize; with maxSize 8, the ninth distinct
     * id evicts the least recently touched one.
     */
    private static class LruBitmapMap<K, T> extends LinkedHashMap<K, T> {

        final int maxSize;

        public LruBitmapMap(int maxSize, int initialCapacity) {
            super(initialCapacity, 0.75f, true);
            this.maxSize = maxSize;
        }
        @Override
        protected boolean removeEldestEntry(Map.Entry<K, T> eldest) {
            return size() > maxSize;
        }
    }

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to
     * threads that skip the synchronized block.
     */
    private volatile static BitmapCache instance = null;
    private LruBitmapMap<Integer, Bitmap> bitmaps = null;

    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }

        return instance;
    }

    private BitmapCache() {
        bitmaps = new LruBitmapMap<>(cacheSize, cacheSize / 2);
    }

    public Bitmap getBitmap(int iconId) {
        // An access-ordered get relinks the map, so reads lock it as the IO executor's writes do.
        synchronized (bitmaps) {
            return bitmaps.get(iconId);
        }
    }

    public void loadBitmap(final int iconId, final String iconUrl) {
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }

        // A cached non-null bitmap ends the call here; otherwise the fetch runs asynchronously, so
        // this method returns before any bitmap is stored.
        if (getBitmap(iconId) != null) {
            return;
        }

        DownloadComponentManager.getIOThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                ByteArrayOutputStream bos = null;
                ByteArrayInputStream bis = null;
                ByteArrayInputStream bis2 = null;
                try {
                    // A null connection ends the task without storing anything, so a later
                    // loadBitmap for this id tries again.
                    IDownloadHttpConnection connection = DownloadComponentManager.downloadWithConnection(true, 0, iconUrl, null);
                    if (connection == null) {
                        return;
                    }

                    is = connection.getInputStream();
                    // The body is read fully into memory so it can be decoded twice: the bounds
                    // pass uses up bis, and bis2 gives the real decode a fresh stream from the
                    // start.
                    bos = readToBuffer(is);
                    bis = new ByteArrayInputStream(bos.toByteArray());
                    bis2 = new ByteArrayInputStream(bos.toByteArray());

                    // First decode with inJustDecodeBounds=true to check dimensions
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, this only fills outWidth and outHeight and
                    // returns no bitmap.
                    BitmapFactory.decodeStream(bis, null, options);
                    // Calculate new size
                    int reqWidth = DensityUtils2.dp2px(DownloadComponentManager.getAppContext(), 44f);
                    int reqHeight = reqWidth;
                    // Calculate inSampleSize
                    options.inSampleSize = calculateInSampleSize(reqWidth, reqHeight, options);
                    // Decode bitmap with inSampleSize set
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeStream(bis2, null, options);
                    // Written from the IO executor under the map's lock; a failed decode can put
                    // null here.
                    synchronized (bitmaps) {
                        bitmaps.put(iconId, bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closes all four streams whether the task finished, returned early or threw.
                    DownloadUtils.safeClose(is, bos, bis, bis2);
                }
            }
        });
    }

    /**
     * Returns 1 unless the image exceeds the request in some dimension; otherwise it rounds each
     * ratio and takes the smaller. Example: 200x100 against 44x44 gives round(4.55)=5 and
     * round(2.27)=2, so the result is 2.
     */
    public static int calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
            int widthSampleSize = Math.round((float) options.outWidth / reqWidth);
            int heightSampleSize = Math.round((float) options.outHeight / reqHeight);
            return Math.min(widthSampleSize, heightSampleSize);
        } else {
            return  1;
        }
    }

    private static ByteArrayOutputStream readToBuffer(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] temp = new byte[1024];
        int n;
        // read returns -1 only at end of stream, so the loop stops there, and each pass copies
        // exactly the n bytes just read.
        while ((n = is.read(temp)) >= 0) {
            bos.write(temp, 0, n);
        }
        bos.flush();
        return bos;
    }

}
