/*
 * Shows a centered retention offer with a price, a close icon and an unlock button, and runs an
 * Alipay purchase from it. Unlocking opens SRPopupView when AppConfig.IS_POP_AGREEMENT is 1;
 * otherwise openPay fetches the price list, orders the VIP level of its first entry, and then
 * calls the Alipay SDK on a worker thread. The worker passes the SDK result to mHandler. On
 * success mHandler closes the popup and posts an EventBus event; otherwise it opens PayFailedPop.
 * Showing, destroying and clicks are all logged through UserBiz.ig.
 */
package com.caldedor.look.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.ck.basemodel.base.BaseBean;
import com.ck.basemodel.utils.DensityUtils;
import com.ck.basemodel.utils.GsonUtils;
import com.caldedor.look.R;
import com.caldedor.look.bean.AppConfigBean;
import com.caldedor.look.beanc.EventMessage;
import com.caldedor.look.beanc.PriceTxtBean;
import com.caldedor.look.biz.AppConfig;
import com.caldedor.look.biz.UserBiz;
import com.caldedor.look.network.DataManager;
import com.caldedor.look.network.OnLoadDataListener;
import com.caldedor.look.network.RetrofitClient;
import com.caldedor.look.utils.AnimationUtils;
import com.caldedor.look.utils.XgAppUtils;
import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RetentionPopup2View extends CenterPopupView {


    String price = "";
    String priceName = "";
    private TextView tvPrice;
    private TextView tvUnlock;
    private ImageView ivClose;

    LoadingPopupView loadingPopup;

    String flag = "";


    /**
     * f is sent as the last field of the pay-button click log.
     */
    public RetentionPopup2View(@NonNull Context context, String p, String n, String f) {
        super(context);
        this.price = p;
        this.priceName = n;
        this.flag = f;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivClose = findViewById(R.id.iv_close);
        tvPrice = findViewById(R.id.tv_price);
        TextView tvSigningPrice = findViewById(R.id.tv_signing_price);
        tvUnlock = findViewById(R.id.tv_unlock);

        // This may be null, in which case the channel-based prices set below stay on screen.
        AppConfigBean config = UserBiz.getInstance().getAppInit();

        // Channel "1801" gets ￥1 and every other channel gets ￥0.1; both are overwritten by
        // k_price whenever config is present.
        if (XgAppUtils.getChannel().equals("1801")) {
            tvPrice.setText("￥1");
            tvSigningPrice.setText("￥1元");
        } else {
            tvPrice.setText("￥0.1");
            tvSigningPrice.setText("￥0.1元");
        }

        if (config != null) {
            tvPrice.setText(config.getK_price());
            tvSigningPrice.setText(config.getK_price() + "元");
        }

        // Sets the scale animation from AnimationUtils on the unlock button.
        ScaleAnimation scaleAnimation = AnimationUtils.scaleAnimNoStopSmaller(450);
        tvUnlock.setAnimation(scaleAnimation);

        initClick();
    }

    private void initClick() {
        // Clicks are logged with type "1", while show and destroy are logged with "2".
        ivClose.setOnClickListener(v -> {
            UserBiz.getInstance().ig(getClass().getSimpleName(), "1", "VIP页面挽留弹窗右上角关闭", "");
            dismiss();
        });

        tvUnlock.setOnClickListener(v -> {
            UserBiz.getInstance().ig(getClass().getSimpleName(), "1", "VIP页面挽留弹窗支付按钮点击", flag);
            // When IS_POP_AGREEMENT is 1, only the agreement popup opens and no order is placed
            // here.
            if (AppConfig.IS_POP_AGREEMENT == 1) {
                AppConfigBean cc = UserBiz.getInstance().getAppInit();
                // getAppInit can return null, as onCreate allows; the popup then gets no button text.
                SRPopupView srPopupView = new SRPopupView(getContext(), cc != null ? cc.getPay_button_text() : "");
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .asCustom(srPopupView).show();
            } else {
                openPay();
            }
        });
    }


    private void openPay() {

        // The loader is created once and kept in the field, so a later tap reuses it after its
        // style is reset.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext()).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).isLightNavigationBar(true)
                    .asLoading("正在创建订单", LoadingPopupView.Style.ProgressBar)
                    .show();

        } else {
            loadingPopup.setStyle(LoadingPopupView.Style.ProgressBar);
            loadingPopup.show();
        }


        // The two requests are chained: the price list comes first, then the order, which needs
        // the level taken from that list.
        DataManager manager = new DataManager(RetrofitClient.createApi());
        RetrofitClient.request(manager.getPriceTxt(), new OnLoadDataListener<BaseBean<List<PriceTxtBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<PriceTxtBean>> listBaseBean) {
                // Always orders the first price entry; with no entry there is nothing to order.
                if (listBaseBean.getData() == null || listBaseBean.getData().isEmpty()) {
                    loadingPopup.dismiss();
                    return;
                }
                PriceTxtBean bean = listBaseBean.getData().get(0);
                Map<String, String> map = new HashMap<>();
                // The order body holds a fixed pay_type "2" and the chosen entry's level.
                map.put("pay_type", "2");
                map.put("vip_level", bean.getLevel());
                RetrofitClient.request(manager.buyVip(map), new OnLoadDataListener<BaseBean<JsonObject>>() {
                    @Override
                    public void onSuccess(BaseBean<JsonObject> stringBaseBean) {

                        JsonObject jj = stringBaseBean.getData();
                        // The loader goes with or without order data; only an order is paid.
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                        if (jj != null) {
                            JsonObject data = stringBaseBean.getData();

                            // payV2 blocks until the Alipay flow ends, so it runs on a new thread
                            // and reports back only through mHandler.
                            Runnable payRunnable = () -> {
                                // Takes the order string from the pay_form field of the order
                                // data.
                                String payFrom = data.get("pay_form").getAsString();
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(payFrom, true);
                                if (result != null) {
                                    Message msg = new Message();
                                    // A what of 1 is the only code that handleMessage acts on.
                                    msg.what = 1;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                        Toaster.show(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            // The loader cannot be dismissed by back press or outside touch, so a failed price
            // request takes it down, as a failed order does.
            @Override
            public void onFailure(String error) {
                loadingPopup.dismiss();
                Toaster.show(error);
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    protected int getMaxWidth() {
        // Lets the popup grow to the full screen width.
        return DensityUtils.getScreenWidth();
    }


    @Override
    public BasePopupView show() {
        // Logs the display before handing off to the base show.
        UserBiz.getInstance().ig(getClass().getSimpleName(), "2", "VIP页面挽留弹窗显示", "");
        return super.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs the dismissal after the base cleanup has run.
        UserBiz.getInstance().ig(getClass().getSimpleName(), "2", "VIP页面挽留弹窗消失", "");
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_vip_retention3;
    }

    //屏蔽物理返回键
    @Override
    protected boolean onBackPressed() {
        // Returning true consumes the back key, so the back key never closes this popup.
        return true;
    }


    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The whole Message is logged as JSON, with the SDK result in its obj field.
                UserBiz.getInstance().ig(getClass().getSimpleName(), "1", "VIP页面挽留弹窗支付宝sdk回调", GsonUtils.toJson(msg));
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                // Only a resultStatus of "9000" counts as paid; any other value, or a null map,
                // shows the failure toast and PayFailedPop.
                if (result != null && result.get("resultStatus").equals("9000")) {
                    dismiss();
                    ToastUtils.showShort("支付成功");
                    // Event code 12 is posted with true so that subscribers learn the purchase
                    // went through.
                    EventBus.getDefault().post(new EventMessage<>(12, true));
                } else {
                    ToastUtils.showShort("支付失败");
                    new XPopup.Builder(getContext()).asCustom(new PayFailedPop(getContext())).show();
                }

                // Takes the loader down in case it is still showing after either outcome.
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }

            }
        }
    };

}
