package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/** Stand-in for the short-drama SDK's factory: catalog requests, widgets and drama cards. */
public interface IDPWidgetFactory {
    interface DramaCallback {
        void onSuccess(List<DPDrama> dramas, Map<String, Object> extra);

        void onError(int code, String msg);
    }

    interface Callback {
        void onSuccess(IDPElement element);

        void onError(int code, String msg);
    }

    /** The dramas with these ids, in the order asked; unknown ids are left out. */
    void requestDrama(List<Long> ids, DramaCallback callback);

    /** One page of the whole catalog, newest first when asked, else in catalog order. */
    void requestAllDrama(int page, int count, boolean newestFirst, DramaCallback callback);

    void requestDramaByCategory(String category, int page, int count, DramaCallback callback);

    /** One page of the catalog in its recommended order (the order of the file). */
    void requestAllDramaByRecommend(int page, int count, DramaCallback callback);

    /** The card of the catalog's drama at this position (wrapping round). */
    void loadDramaCard(DPWidgetDramaCardParams params, int position, Callback callback);

    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    IDPWidget createDraw(DPWidgetDrawParams params);
}
