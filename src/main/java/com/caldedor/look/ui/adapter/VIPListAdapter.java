/*
 * Binds price entries to item_vip_list rows and highlights one row. The adapter stores the
 * selected index and compares it with each row's position while binding, so setCurrentPosition
 * only takes effect when rows are bound again.
 */
package com.caldedor.look.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.caldedor.look.R;
import com.caldedor.look.beanc.PriceTxtBean;
import com.caldedor.look.databinding.ItemVipListBinding;

public class VIPListAdapter extends BaseQuickAdapter<PriceTxtBean, DataBindingHolder<ItemVipListBinding>> {

    /**
     * Index of the selected row; it starts at 0, so the first entry shows as selected.
     */
    private int mCurrentPosition = 0;

    @Override
    protected DataBindingHolder<ItemVipListBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.item_vip_list, parent);
    }

    /**
     * Only stores the index, so rows already drawn keep their old highlight until the list is
     * refreshed.
     */
    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }


    @Override
    protected void onBindViewHolder(DataBindingHolder<ItemVipListBinding> holder, int position, PriceTxtBean data) {

        // An is_withhold of 1 shows the new-user label without the WeChat icon.
        if (data.getIs_withhold() == 1) {
            holder.getBinding().idTvNew.setText("新人专享");
            holder.getBinding().idIvWxIc.setVisibility(View.GONE);
        } else {
            holder.getBinding().idTvNew.setText("可微信支付");
            holder.getBinding().idIvWxIc.setVisibility(View.VISIBLE);
        }
        holder.getBinding().idTvPriceTop.setText(data.getName());
        holder.getBinding().idTvPriceCen.setText(data.getPrice());
        holder.getBinding().idTvPriceBtn.setText("原价" + data.getOriginal_price());
        holder.getBinding().idLlF.setSelected(mCurrentPosition == position);

    }
}
