/*
 * Shows the user's own screen: user id and VIP expiry, a VIP entry that is hidden for VIP users,
 * and rows that open history, profile, web pages or a popup. User data is read directly from
 * UserBiz's cached user, not through MinePresenter. Every row tap logs an event through UserBiz.ig
 * and then opens its target, except the history row, which logs after opening.
 */
package com.caldedor.look.ui.fragment.mine;

import android.view.View;

import com.ck.basemodel.base.BaseFragment;
import com.caldedor.look.R;
import com.caldedor.look.biz.AppConfig;
import com.caldedor.look.biz.UserBiz;
import com.caldedor.look.databinding.FragmentMineBinding;
import com.caldedor.look.ui.activity.WebViewActivity;
import com.caldedor.look.ui.activity.WebViewSActivity;
import com.caldedor.look.ui.activity.history.LookHistoryActivity;
import com.caldedor.look.ui.activity.myinfo.MyInfoActivity;
import com.caldedor.look.ui.activity.vipopen.VipOpenActivity;
import com.caldedor.look.ui.dialog.VIPJYPopView;
import com.caldedor.look.utils.CommonUtils;
import com.caldedor.look.utils.XgAppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

public class MineFragment extends BaseFragment<FragmentMineBinding, IMineView, MinePresenter> implements IMineView {
    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    public void initData() {

    }

    @Override
    public void getFailure(String message) {

    }

    @Override
    public int bindInflaterId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // ImmersionBar offsets the user header so it sits below the status bar.
        ImmersionBar.with(this).titleBar(binding.idLlUser).init();
        // VIP status is read once when the view is built; unlike the labels refreshed in onResume,
        // the VIP entry's visibility is not updated later.
        if (UserBiz.getInstance().isVip()) {
            binding.idLlOpenVip.setVisibility(View.GONE);
        }
        // AppConfig.ME_QXDY controls the idRlYjjy row and its divider together, so the divider is
        // never shown without the row.
        if (AppConfig.ME_QXDY) {
            binding.idRlYjjyLine.setVisibility(View.VISIBLE);
            binding.idRlYjjy.setVisibility(View.VISIBLE);
        } else {
            binding.idRlYjjyLine.setVisibility(View.GONE);
            binding.idRlYjjy.setVisibility(View.GONE);
        }
    }

    @Override
    public void initClickListener() {
        binding.idRlYjjy.setOnClickListener(v -> {
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u6211\u7684\u53d6\u6d88\u8ba2\u9605\u70b9\u51fb", "");
            // Touching outside the popup does not dismiss it, so it has to be closed through
            // VIPJYPopView's own behaviour.
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .asCustom(new VIPJYPopView(getContext()))
                    .show();
        });
        binding.idRlGkls.setOnClickListener(v -> {
            LookHistoryActivity.start(mContext);
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u6211\u7684\u89c2\u770b\u5386\u53f2\u70b9\u51fb", "");
        });
        binding.idUserImg.setOnClickListener(v -> {
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u6211\u7684\u5934\u50cf\u70b9\u51fb", "");
            MyInfoActivity.start(mContext);
        });
        binding.idRlYhzc.setOnClickListener(v -> {
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u6211\u7684\u7528\u6237\u534f\u8bae\u70b9\u51fb", "");
            WebViewActivity.start(mContext, XgAppUtils.getPrivacyUrl(), "\u7528\u6237\u534f\u8bae");
        });
        binding.idRlYsxy.setOnClickListener(v -> {
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u6211\u7684\u9690\u79c1\u534f\u8bae\u70b9\u51fb", "");
            WebViewActivity.start(mContext, XgAppUtils.getPrivacyUrl(), "\u9690\u79c1\u534f\u8bae");
        });
        binding.idRlLxkf.setOnClickListener(v -> {
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u6211\u7684\u8054\u7cfb\u6211\u4eec\u70b9\u51fb", "");
            // The contact page URL comes from AppConfig.URL_LXWM and opens in WebViewSActivity,
            // not WebViewActivity.
            WebViewSActivity.start(mContext, AppConfig.URL_LXWM, "\u8054\u7cfb\u6211\u4eec");
        });
        binding.idRlTshjy.setOnClickListener(v -> {
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u6211\u7684\u6295\u8bc9\u4e0e\u5efa\u8bae\u70b9\u51fb", "");
            // Builds the page URL from the channel meta-data, the app version name and a fixed app
            // id as query parameters. A null channel is concatenated as the text "null".
            String url = "https://feedback-host.example/feedback.html?channel=" + CommonUtils.getMetaData(XgAppUtils.getContext(), "BUGLY_APP_CHANNEL") + "&version_no=" + XgAppUtils.getVersionName() + "&app_id=0090";
            WebViewActivity.start(mContext, url, "\u6295\u8bc9\u4e0e\u5efa\u8bae");
        });
        binding.idLlOpenVip.setOnClickListener(v -> {
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u6211\u7684VipBanner\u70b9\u51fb", "");
            VipOpenActivity.start(mContext);
        });
    }

    /**
     * Runs on every resume, so changes to the cached user's id or expiry appear when the user
     * returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.idName.setText("\u7528\u6237id\uff1a" + UserBiz.getInstance().getUserMes().getId());
        // A null vip_end selects the fixed no-membership text. Otherwise the expiry value is
        // appended to the label as is.
        if (UserBiz.getInstance().getUserMes().getVip_end() == null) {
            binding.idTvUserVip.setText("\u6682\u672a\u5f00\u901a\u4f1a\u5458");
        } else {
            binding.idTvUserVip.setText("\u4f1a\u5458\u6709\u6548\u671f" + UserBiz.getInstance().getUserMes().getVip_end());
        }
    }


    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }
}
