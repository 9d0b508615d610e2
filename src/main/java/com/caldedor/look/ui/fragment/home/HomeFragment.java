/*
 * Builds the home screen from data delivered by HomePresenter through the IHomeView callbacks: a
 * banner, a ranking strip, a row of category tabs and a three-column paged grid of dramas.
 * initData requests the banner, rank and type lists. The type callback then asks for page 1 of the
 * unfiltered grid, so the grid only loads after the types arrive. mPage and mType hold the page
 * and category filter shared by the tab click, the load-more gesture and the grid callback.
 * initClickListener uses adapters created in initView, so it must run after initView.
 */
package com.caldedor.look.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ck.basemodel.base.BaseFragment;
import com.ck.basemodel.utils.DensityUtils;
import com.caldedor.look.BasicInformation;
import com.caldedor.look.R;
import com.caldedor.look.bean.BannerBean;
import com.caldedor.look.bean.DramaTypeBean;
import com.caldedor.look.beanc.DramaBean;
import com.caldedor.look.biz.UserBiz;
import com.caldedor.look.databinding.FragmentHomev3Binding;
import com.caldedor.look.ui.activity.vipopen.VipOpenActivity;
import com.caldedor.look.ui.adapter.HomeBannerAdapter;
import com.caldedor.look.ui.adapter.HomeDramaListAdapter;
import com.caldedor.look.ui.adapter.HomeDramaRankAdapter;
import com.caldedor.look.ui.adapter.HomeDramaTypeAdapter;
import com.caldedor.look.utils.CommonUtils;
import com.caldedor.look.utils.XgAppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomev3Binding, IHomeView, HomePresenter> implements IHomeView {

    /**
     * Backing list for the grid. initView hands it to the grid adapter through setItems, and
     * getDramaListSuccess edits it in place rather than replacing it.
     */
    private final List<BannerBean> dramaList = new ArrayList<>();
    private HomeBannerAdapter homeBannerAdapter;
    private HomeDramaTypeAdapter homeDramaTypeAdapter;
    private HomeDramaListAdapter homeDramaListAdapter;
    private HomeDramaRankAdapter homeDramaRankAdapter;
    /**
     * Last grid page requested. It starts at 1, load-more increments it, and a tab tap resets it
     * to 1. getDramaListSuccess reads it to choose between replacing and appending rows.
     */
    private int mPage = 1;
    /**
     * Category name sent with each grid request. The empty value means no filter; it is used at
     * startup and for the first tab.
     */
    private String mType = "";

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public int bindInflaterId() {
        return R.layout.fragment_homev3;
    }

    @Override
    public void initData() {
        // These three requests do not depend on each other; the grid request is issued later, from
        // getDramaTypeListSuccess.
        mPresenter.getHomeBannerList();
        mPresenter.getRankDramaList();
        mPresenter.getDramaTypeList();
    }

    @Override
    public void initView() {
        // ImmersionBar offsets the toolbar so it sits below the status bar.
        ImmersionBar.with(this).titleBar(binding.idToolbar).init();
        // VIP status is checked only when the view is built, so the top VIP entry stays visible
        // until the view is rebuilt even if the user becomes VIP meanwhile.
        if (UserBiz.getInstance().isVip()) {
            binding.idTvTopVip.setVisibility(View.GONE);
        }
        // Finds the first BasicInformation entry whose channel, as a string, equals the
        // BUGLY_APP_CHANNEL meta-data, then shows that entry's icon (center-cropped, 8dp corners)
        // and name. If the meta-data is null or nothing matches, both views are left as laid out.
        for (int index = 0; index < BasicInformation.values().length; index++) {
            String appChannel = CommonUtils.getMetaData(XgAppUtils.getContext(), "BUGLY_APP_CHANNEL");
            if (appChannel != null && appChannel.equals(BasicInformation.values()[index].getAppChannel() + "")) {
                Glide.with(this).asBitmap().load(BasicInformation.values()[index].getAppIcon()).transform(new CenterCrop(),
                        new RoundedCorners(DensityUtils.dp2px(8))).into(binding.idIvDd);
                binding.idTvDd.setText(BasicInformation.values()[index].getAppName());
                break;
            }
        }
        homeDramaRankAdapter = new HomeDramaRankAdapter();
        binding.in.idRvDramaRank.setAdapter(homeDramaRankAdapter);
        homeDramaTypeAdapter = new HomeDramaTypeAdapter();
        binding.idRvDramaType.setAdapter(homeDramaTypeAdapter);
        homeDramaListAdapter = new HomeDramaListAdapter();
        homeDramaListAdapter.setItems(dramaList);
        // Three drama cells per row.
        binding.idRvDramaList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.idRvDramaList.setAdapter(homeDramaListAdapter);
        // Footer for the load-more gesture whose listener is set in initClickListener.
        binding.idSrlRe.setRefreshFooter(new ClassicsFooter(mContext));
    }

    @Override
    public void initClickListener() {
        binding.idTvDd.setOnClickListener(v -> { });
        binding.idTvTopVip.setOnClickListener(v -> {
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u9996\u9875\u53f3\u4e0a\u89d2vip\u56fe\u6807\u70b9\u51fb", "");
            VipOpenActivity.start(getContext());
        });
        // Load-more requests the next page with the current filter. For example, with mPage 1 and
        // mType "" the call becomes getDramaList("", 2), and getDramaListSuccess appends its
        // result.
        binding.idSrlRe.setOnLoadMoreListener(refreshLayout -> {
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u9996\u9875\u4e0a\u62c9\u52a0\u8f7d\u70b9\u51fb", "");
            refreshLayout.finishLoadMore(true);
            mPage += 1;
            mPresenter.getDramaList(mType, mPage);
        });

        // 类型
        homeDramaTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Marks the tapped tab as selected, then redraws the whole list so the previous
            // highlight clears.
            homeDramaTypeAdapter.setCurrentPosition(position);
            homeDramaTypeAdapter.notifyDataSetChanged();
            // A new category restarts at page 1, so getDramaListSuccess clears the grid instead of
            // appending to it.
            mPage = 1;
            // Position 0 is the inserted "all" entry, whose filter is empty.
            mType = position == 0 ? "" : adapter.getItem(position).getType_name();
            mPresenter.getDramaList(mType, mPage);
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u9996\u9875\u5206\u7c7b\u70b9\u51fb", "type:" + mType);
        });
        // 排行榜
        homeDramaRankAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Copies the tapped item's fields into a DramaBean, converting from_type to a string,
            // because XgAppUtils.startActivity takes a DramaBean. Grid and banner taps repeat the
            // same mapping.
            BannerBean bean = adapter.getItem(position);
            DramaBean dramaBean = new DramaBean();
            dramaBean.id = bean.getId();
            dramaBean.title = bean.getTitle();
            dramaBean.coverImage = bean.getCoverImage();
            dramaBean.status = bean.getStatus();
            dramaBean.total = bean.getTotal();
            dramaBean.index = bean.getIndex();
            dramaBean.type = bean.getType();
            dramaBean.desc = bean.getDesc();
            dramaBean.scriptName = bean.getScriptName();
            dramaBean.scriptAuthor = bean.getScriptAuthor();
            dramaBean.createTime = bean.getCreateTime();
            dramaBean.setFrom_type(String.valueOf(bean.getFrom_type()));
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u9996\u9875\u6392\u884c\u699c\u5355\u70b9\u51fb", "name:" + dramaBean.title + ",id:" + dramaBean.id);
            XgAppUtils.startActivity(mContext, dramaBean);
        });

        // drama
        homeDramaListAdapter.setOnItemClickListener((adapter, view, position) -> {
            BannerBean bean = adapter.getItem(position);
            DramaBean dramaBean = new DramaBean();
            dramaBean.id = bean.getId();
            dramaBean.title = bean.getTitle();
            dramaBean.coverImage = bean.getCoverImage();
            dramaBean.status = bean.getStatus();
            dramaBean.total = bean.getTotal();
            dramaBean.index = bean.getIndex();
            dramaBean.type = bean.getType();
            dramaBean.desc = bean.getDesc();
            dramaBean.scriptName = bean.getScriptName();
            dramaBean.scriptAuthor = bean.getScriptAuthor();
            dramaBean.createTime = bean.getCreateTime();
            dramaBean.setFrom_type(String.valueOf(bean.getFrom_type()));
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u9996\u9875\u5267\u96c6\u70b9\u51fb", "name:" + dramaBean.title + ",id:" + dramaBean.id);
            XgAppUtils.startActivity(mContext, dramaBean);
        });


    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void getFailure(String message) {
        showToast(message);
    }

    @Override
    public void getHomeBannerListSuccess(List<BannerBean> homeBannerList) {
        // Each banner result builds a new adapter and listener, so a repeated callback replaces
        // the previous banner contents.
        homeBannerAdapter = new HomeBannerAdapter(homeBannerList);
        binding.in.idBanner.setAdapter(homeBannerAdapter);
        homeBannerAdapter.setOnBannerListener((data, position) -> {
            DramaBean bean = new DramaBean();
            bean.id = data.getId();
            bean.title = data.getTitle();
            bean.coverImage = data.getCoverImage();
            bean.status = data.getStatus();
            bean.total = data.getTotal();
            bean.index = data.getIndex();
            bean.type = data.getType();
            bean.desc = data.getDesc();
            bean.scriptName = data.getScriptName();
            bean.scriptAuthor = data.getScriptAuthor();
            bean.createTime = data.getCreateTime();
            bean.setFrom_type(String.valueOf(data.getFrom_type()));
            UserBiz.getInstance().ig(this.getClass().getSimpleName(), "1", "\u9996\u9875banner\u70b9\u51fb", "name:" + bean.title + ",id:" + bean.id);
            XgAppUtils.startActivity(mContext, bean);
        });
    }

    @Override
    public void getRankDramaListSuccess(List<BannerBean> homeRankDramaList) {
        // The ranking list is shown exactly as delivered, with no paging or filtering.
        homeDramaRankAdapter.submitList(homeRankDramaList);
    }

    @Override
    public void getDramaTypeListSuccess(List<DramaTypeBean> list) {
        // Prepends a synthetic entry built with 0 and a fixed label, which modifies the callback's
        // own list. Tab position n therefore maps to server item n-1.
        list.add(0, new DramaTypeBean(0, "\u5168\u90e8"));
        homeDramaTypeAdapter.submitList(list);
        // The grid's first page is requested here, so it always waits for the type list to arrive.
        mPresenter.getDramaList("", 1);
    }

    @Override
    public void getDramaListSuccess(List<BannerBean> homeDramaList) {
        binding.idSrlRe.finishRefresh();
        // Page 1 drops the old rows first, and later pages append. For example, three pages of 30
        // leave 90 rows, and a tab tap then leaves only the new page's rows. An empty later page
        // leaves the grid unchanged, although mPage has already advanced.
        if (mPage == 1) {
            dramaList.clear();
            homeDramaListAdapter.notifyDataSetChanged();
        }
        dramaList.addAll(homeDramaList);
        homeDramaListAdapter.notifyDataSetChanged();
    }
}
