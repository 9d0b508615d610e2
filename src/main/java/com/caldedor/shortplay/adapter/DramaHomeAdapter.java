/*
 * Adapts a list of MyDramaBean rows into a RecyclerView and picks one of three row kinds from the
 * bean id. An id of -1000 gives an empty-state view, -100 gives a bare fixed-size FrameLayout, and
 * any other id gives a drama card with cover, title, red-packet count and episode total. Tapping a
 * card opens DramaDetailActivity for that drama at episode 1. Private helpers can fill a
 * FrameLayout with either a DPSdk player card or a TTAdSdk native express ad, and loaded player
 * elements are kept in elementMap, which onBindViewHolder checks before binding a drama row.
 * changeItem records a selected position and forces a full rebind.
 */
package com.caldedor.shortplay.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDramaCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.caldedor.basemodel.bean.MyDramaBean;
import com.caldedor.basemodel.net.UrlConfig;
import com.caldedor.basemodel.util.DensityUtils;
import com.caldedor.basemodel.util.GlideUtil;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.activity.DramaDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

public class DramaHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row data. When the constructor gets a non-null list it keeps the caller's own list object
     * rather than a copy, so the caller's later edits show up here once the adapter is notified.
     */
    private List<MyDramaBean> list = new ArrayList<>();
    /**
     * Holds DPSdk player elements. createCard stores them under the adapter position, while
     * onBindViewHolder looks them up by drama id before destroying them.
     */
    private final Map<Integer, IDPElement> elementMap = new HashMap<>();
    private static String TAG = "DramaHomeAdapter";
    /**
     * Last position passed to changeItem. It starts at 0, so a first call to changeItem(0) does
     * nothing.
     */
    private int currentPosition = 0;

    /**
     * A null argument leaves the fresh empty list in place, so getItemCount returns 0 rather than
     * throwing.
     */
    public DramaHomeAdapter(List<MyDramaBean> list) {
        this.list.clear();
        if (list != null) {
            this.list = list;
        }
    }



    /**
     * The sentinel ids become their own view types. Every other row falls through to the base
     * adapter, which returns 0, the type onCreateViewHolder maps to the drama card layout.
     */
    public int getItemViewType(int position) {
        if(list.get(position).id == -1000){
            return -1000;
        }
        if(list.get(position).id == -100){
            return -100;
        }
        return super.getItemViewType(position);
    }


    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is a drama row and -1000 the empty view. Any other type, which getItemViewType
        // makes only for id -100, gets a FrameLayout 164 by 300 dp built in code with no children.
        if (viewType == 0) {
            return new QuickViewHolder(R.layout.item_drama_tab, parent);
        }  else if (viewType == -1000) {
            return new QuickViewHolder(com.caldedor.basemodel.R.layout.empty_view, parent);
        }else {
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(164), DensityUtils.dp2px(300)));
            return new QuickViewHolder(frameLayout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuickViewHolder) {
            QuickViewHolder quickViewHolder = (QuickViewHolder) holder;
            MyDramaBean dpDrama = list.get(position);
            Log.d(TAG, "onBindViewHolder: "+position+"--"+dpDrama.title);
            // The empty-view row and the bare -100 container have no drama fields to bind, so
            // they stop here before any card view lookups.
            if (dpDrama.id == -1000 || dpDrama.id == -100) {
                return;
            }
            // Destroys any player element stored under this drama id before the row is bound
            // again, so its view and playback don't outlive the rebind.
            IDPElement oldElement = elementMap.get(dpDrama.id);
            if (oldElement != null) {
                oldElement.destroy();
            }
            GlideUtil.loadRounded(holder.itemView.getContext(), dpDrama.coverImage, quickViewHolder.getView(R.id.iv_bg), 8);
            quickViewHolder.setText(R.id.tv_name, dpDrama.title);
            // The red-packet count is half the episode total cut to an int: a total of 81 gives
            // 40.5, shown as 40. The number is coloured through the HTML font tag.
            Spanned redPackText = Html.fromHtml("可领 <font color='#FF1717'>" + (int) (dpDrama.total * 0.5) + "</font> 个红包");
            quickViewHolder.setText(R.id.tv_money, redPackText);
            // Shows the episode total followed by a fixed suffix, e.g. 81 becomes "81集全".
            quickViewHolder.setText(R.id.tv_all, dpDrama.total + "集全");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the bean's episode index to 1 before leaving, matching the switch index
                    // sent in the intent.
                    dpDrama.index = 1;

                    Intent intent = new Intent(holder.itemView.getContext(), DramaDetailActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the item view's
                    // context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The drama id is sent as a String, so the receiver must read key_drama as a
                    // string extra.
                    intent.putExtra("key_drama", dpDrama.id + "");
                    intent.putExtra("key_switch_index", 1);
                    holder.itemView.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Asks DPSdk to build a drama card for the given position. On success the card view replaces
     * whatever the container held and the element is stored in elementMap under that position. On
     * error nothing happens and the container keeps its old content.
     */
    private void createCard(final DPWidgetDramaCardParams params, final int position, final FrameLayout frameLayout) {
        DPSdk.factory().loadDramaCard(params, position, new IDPWidgetFactory.Callback() {
            @Override
            public void onSuccess(IDPElement element) {
                // A null element or a null element view leaves the container untouched.
                if (element != null && element.getView() != null) {
                    frameLayout.removeAllViews();
                    frameLayout.addView(element.getView());
                    elementMap.put(position, element);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


    /**
     * Builds DPSdk card parameters for a muted, autoplaying, non-looping card with the sound
     * button hidden and replay shown. Tapping the card opens the drama detail at episode 1, just
     * as a row click does.
     */
    private DPWidgetDramaCardParams getParams(final MyDramaBean dpDrama, Context context) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int designWidthInDp = config.getDesignWidthInDp();//设计稿尺寸
        int screenWidthDp = config.getInitScreenWidthDp();
        DPWidgetDramaCardParams params = DPWidgetDramaCardParams.obtain();
        // Scales the 160-unit design width to the device. With a 375 dp design width and a 411 dp
        // screen, 160 * 411 / 375 gives 175 after integer division. Multiplying first keeps
        // precision that dividing first would lose.
        params.width(160 * screenWidthDp / designWidthInDp);
        params.hideSoundButton(true);
        params.hideReplayButton(false);
        params.muteDefault(true);
        params.looping(false);
        params.autoPlay(true);
        params.clickListener(() -> {
            Intent intent = new Intent(context, DramaDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_drama", dpDrama.id + "");
            intent.putExtra("key_switch_index", 1);
            context.startActivity(intent);
        });
        return params;
    }


    /**
     * Requests one native express ad for the home ad id at 164 by 300. The ad view reaches the
     * container only after render succeeds in the listener attached by bindAdListener.
     */
    private void loadExpressAd(@NonNull FrameLayout frameLayout, MyDramaBean dpDrama) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(frameLayout.getContext());
        String adId = UrlConfig.INSTANCE.getHomeDrawAdId();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(164, 300)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("HomeBannerAdapter", "load error : " + code + ", " + message);
                // A load error empties the container, so the slot shows nothing instead of stale
                // content.
                frameLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty ad list returns without touching the container or the bean.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                bindAdListener(mTTAd, frameLayout);
                // Stores the ad on the bean before render starts, so the row's data keeps a
                // reference to it.
                dpDrama.setExpressAd(mTTAd);
                mTTAd.render();
            }
        });
    }

    /**
     * A successful render replaces the container's content with the ad view, and a dislike choice
     * empties the container. Clicks, shows and render failures are only logged.
     */
    private void bindAdListener(TTNativeExpressAd ad, FrameLayout mExpressContainer) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("HomeBannerAdapter", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("HomeBannerAdapter", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("HomeBannerAdapter", "render fail:" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("HomeBannerAdapter", "onRenderSuccess");
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        // The dislike dialog is tied to whichever activity is on top when this runs, not to the
        // container's own context.
        ad.setDislikeCallback(ActivityUtils.getTopActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Ignores a repeat of the current position. Otherwise it stores the position and rebinds every
     * row, which runs the element cleanup in onBindViewHolder once for each drama row.
     */
    public void changeItem(int position) {
        if (position == currentPosition) return;
        currentPosition = position;
        Log.d("onScrollChange", "changeItem: " + position);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The count includes sentinel rows, so it is the drama rows plus any -1000 and -100
        // entries.
        return list.size();
    }
}
