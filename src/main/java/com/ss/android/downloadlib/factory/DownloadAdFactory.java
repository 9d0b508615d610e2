/*
 * Static entry points that create a DownloadAdTask from a URI, a URL string, a request, a name, a
 * model or a callback, plus a check of whether a URL can be handled. Every method passes its
 * arguments unchanged to the matching static method of AdBuilder and returns that result as is.
 * All creation logic and null handling therefore live in AdBuilder.
 */
package com.ss.android.downloadlib.factory;

import android.content.Context;
import android.net.Uri;

import com.ss.android.downloadad.api.entity.AdCallback;
import com.ss.android.downloadad.api.entity.AdModel;
import com.ss.android.downloadlib.addownload.core.AdRequest;
import com.ss.android.downloadlib.addownload.core.DownloadAdTask;

public class DownloadAdFactory {
    public static DownloadAdTask createFromUri(Context context, Uri uri) {
        return AdBuilder.createFromUri(context, uri);
    }


    public static DownloadAdTask createFromUrl(Context context, String model) {
        return AdBuilder.createFromUrl(context, model);
    }

    public static DownloadAdTask createWithRequest(Context context, AdRequest request, String logExtra) {
        return AdBuilder.createWithRequest(context, request, logExtra);
    }

    public static DownloadAdTask createFromName(Context context, String model) {
        return AdBuilder.createFromName(context, model);
    }

    public static DownloadAdTask createWithListener(Context context, String model, AdCallback adCallback) {
        return AdBuilder.createWithListener(context, model, adCallback);
    }

    public static DownloadAdTask createFromListener(String context, AdCallback adCallback) {
        return AdBuilder.createFromListener(context, adCallback);
    }

    public static DownloadAdTask createFromModel(AdModel model, String logExtra, String linkMode) {
        return AdBuilder.createFromModel(model, logExtra, linkMode);
    }

    /**
     * This only delegates to AdBuilder. No lookup or caching is done in this class.
     */
    public static boolean canHandle(final Context context, final String url) {
        return AdBuilder.canHandle(context, url);
    }
}
