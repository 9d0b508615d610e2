// Stand-in for libpag's PAGFile (org.libpag; served, but its decoder is a native library that
// Robolectric cannot load). The app's assets under pag/ are placeholders for the real animations:
// a text line "duration_ms=N" gives the length of the animation.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PAGFile {
    private final long durationMs;

    private PAGFile(long durationMs) {
        this.durationMs = durationMs;
    }

    /** The file at that asset path, or null when it can't be read. */
    public static PAGFile Load(AssetManager assets, String path) {
        if (assets == null) return null;
        try (InputStream in = assets.open(path)) {
            Properties properties = new Properties();
            properties.load(in);
            return new PAGFile(Long.parseLong(properties.getProperty("duration_ms", "").trim()));
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    long durationMs() {
        return durationMs;
    }
}
