/*
 * Builds a custom-layout Toast whose title announces a reward in minutes and whose body text
 * animates in through ScaleTextView; callers chain setText and then show.
 */
package com.caldedor.basemodel.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caldedor.basemodel.R;
import com.hanks.htextview.scale.ScaleTextView;

/**
 * A Toast with a custom layout whose views are inflated once in the constructor; every setter
 * assumes initToast has run.
 */
public class ToastExperienceV2 {
    private final Context context;
    private Toast toast = null;
    private ScaleTextView tipsText;
    private TextView tv_title;

    public ToastExperienceV2(Context context) {
        this.context = context;
        initToast();
    }

    /*自定义布局的Toast*/
    private void initToast() {
        // The guard keeps the layout inflated only once per instance; the constructor is the only
        // caller.
        if (toast == null) {
            toast = new Toast(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.toast_experience_v2, null, false);
            tipsText = inflate.findViewById(R.id.tv_experience);
            tv_title = inflate.findViewById(R.id.tv_title);
            //设置布局view
            toast.setView(inflate);
            //在代码中这样设定Toast的位置
            setGravity(Gravity.CENTER);
        }
    }

    public void setGravity(int gravity) {
        //设置toast位置，无偏移
        toast.setGravity(gravity, 0, 0);
    }

    public ToastExperienceV2 setText(String timing, String message) {
        // For timing "30" the title reads 恭喜获得使用30分钟奖励.
        tv_title.setText("恭喜获得使用" + timing + "分钟奖励");
        try {
            // The animation is posted to the view's queue rather than started directly, so it runs
            // on the UI thread once the view can process it.
            tipsText.post(() -> tipsText.animateText(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public void show() {
        toast.show();
    }

    public void setShowTime(int time) {
        // Takes a Toast duration constant such as Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        toast.setDuration(time);
    }

    public void setTextColor(int colorId) {
        // colorId is a color resource id, resolved through the context's resources, not an ARGB
        // value.
        tipsText.setTextColor(context.getResources().getColor(colorId));
    }

    public void setTextSize(float size) {
        tipsText.setTextSize(size);
    }
}
