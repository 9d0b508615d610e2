/*
 * Short privacy reminder built on the dialog_privac layout, the same layout PrivacyDialog uses. It
 * hides the bottom link row, shows a centred two-line message with one clickable policy title, and
 * shrinks the scroll area to 60dp. Cancel dismisses and reports onCancelClick. Confirm only
 * reports onConfirmClick, leaving dismissal to the listener. Tapping the title reports
 * onConfirmMesClick instead of opening a page. The confirm path and the title path call the
 * listener without a null check, so it must be set before the dialog is shown.
 */
package com.caldedor.shortplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.basemodel.net.UrlConfig;
import com.caldedor.basemodel.util.DensityUtils;
import com.caldedor.shortplay.R;

public class PrivacyConfirmDialog extends Dialog implements View.OnClickListener {


    protected NestedScrollView scrollView;
    protected TextView titleView;
    protected TextView contentTopView;

    protected TextView confirmView;
    protected TextView cancelView;
    OnDialogClickListener onDialogClickListener;
    FragmentActivity activity;

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    /**
     * Applies the trade_dialog theme and keeps the activity. The (Context, int) constructor leaves
     * activity null.
     */
    public PrivacyConfirmDialog(FragmentActivity activity) {
        this(activity, R.style.trade_dialog);
        this.activity = activity;
    }

    public PrivacyConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this line
        // must stay above the next one.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privac);


        this.scrollView = findViewById(R.id.scroll);
        this.titleView = findViewById(R.id.tv_title);

        this.contentTopView = findViewById(R.id.content_top);

        this.confirmView = findViewById(R.id.tv_confirm);
        this.cancelView = findViewById(R.id.tv_cancel);
        TextView tvPrivac = findViewById(R.id.tv_privacy);
        // Hiding the link row leaves the title and the centred message as the only text.
        tvPrivac.setVisibility(View.GONE);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        contentTopView.setGravity(Gravity.CENTER);

        initContentTv(contentTopView);
        titleView.setText("温馨提示");
        // The height is overridden only when the parent is a RelativeLayout; with any other parent
        // the layout's own height stays. dp2px turns 60dp into pixels for the current screen
        // density.
        if (scrollView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            params.height = DensityUtils.dp2px(60);
        }
    }

    private void initContentTv(TextView tv) {
        // Adds 8 extra pixels between lines. LinkMovementMethod is what lets the ClickableSpan
        // receive taps.
        tv.setLineSpacing(8, 1.0f);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is cleared before appending so the message is never doubled.
        tv.setText("");
        tv.append("需同意");
        tv.append(generateSpan("《个人信息保护指引》", UrlConfig.getPrivacy()));
        tv.append("\n后我们才能继续为您服务");

    }

    /**
     * The span covers the whole title, from 0 to its length. A tap is passed to the listener's
     * onConfirmMesClick with this dialog. SPAN_EXCLUSIVE_EXCLUSIVE keeps the plain text appended
     * next to the title out of the link.
     */
    private SpannableString generateSpan(String title, String url) {
        SpannableString ss = new SpannableString(title);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                onDialogClickListener.onConfirmMesClick(PrivacyConfirmDialog.this);

            }
        };
        ss.setSpan(clickableSpan, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void onClick(View view) {
        // Cancel dismisses first and then tells the listener, if one is set. Confirm only tells
        // the listener and leaves the dialog open.
        if (view.getId() == R.id.tv_cancel) {
            onCancelClick();
            if (null != onDialogClickListener) {
                onDialogClickListener.onCancelClick(this);
            }
        } else if (view.getId() == R.id.tv_confirm) {
            this.onDialogClickListener.onConfirmClick(this);
        }
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void onCancelClick() {
        dismiss();
    }


    @Override
    public void show() {
        super.show();

    }

    /**
     * Callbacks for the two buttons and for taps on the policy title inside the message.
     */
    public interface OnDialogClickListener {
        void onCancelClick(DialogInterface dialog);

        void onConfirmClick(DialogInterface dialog);

        void onConfirmMesClick(DialogInterface dialog);
    }


}
