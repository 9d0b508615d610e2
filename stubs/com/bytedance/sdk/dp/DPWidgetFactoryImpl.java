package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

/**
 * Part of the short-drama SDK stand-in: answers the factory's requests from the catalog on the
 * main looper; before DPSdk started they fail.
 */
final class DPWidgetFactoryImpl implements IDPWidgetFactory {
    static final int ERROR_NOT_STARTED = -1;

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static void answer(DramaCallback callback, Supplier<List<DPDrama>> query) {
        main().post(() -> {
            if (!DPSdk.isStartSuccess()) callback.onError(ERROR_NOT_STARTED, "DPSdk not started");
            else callback.onSuccess(query.get(), new HashMap<>());
        });
    }

    /** Page 1 is the first; a page past the end is empty. */
    static List<DPDrama> page(List<DPDrama> list, int page, int count) {
        long from = (long) (Math.max(page, 1) - 1) * count;
        if (count <= 0 || from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + count)));
    }

    @Override
    public void requestDrama(List<Long> ids, DramaCallback callback) {
        answer(callback, () -> {
            List<DPDrama> list = new ArrayList<>();
            for (Long id : ids) {
                DPDrama d = id == null ? null : DPCatalog.byId(id);
                if (d != null) list.add(d);
            }
            return list;
        });
    }

    @Override
    public void requestAllDrama(int page, int count, boolean newestFirst, DramaCallback callback) {
        answer(callback, () -> {
            List<DPDrama> all = DPCatalog.all();
            if (newestFirst) Collections.sort(all, (a, b) -> Long.compare(b.createTime, a.createTime));
            return page(all, page, count);
        });
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, DramaCallback callback) {
        answer(callback, () -> {
            List<DPDrama> list = new ArrayList<>();
            for (DPDrama d : DPCatalog.all()) if (d.type.equals(category)) list.add(d);
            return page(list, page, count);
        });
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, DramaCallback callback) {
        answer(callback, () -> page(DPCatalog.all(), page, count));
    }

    @Override
    public void loadDramaCard(DPWidgetDramaCardParams params, int position, Callback callback) {
        main().post(() -> {
            List<DPDrama> all = DPCatalog.all();
            if (!DPSdk.isStartSuccess() || all.isEmpty()) {
                callback.onError(ERROR_NOT_STARTED, "DPSdk not started");
                return;
            }
            DPDrama d = all.get(Math.floorMod(position, all.size()));
            TextView card = DPPlayer.placeholder(DPSdk.context(), "《" + d.title + "》\n共" + d.total + "集");
            int width = Math.round(params.widthDp * card.getResources().getDisplayMetrics().density);
            card.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : -1, width > 0 ? width * 4 / 3 : -2));
            card.setOnClickListener(v -> {
                if (params.clickListener != null) params.clickListener.onClick();
            });
            callback.onSuccess(new IDPElement() {
                @Override
                public View getView() {
                    return card;
                }

                @Override
                public void destroy() {
                    if (card.getParent() != null) ((ViewGroup) card.getParent()).removeView(card);
                }
            });
        });
    }

    @Override
    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        if (!DPSdk.isStartSuccess()) return null;
        return new DPPlayer(DPCatalog.byId(params.id), params.index, params.config.listener);
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        if (!DPSdk.isStartSuccess()) return null;
        return new DPPlayer(DPCatalog.all(), params.listener);
    }
}
