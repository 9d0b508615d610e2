/*
 * Centred popup showing the user's nickname and an amount, then sliding two rows up into place one
 * after the other. The amount is the price text when that constructor gave a non-empty value.
 * Otherwise it is valueData passed through CalculateUtils.centToDollar and twoDigits. The first
 * row's animator starts the second row's when it ends. Dismissal cancels the first animator, and
 * the isDismiss guard keeps the second from starting afterwards.
 */
package com.caldedor.shortplay.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caldedor.basemodel.bean.Userinfo;
import com.caldedor.basemodel.util.CalculateUtils;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.R;
import com.lxj.xpopup.core.CenterPopupView;

public class WeChatCollectionPopupView extends CenterPopupView {
    private float valueData;
    private ObjectAnimator colAnimator;
    private String price;

    /**
     * With this constructor valueData stays 0f. The formatted number is still computed, but the
     * price text is shown instead.
     */
    public WeChatCollectionPopupView(@NonNull Context context, String price) {
        super(context);
        this.price = price;
    }

    public WeChatCollectionPopupView(@NonNull Context context, float valueData) {
        super(context);
        this.valueData = valueData;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_wechat_collect;
    }

    @Override
    protected void doAfterDismiss() {
        super.doAfterDismiss();
        if (colAnimator != null) {
            colAnimator.cancel();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        String centTwoStr = CalculateUtils.twoDigits(CalculateUtils.centToDollar(valueData));
        TextView tv_money = findViewById(R.id.tv_money);
        TextView tv_name = findViewById(R.id.tv_name);
        View ll_1 = findViewById(R.id.ll_1);
        View ll_2 = findViewById(R.id.ll_2);
        View ll_3 = findViewById(R.id.ll_3);

        // The nickname is set only when a user is stored; otherwise the layout's default text
        // stays.
        Userinfo userinfo = UserManage.getInstance().getUserinfo();
        if (userinfo != null) {
            tv_name.setText(userinfo.getNickname());
        }
        if (!TextUtils.isEmpty(price)) {
            tv_money.setText(price);
        } else {
            tv_money.setText(centTwoStr);
        }
        // Moves the row from 310 pixels below its laid-out position up to 0 over 1000 ms.
        colAnimator = ObjectAnimator.ofFloat(ll_2, "translationY", 310, 0);
        colAnimator.setDuration(1000);
        // 添加监听器以在动画结束后启动第二个视图的动画
        colAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // cancel() on an Android animator still calls onAnimationEnd, so this check stops
                // the second row from animating on a popup that is already dismissed.
                if (!isDismiss()) {
                    ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(ll_3, "translationY", 310, 0);
                    secondAnimator.setDuration(1000); // 设置动画持续时间
                    secondAnimator.start();
                }
            }
        });
        colAnimator.start();

    }
}
