/*
 * Vertical ticker built on ViewFlipper that cycles through one row per carousel entry, using the
 * in/out animations and a flip interval that defaults to 3000 ms. setViews inflates a row for each
 * bean, fills in the avatar, a shortened nickname and the formatted price, then replaces the
 * current children and starts flipping. A click reports the row's index and view to the optional
 * listener, which is looked up at click time.
 */
package com.caldedor.basemodel.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.caldedor.basemodel.R;
import com.caldedor.basemodel.bean.CarouselBean;
import com.caldedor.basemodel.util.CalculateUtils;
import com.caldedor.basemodel.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class UpRollView extends ViewFlipper {
    private int interval = 3000;
    private OnItemClickListener onItemClickListener;
    private Context context;

    /**
     * Stores the value and also applies it to the flipper, so it takes effect even after init has
     * run.
     */
    public void setInterval(int interval) {
        this.interval = interval;
        setFlipInterval(interval);
    }

    public UpRollView(Context context) {
        super(context);
        init(context);
    }

    public UpRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        // Kept for inflating rows and loading avatars in setViews.
        this.context = context;
        setFlipInterval(interval);
        setInAnimation(context, R.anim.in);
        setOutAnimation(context, R.anim.out);
    }

    public void setViews(List<CarouselBean> beans) {
        List<View> views = new ArrayList<>();
        for (CarouselBean bean : beans) {
            // attachToRoot is false because rows are added only after the whole list is built, and
            // only if it is non-empty.
            View view = LayoutInflater.from(context).inflate(R.layout.view_roll, this, false);
            ImageView headImg = view.findViewById(R.id.iv_head);
            TextView name = view.findViewById(R.id.tv_name);
            TextView tv_money = view.findViewById(R.id.tv_money);


            GlideUtil.loadCircular(context, bean.getAvatar(), headImg);
            if (!TextUtils.isEmpty(bean.getNickname())) {
                // Names longer than 4 characters keep their first 5 plus "...". "Alexander"
                // becomes "Alexa...", and a 5-character name such as "Alice" becomes "Alice...".
                // An empty nickname leaves the row's layout text in place.
                if (bean.getNickname().length() > 4) {
                    name.setText(bean.getNickname().substring(0, 5) + "...");
                } else {
                    name.setText(bean.getNickname());
                }
            }
            tv_money.setText(CalculateUtils.getTwoBalance(bean.getPrice()));
            views.add(view);
        }

        // An empty list returns before removeAllViews, so the rows already showing and the
        // flipping stay as they were.
        if (views.size() == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // Each row's listener captures its own index. The check on the next lines reads
            // onItemClickListener when clicked, so a listener set after setViews still works.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, views.get(position));
                    }
                }
            });
            addView(views.get(i));
        }
        // Restarts cycling on each call with the newly added rows.
        startFlipping();
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
