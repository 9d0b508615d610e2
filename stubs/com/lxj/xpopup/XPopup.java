// Stand-in for XPopup's XPopup.Builder (com.lxj.xpopup, not served here): collects the options the
// app sets and hands them to the popup it builds; asConfirm builds a title/content/two-button card.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    public static class Builder {
        private final Context context;
        public boolean shadowBg = true, backDismiss = true, outsideDismiss = true, destroyOnDismiss;
        public PopupAnimation animation;
        public SimpleCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean value) {
            shadowBg = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            backDismiss = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            outsideDismiss = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            destroyOnDismiss = value;
            return this;
        }

        public Builder popupAnimation(PopupAnimation value) {
            animation = value;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback value) {
            callback = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = this;
            return popup;
        }

        public LoadingPopupView asLoading(String title) {
            LoadingPopupView popup = new LoadingPopupView(context, title);
            popup.popupInfo = this;
            return popup;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirm) {
            return asConfirm(title, content, confirm, null);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirm,
                                       OnCancelListener cancel) {
            return asCustom(new ConfirmPopupView(context, title, content, confirm, cancel));
        }

        /** Only url, bgColor, the loader and the listener shape the viewer; the other options are not drawn. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader loader) {
            return asImageViewer(srcView, url, false, 0, 0, 0, true, Color.BLACK, loader, null);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite,
                                                  int placeholderColor, int placeholderStroke, int placeholderRadius,
                                                  boolean isShowSaveBtn, int bgColor, XPopupImageLoader loader,
                                                  OnSrcViewUpdateListener srcViewUpdateListener) {
            ImageViewerPopupView popup = new ImageViewerPopupView(context, url, bgColor, loader, srcViewUpdateListener);
            popup.popupInfo = this;
            return popup;
        }
    }

    private static class ConfirmPopupView extends CenterPopupView {
        private final CharSequence title, content;
        private final OnConfirmListener confirm;
        private final OnCancelListener cancel;

        ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener confirm,
                         OnCancelListener cancel) {
            super(context);
            this.title = title;
            this.content = content;
            this.confirm = confirm;
            this.cancel = cancel;
        }

        @Override
        protected View createImplView() {
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            LinearLayout card = new LinearLayout(getContext());
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(pad / 2f);
            card.setBackground(bg);
            card.setLayoutParams(new LayoutParams(getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    LayoutParams.WRAP_CONTENT));
            // An empty title still takes a line here, whereas XPopup's confirm popup hides its
            // title view when the title is empty.
            TextView titleView = text(title, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            card.addView(titleView);
            card.addView(text(content, Color.DKGRAY));
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setGravity(Gravity.END);
            TextView cancelView = text("取消", Color.GRAY);
            cancelView.setPadding(pad, pad, pad, 0);
            cancelView.setOnClickListener(v -> {
                if (cancel != null) cancel.onCancel();
                dismiss();
            });
            TextView confirmView = text("确定", 0xFF2A96FB);
            confirmView.setPadding(pad, pad, 0, 0);
            confirmView.setOnClickListener(v -> {
                if (confirm != null) confirm.onConfirm();
                dismiss();
            });
            buttons.addView(cancelView);
            buttons.addView(confirmView);
            card.addView(buttons);
            return card;
        }

        private TextView text(CharSequence s, int color) {
            TextView view = new TextView(getContext());
            view.setText(s);
            view.setTextColor(color);
            return view;
        }
    }
}
