/*
 * Shows the VIP purchase screen: it loads the price plans, lets the user pick a plan and a pay
 * method (WeChat or Alipay), and starts payment through PayUtils. initView builds the plan list
 * and an auto-scrolling background, initData asks the presenter for plans, and getPriceTxt fills
 * the list and makes the first plan the default. The fields vipLevel, price, payType and
 * is_withhold hold the current choice; the click handlers update them and openPay reads them. The
 * stored flag "sel_price" gates payment, and event_back decides between closing at once and
 * showing a retention popup first.
 */
package com.caldedor.look.ui.activity.vipopen;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.ck.basemodel.base.BaseActivity;
import com.ck.basemodel.utils.GsonUtils;
import com.ck.basemodel.utils.KVUtils;
import com.caldedor.look.R;
import com.caldedor.look.bean.AppConfigBean;
import com.caldedor.look.beanc.EventMessage;
import com.caldedor.look.beanc.PriceTxtBean;
import com.caldedor.look.biz.AppConfig;
import com.caldedor.look.biz.UserBiz;
import com.caldedor.look.databinding.ActivityVipOpen2Binding;
import com.caldedor.look.ui.activity.WebViewActivity;
import com.caldedor.look.ui.activity.WebViewSActivity;
import com.caldedor.look.ui.adapter.VIPListAdapter;
import com.caldedor.look.ui.dialog.PayFailedPop;
import com.caldedor.look.ui.dialog.RetentionPopup2View;
import com.caldedor.look.ui.dialog.SRDPopupView;
import com.caldedor.look.ui.dialog.SRPopupView;
import com.caldedor.look.utils.PayUtils;
import com.caldedor.look.utils.XgAppUtils;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * vip 开通页
 */

public class VipOpenActivity extends BaseActivity<ActivityVipOpen2Binding, IVipOpenView, VipOpenPresenter> implements IVipOpenView, CancelAdapt {
    /**
     * Set from the chosen PriceTxtBean, passed to PayUtils.pay and logged with each payment
     * attempt; 1 is used until plans arrive.
     */
    private int vipLevel = 1;    //VIP类型
    /**
     * Read by the k_pay_text span at click time, so the popup it opens shows the price of the plan
     * selected now.
     */
    private String price = "0.01";        //金额
    private String priceName = "1小时SVIP试用";
    /**
     * Forced to 2 whenever the selected plan has is_withhold == 1, because selPay then hides the
     * WeChat row.
     */
    private int payType = 2;            //支付类型 1  微信 2 支付宝
    private VIPListAdapter vipListAdapter;
    /**
     * Final list that is cleared and refilled on each non-empty result, so the adapter always gets
     * the same instance.
     */
    private final List<PriceTxtBean> priceTxtBeanList = new ArrayList<>();
    /**
     * True until the first back press by a non-VIP user while getPriceType is true; that press
     * shows the retention popup and clears it, and the next press closes the page.
     */
    private boolean back_flag = true;
    /**
     * Taken from the first plan only; it is reused as the span text whenever the user picks any
     * withhold plan.
     */
    private String kPayText = "";
    /**
     * 1 marks a withhold plan: the WeChat row is hidden, Alipay is forced, and openPay may show an
     * agreement popup before paying.
     */
    private int is_withhold = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VipOpenActivity.class));
    }

    public VipOpenActivity() {
    }

    @Override
    protected VipOpenPresenter createPresenter() {
        return new VipOpenPresenter();
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initView() {
        // Reset to Alipay on each view init, before any plan data arrives.
        payType = 2;
        vipListAdapter = new VIPListAdapter();
        binding.idVipList.setAdapter(vipListAdapter);


        // Ten empty strings only give the background list rows to show; onBindViewHolder binds
        // nothing, so each row is the bare item_lauch layout.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        binding.idRvBg.setLayoutManager(new LinearLayoutManager(VipOpenActivity.this));
        BaseQuickAdapter<String, RecyclerView.ViewHolder> bgListAdapter = new BaseQuickAdapter<String, RecyclerView.ViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
                return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lauch, viewGroup, false));
            }

            @Override
            protected void onBindViewHolder(RecyclerView.ViewHolder holder, int position, String s) {
            }
        };
        binding.idRvBg.setAdapter(bgListAdapter);
        binding.idRvBg.startAutoScrolling();
        bgListAdapter.setItems(list);


        // Restores the checkbox image from the stored flag: true shows the active image, false the
        // inactive one.
        boolean sel = KVUtils.get().getBoolean("sel_price",false);
        binding.idIvSelTxt.setImageResource(sel ? R.mipmap.ic_vip_txt_act : R.mipmap.ic_vip_txt_no);
    }

    @Override
    public void initData() {
        // The returned list is handled in getPriceTxt below, which also sets the default plan.
        mPresenter.getPriceTxt();   //获取会员价格列表
    }


    /**
     * Scales v from start to end around its top-left corner over duration, while rotating between
     * -max_deg and max_deg around its center. Each swing lasts duration/10 and reverses 10 times
     * (11 passes), so for 500 ms the shake runs about 550 ms, slightly past the scale.
     * AnimationSet(false) lets each child keep its own interpolator.
     */
    private void startShakeByView(View v, float start, float end, float max_deg, long duration) {
        Animation scaleAnimation = new ScaleAnimation(start, end, start, end);
        Animation rotateAnimation = new RotateAnimation(-max_deg,max_deg, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(duration);
        rotateAnimation.setDuration(duration/10);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(10);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(rotateAnimation);
        v.startAnimation(animationSet);
    }

    @Override
    public void initEvent() {
        // Reads the old value, stores its inverse, and picks the image from the old value, so the
        // image matches the new stored value just as in initView.
        binding.idIvSelTxt.setOnClickListener(v -> {
            boolean sel = KVUtils.get().getBoolean("sel_price",false);
            KVUtils.get().putBoolean("sel_price",!sel);
            binding.idIvSelTxt.setImageResource(sel ? R.mipmap.ic_vip_txt_no : R.mipmap.ic_vip_txt_act);
        });

        //返回事件
        binding.idIvBack.setOnClickListener(v -> {
            event_back();
        });

        //支付
        binding.idLlBuyVip.setOnClickListener(v -> {
            // Payment is refused while the stored flag is true; the agreement row shakes from 0.8
            // to 1.0 scale with 3-degree swings over 500 ms.
            if (KVUtils.get().getBoolean("sel_price",false)){
                Toaster.show("亲，要先勾选用户协议哦！");
                startShakeByView(binding.idLlOpenXy,0.8f,1.0f,3.0f,500);
                return;
            }

            openPay();
        });

        binding.idTvOpenXy.setOnClickListener(v->{
            WebViewActivity.start(VipOpenActivity.this,AppConfig.URL_PRICE_TXT,"自动续费协议");
        });

        binding.idTvPriceAuto.setOnClickListener(v->{
            WebViewActivity.start(VipOpenActivity.this,"https://agreement.example/duanju_vip_pr2.html","会员服务协议");
        });

        //微信支付
        binding.idLlWx.setOnClickListener(v -> {
            // Only changes the selection; payment starts later from openPay.
            payType = 1;
            selPay();
        });

        //支付宝
        binding.idLlAlipay.setOnClickListener(v -> {
            payType = 2;
            selPay();
        });

        //价格监听
        vipListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Moves the highlight, then copies level, price, name and withhold mode from the
            // tapped plan. A withhold plan forces Alipay and shows the full text with kPayText;
            // any other plan switches to WeChat and shows only the short agreement line.
            vipListAdapter.setCurrentPosition(position);
            vipListAdapter.notifyDataSetChanged();
            PriceTxtBean bean = (PriceTxtBean) adapter.getItem(position);
            vipLevel = bean.getLevel();
            price = bean.getPrice();
            priceName = bean.getName();
            is_withhold = bean.getIs_withhold();
            if (is_withhold == 1){
                payType = 2;
                initContentTv(binding.idTvPTxt, kPayText);
            }else {
                payType = 1;
                initWxContentTv(binding.idTvPTxt);
            }
            selPay();
            binding.idTvPriceTxt.setText(bean.getPay_button_text());
            // Logs the plan switch with the tapped position.
            UserBiz.getInstance().ig(VipOpenActivity.this.getClass().getSimpleName(), "1", "vip页面切换套餐点击", "position:" + position);
        });
    }

    /**
     * Builds the full notice: the kPayText span, then a new line with links to both agreements.
     * setText("") clears the old content first so repeated calls don't stack text.
     * LinkMovementMethod is needed for the ClickableSpans to receive taps.
     */
    private void initContentTv(TextView tv, String kPayText){
        XgAppUtils.getChannel().equals("1801");
        tv.setLineSpacing(8, 1.0f);
        tv.setTextColor(getColor(R.color.cB5B5B5));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText("");

        tv.append(generateSpan2(kPayText));
        tv.setTextSize(10.0f);
        tv.append("\n购买即同意");
        tv.append(generateSpan("《会员服务协议》", "https://agreement.example/duanju_vip_pr2.html"));
        tv.append("和");
        tv.append(generateSpan("《自动续费协议》", AppConfig.URL_PRICE_TXT));
    }

    /**
     * Short notice for non-withhold plans: only the member service agreement link, at a larger
     * size than the full notice.
     */
    private void initWxContentTv(TextView tv){
        tv.setLineSpacing(8, 1.0f);
        tv.setTextColor(getColor(R.color.cB5B5B5));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText("");

        tv.setTextSize(12.0f);
        tv.append("购买即同意");
        tv.append(generateSpan("《会员服务协议》", "https://agreement.example/duanju_vip_pr2.html"));
    }


    /**
     * Makes the whole string one clickable link that opens a web page titled with the same text;
     * an empty string yields zero-length spans.
     */
    private SpannableString generateSpan(String textClick, String url) {
        ForegroundColorSpan span = new ForegroundColorSpan(getColor(R.color.cB5B5B5));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewSActivity.start(widget.getContext(), url, textClick);
            }
        };
        SpannableString spannableString = new SpannableString(textClick);
        spannableString.setSpan(clickableSpan, 0, textClick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span, 0, textClick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Like generateSpan, but a tap opens SRDPopupView with the current price instead of a web
     * page; the popup closes on outside touch.
     */
    private SpannableString generateSpan2(String textClick) {
        ForegroundColorSpan span = new ForegroundColorSpan(getColor(R.color.cB5B5B5));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Context context = widget.getContext();
                new XPopup.Builder(context)
                        .dismissOnTouchOutside(true)
                        .asCustom(new SRDPopupView(context,price))
                        .show();
            }
        };
        SpannableString spannableString = new SpannableString(textClick);
        spannableString.setSpan(clickableSpan, 0, textClick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span, 0, textClick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    //选择是微信还是支付宝
    private void selPay() {
        if (payType == 1) {
            binding.idIvAlipay.setVisibility(View.INVISIBLE);
            binding.idIvWx.setVisibility(View.VISIBLE);
        } else {
            binding.idIvAlipay.setVisibility(View.VISIBLE);
            binding.idIvWx.setVisibility(View.INVISIBLE);
        }
        if (is_withhold == 1){
            binding.idLlAlipay.setVisibility(View.VISIBLE);
            binding.idLlWx.setVisibility(View.GONE);
        }else {
            binding.idLlAlipay.setVisibility(View.VISIBLE);
            binding.idLlWx.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getFailure(String msg) {
        showToast(msg);
    }


    @Override
    public void getPriceTxt(List<PriceTxtBean> list) {

        LogUtils.e("" + GsonUtils.toJson(list));
        if (list.size() > 0) {
            priceTxtBeanList.clear();
            priceTxtBeanList.addAll(list);
            vipListAdapter.submitList(priceTxtBeanList);
            if (priceTxtBeanList.size() > 0) {
                PriceTxtBean bean = priceTxtBeanList.get(0);
                vipLevel = bean.getLevel();
                price = bean.getPrice();
                priceName = bean.getPay_button_text();
                is_withhold = bean.getIs_withhold();

                binding.idTvPriceTxt.setText(bean.getPay_button_text());
                if (bean.getPay_button_text().isEmpty()) {
                    binding.idTvPriceTxt.setText("开通会员");
                }
                kPayText = bean.getK_pay_text();
                initContentTv(binding.idTvPTxt, kPayText);

                if (is_withhold == 1){
                    payType = 2;
                    selPay();
                }
            }
        }
        // Runs even for an empty list; the refresh below happens only when getPriceType returns
        // false.
        vipListAdapter.setCurrentPosition(0);
        if (!XgAppUtils.getPriceType()){
            selPay();
            vipListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Routes system back through the same logic as the back icon.
     */
    @Override
    public void onBackPressed() {
        event_back();
    }

    /**
     * When getPriceType is false the page closes at once. When it is true, VIP users close with a
     * log entry; non-VIP users get the retention popup on the first press (it can't be closed by
     * outside touch) and close on the second. The inner check calls getPriceType again, and each
     * branch logs its own event.
     */
    private void event_back() {
        if (!XgAppUtils.getPriceType()) {
            finish();
        } else {
            //现在是vip
            if (UserBiz.getInstance().isVip()) {
                UserBiz.getInstance().ig(VipOpenActivity.this.getClass().getSimpleName(), "1", "vip页面返回按钮-vip用户关闭页面", "");
                finish();
            } else {
                if (back_flag) {
                    back_flag = false;
                    if (XgAppUtils.getPriceType()) {

                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .asCustom(new RetentionPopup2View(this,"0.1","0.1元开通1小时SVIP试用","支付页面"))
                                .show();
                        //埋点接口
                        UserBiz.getInstance().ig(VipOpenActivity.this.getClass().getSimpleName(), "1", "vip页面返回按钮-弹窗触发", "");
                    } else {
                        UserBiz.getInstance().ig(VipOpenActivity.this.getClass().getSimpleName(), "1", "vip页面返回按钮-一次退出", "");
                        finish();
                    }
                } else {
                    UserBiz.getInstance().ig(VipOpenActivity.this.getClass().getSimpleName(), "1", "vip页面返回按钮-二次退出", "");
                    finish();
                }
            }
        }

    }


    //开通会员
    private void openPay() {

        // For a withhold plan paid by Alipay with IS_POP_AGREEMENT == 1, only SRPopupView is
        // shown, with the app-init pay button text or an empty string if no init data; payment
        // isn't started here.
        if (is_withhold == 1 && payType == 2){

            KVUtils.get().getInt("getSub_pop_status");
            if (AppConfig.IS_POP_AGREEMENT == 1){
                XgAppUtils.getChannel().equals("1801");
                AppConfigBean bean = UserBiz.getInstance().getAppInit();
                new XPopup.Builder(VipOpenActivity.this)
                        .isDestroyOnDismiss(true)
                        .asCustom(new SRPopupView(VipOpenActivity.this,bean != null ? bean.getPay_button_text() : ""))
                        .show();


            }else {
                PayUtils utils = new PayUtils(VipOpenActivity.this);
                utils.pay(vipLevel,payType);
                // On success: toast, post EventMessage(12, true) on the default EventBus, and
                // close the page. On failure: toast and show PayFailedPop, keeping the page open.
                utils.setIPayUtilCallback(new PayUtils.IPayUtilCallback() {
                    @Override
                    public void onPaySuccess() {
                        showToast("支付成功");
                        EventBus.getDefault().post(new EventMessage(12, true));
                        finish();
                    }

                    @Override
                    public void onPayFailure() {
                        showToast("支付失败");
                        new XPopup.Builder(VipOpenActivity.this)
                                .asCustom(new PayFailedPop(VipOpenActivity.this))
                                .show();
                    }
                });
                // Logs the attempt as JSON, e.g. {"pay_type":2,"vip_level":1}.
                Map<String, Object> map = new HashMap<>();
                map.put("pay_type",payType);
                map.put("vip_level",vipLevel);
                UserBiz.getInstance().ig(VipOpenActivity.this.getClass().getSimpleName(), "1", "Vip页面拉起支付", "" + GsonUtils.toJson(map));
            }

        }else {
            // Every other case pays at once with the current level and pay type, using the same
            // callbacks and log as the branch above.
            PayUtils utils = new PayUtils(VipOpenActivity.this);
            utils.pay(vipLevel,payType);
            utils.setIPayUtilCallback(new PayUtils.IPayUtilCallback() {
                @Override
                public void onPaySuccess() {
                    showToast("支付成功");
                    EventBus.getDefault().post(new EventMessage(12, true));
                    finish();
                }

                @Override
                public void onPayFailure() {
                    showToast("支付失败");
                    new XPopup.Builder(VipOpenActivity.this)
                            .asCustom(new PayFailedPop(VipOpenActivity.this))
                            .show();
                }
            });
            Map<String, Object> map = new HashMap<>();
            map.put("pay_type",payType);
            map.put("vip_level",vipLevel);
            UserBiz.getInstance().ig(VipOpenActivity.this.getClass().getSimpleName(), "1", "Vip页面拉起支付", "" + GsonUtils.toJson(map));
        }



    }


    /**
     * The layout that BaseActivity inflates into the ActivityVipOpen2Binding used as binding.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_vip_open2;
    }
}
