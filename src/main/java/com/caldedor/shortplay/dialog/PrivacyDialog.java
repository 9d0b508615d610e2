/*
 * First-launch privacy consent dialog. It shows a scrolling notice about storage permissions and
 * the device information collected. Clickable privacy policy and user agreement titles appear both
 * in the body and in a bottom link row. Each title opens WebViewActivity with its url and uses the
 * title as the page title. Cancel dismisses and notifies the listener; confirm only notifies it,
 * so the listener decides whether the dialog closes.
 */
package com.caldedor.shortplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.basemodel.net.UrlConfig;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.activity.WebViewActivity;

public class PrivacyDialog extends Dialog implements View.OnClickListener {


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

    public PrivacyDialog(FragmentActivity activity) {
        this(activity, R.style.trade_dialog);
        // Applies the trade_dialog theme and keeps the activity. The (Context, int) constructor
        // leaves activity null.
        this.activity = activity;
    }

    public PrivacyDialog(Context context, int themeResId) {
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


        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // The bottom row and the body use the same span helper, so a title opens the same page
        // from either place.
        initPrivacyTv(findViewById(R.id.tv_privacy));
        initContentTv(contentTopView);

    }

    private void initContentTv(TextView tv) {
        // Adds 8 extra pixels between lines. LinkMovementMethod is needed for the embedded titles
        // to react to taps.
        tv.setLineSpacing(8, 1.0f);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is cleared before appending so the notice is never doubled.
        tv.setText("");
        tv.append("感谢您选择我们！ \n1、为了您浏览视频以及缓存相关文件，我们会申请外部存储和写入外部存储的权限，为了实现服务安全以及保证服务稳定，我们需要收集设备信息（AndroidID、IMEI、MAC地址、手机序列号、设备唯一识别码、系统版本、网络类型）、日志信息以及其他必须信息");
        tv.append("\n2、我们依据最新的监管要求更新了本平台");
        tv.append(generateSpan("《隐私政策》", UrlConfig.getPrivacy()));
        tv.append("和");
        tv.append(generateSpan("《用户协议》", UrlConfig.getAgreement()));
        tv.append("内的所有条款。特别是我们对您的个人信息的收集、储存、使用和共享等规则的条款。\n" +
                "为了保障APP稳定运行或为您提供优质的服务，我们将基于您的授权，申请必要的信息和权限。");

    }

    private void initPrivacyTv(TextView tv) {
        tv.setLineSpacing(8, 1.0f);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText("");
        tv.append("阅读完整版");
        tv.append(generateSpan("《隐私政策》", UrlConfig.getPrivacy()));
        tv.append("和");
        tv.append(generateSpan("《用户协议》", UrlConfig.getAgreement()));
    }

    /**
     * The url and title are captured by the span. A tap opens WebViewActivity with extras "url"
     * and "webTitle". FLAG_ACTIVITY_NEW_TASK lets the launch work even when the view's context is
     * not an Activity. The span covers the full title and excludes text appended next to it.
     */
    private SpannableString generateSpan(String title, String url) {
        SpannableString ss = new SpannableString(title);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {

                Context context = view.getContext();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                intent.putExtra("webTitle", title);
                context.startActivity(intent);

            }
        };
        ss.setSpan(clickableSpan, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void onClick(View view) {
        // Cancel dismisses first and then notifies the listener if set. Confirm only notifies the
        // listener, without dismissing.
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
     * Only the two button callbacks; the link taps are handled inside the dialog.
     */
    public interface OnDialogClickListener {
        void onCancelClick(DialogInterface dialog);

        void onConfirmClick(DialogInterface dialog);


    }


}
