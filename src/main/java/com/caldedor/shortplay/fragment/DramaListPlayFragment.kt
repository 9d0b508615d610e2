/*
 * Shows one page of a swiped drama feed: either one drama from the content SDK or, when the
 * argument id is -100, a draw-feed ad page. For a drama, reloadData fetches it by id, fills the
 * cover and text views, checks whether it is collected, and embeds the SDK's drama-detail widget
 * as a child fragment in fl_container. The widget's listener hands every episode after the first
 * to DramaDetailActivity. If a video starts while the page is not resumed, the listener removes
 * the widget fragment, and onResume puts it back. Full-screen mode is shared through the
 * "HomeFullScreen" preference and an EventBus message with code 12, while ad pages log a start
 * event in initView and an end event in onPause under one trace id.
 */
package com.caldedor.shortplay.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.basemodel.util.DensityUtils
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.SnowFlake
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.DramaDetailActivity
import com.caldedor.shortplay.databinding.FragmentDramaListPalyBinding
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.hjq.toast.Toaster
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DramaListPlayFragment :
    BaseDanceFragment<BaseViewModel, FragmentDramaListPalyBinding>() {
    /**
     * Parsed from the string argument in initView. It stays 0 when the argument is missing or
     * unparsable, and -100 marks an ad page.
     */
    private var dramaId:Long = 0
    /**
     * Set only when requestDrama succeeds. Until then the chase button does nothing and the detail
     * button passes the string "null" as the drama id.
     */
    private var drama: DPDrama? = null
    /**
     * Local copy of the shared "HomeFullScreen" preference; initFull overwrites it from the stored
     * value.
     */
    private var isFullScreen = false
    /**
     * Decides whether the chase button adds a record or deletes one. It changes only after a
     * successful server reply.
     */
    internal var isCollect = false
    /**
     * True only between onResume and onPause. While it is false, a video that starts makes
     * onDPVideoPlay remove the widget fragment.
     */
    private var isShowing = false
    /**
     * Created in triggerAd and sent with both the start event (2000) and the onPause event (2020)
     * of an ad page.
     */
    internal var snowFlakeId: String = ""
    /**
     * Added as ad_id to the onPause event only when it is non-null; nothing in this class assigns
     * it.
     */
    internal var requestId: Any? = null
    /**
     * Set when onDPVideoPlay removes the widget fragment; onResume re-adds the fragment and clears
     * the flag.
     */
    private var isRemove = false

    companion object {
        private const val ARG_DRAMA_KEY = "DPDramaKey"
        private const val TAG = "DramaTabFragment"
        /**
         * The id is stored as a string, so a null drama yields "null". initView then fails to
         * parse it and dramaId stays 0. A drama whose id is -100 produces an ad page.
         */
        fun newInstance(drama: DPDrama?): Fragment {
            return DramaListPlayFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DRAMA_KEY, drama?.id.toString())
                }
            }
        }
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDramaListPalyBinding {
        return FragmentDramaListPalyBinding.inflate(inflater)
    }

    override fun initView() {
        try {
            // For example, "123" gives 123, while "null" throws NumberFormatException, which is
            // caught below, leaving dramaId at 0 and falling through to the drama setup.
            dramaId = arguments?.getString(ARG_DRAMA_KEY)?.toLong()?:0L
            // An ad page logs its start event, loads the ad, hides the drama controls and returns
            // before any click listener is attached.
            if (dramaId == -100L) {
                triggerAd()
                loadExpressDrawNativeAd()
                binding.ll1.hide()
                return
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        binding.ll1.show()
        binding.ivBg.show()
        // Applies the stored full-screen choice before the listeners exist, so a new page matches
        // the others.
        initFull()
        // Opens the detail screen with switch index 2, the same extras used when the widget moves
        // past episode 1.
        binding.llToDetail.setOnClickListener {
            context?.startActivity(Intent(context, DramaDetailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("key_drama", drama?.id.toString())
                putExtra("key_switch_index",2)
            })
        }
        // Each tap flips the local flag; setFullScreenView then writes and broadcasts it.
        binding.llFull.setOnClickListener {
            isFullScreen = !isFullScreen
            setFullScreenView()
        }
        // Needs a loaded drama and a logged-in user; otherwise it returns, or shows the login
        // dialog first. isCollect then picks add or delete.
        binding.llChase.setOnClickListener {
            if (drama==null){
                return@setOnClickListener
            }
            if (!UserManage.getInstance().isLogin()){
                WeChatLoginDialog(context).show()
                return@setOnClickListener
            }
            if (!isCollect) {
                val map = mutableMapOf<String, Any?>()
                map["episode_id"] = drama!!.id
                map["episode_index"] = drama!!.index
                map["episode_total"] = drama!!.total
                map["status"] = drama!!.status
                // source_type 30 matches the type that getIsCollect passes when it queries the
                // collection state.
                map["source_type"] = 30
                map["title"] = drama?.title
                map["cover_image"] = drama?.coverImage
                map["desc"] = drama?.desc
                map["script_name"] = drama?.scriptName
                map["script_author"] = drama?.scriptAuthor
                map["is_view"] = 1
                // The button and isCollect change only in onSuccess. If the request fails, the
                // state stays as it was and the next tap tries the same action again.
                ApiFactory.getApi().DramaRecord(map).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : BaseObserver<Any>() {
                        override fun onSuccess(data: Any?) {
                            Toaster.showShort("已将本剧加入最近观看列表")
                            binding.ivCollect.setImageResource(R.drawable.ic_collect)
                            binding.tvCollect.text = "已收藏"
                            isCollect = true
                        }
                    }).addIntoComposite(disposable)
            } else {
                ApiFactory.getApi().deleteRecord(drama!!.id.toInt()).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : BaseObserver<Any>() {
                        override fun onSuccess(data: Any?) {
                            binding.ivCollect.setImageResource(R.drawable.ic_add)
                            binding.tvCollect.text = "收藏"
                            isCollect = false
                            Toaster.showShort("已将本剧取消收藏")
                        }
                    }).addIntoComposite(disposable)
            }
        }
    }
    /**
     * Full screen hides the title, state, description and ll1 row, then swaps the icon and label.
     * Every call posts event 12 and writes the preference, even when initFull passes an unchanged
     * value.
     */
    private fun setFullScreenView() {
        binding.tvTitle.visibility = if (isFullScreen) View.GONE else View.VISIBLE
        binding.tvState.visibility = if (isFullScreen) View.GONE else View.VISIBLE
        binding.tvDesc.visibility = if (isFullScreen) View.GONE else View.VISIBLE
        binding.ll1.visibility = if (isFullScreen) View.GONE else View.VISIBLE
        if (isFullScreen) {
            binding.ivFull.setImageResource(R.drawable.ic_exit_fullscreen)
            binding.tvFull.text = "退出全屏"
        } else {
            binding.ivFull.setImageResource(R.drawable.ic_full_screen)
            binding.tvFull.text = "全屏播放"
        }
        EventBus.getDefault().post(EventMessage(12, isFullScreen))
        SPUtils.getInstance().put("HomeFullScreen", isFullScreen)
    }


    /**
     * Public and not called within this class. It does nothing while dramaId is 0 or the SDK has
     * not started.
     */
    fun reloadData() {
        if (dramaId != 0L && DPSdk.isStartSuccess()) {
            requestDrama()
        }
    }
    /**
     * Each call creates a fresh trace id, so every ad-page initView starts a new start/end pair
     * for event 2000 (position 200).
     */
    private fun triggerAd(){
        snowFlakeId  = SnowFlake.getID().toString()
        val map = HashMap<String, Any>()
        map["event"] = 2000
        map["position"] = 200
        map["trace_id"] = snowFlakeId
        StatisticsHelper.track(map)
    }

    /**
     * Requests a one-element id list and uses only the first result. On success it fills the views
     * and then builds the widget, in that order; an error only logs, and the page keeps its empty
     * views.
     */
    private fun requestDrama() {
        if (DPSdk.factory() == null) return
        val dramaIds = ArrayList<Long>()
        dramaIds.add(dramaId)
        DPSdk.factory().requestDrama(dramaIds, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dpDramaList: MutableList<DPDrama>?, map: MutableMap<String, Any>?) {
                if (dpDramaList != null && dpDramaList.isNotEmpty()) {
                    drama = dpDramaList[0]
                    setDetailContent()
                    initDrawWidget()
                }
            }

            override fun onError(i: Int, s: String?) {
                Log.d(TAG, "request failed, code = $i, msg = $s")
            }
        })
    }
    /**
     * tvMoney shows half the episode total, truncated: a total of 25 gives 0.5*25 = 12.5, which
     * shows as 12. A status of 0 picks the first state label; any other value picks the second,
     * followed by the episode count.
     */
    private fun setDetailContent() {
        drama?.apply {
            getIsCollect(id)
            GlideUtil.load(activity, coverImage, binding.ivBg)
            binding.tvMoney.text = "看完可赚${(0.5*total).toInt()}元"
            binding.tvDesc.text = desc
            binding.tvTitle.text = title
            val state = if (status == 0) "已完结" else "连载中"
            binding.tvState.text = "$state" + "共${total}集"
        }
    }

    /**
     * When logged out the method returns before touching the views, so the collect button keeps
     * its previous look.
     */
    private fun getIsCollect(episodeId: Long) {
        if (!UserManage.getInstance().isLogin()){
            return
        }
        // The buttons and the flag are reset to "not collected" before the request goes out, so a
        // recycled page never shows a stale state while it waits.
        binding.ivCollect.setImageResource(R.drawable.ic_add)
        binding.tvCollect.text = "收藏"
        isCollect = false

        ApiFactory.getApi().getIsCollect(episodeId,30).switchThread().subscribeWith(object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?) {
                if (data != null) {
                    // A non-empty map means a record exists. A null result clears the flag, and an
                    // empty map or any other type leaves it cleared.
                    if (data is Map<*, *>&&data.isNotEmpty()){
                        binding.ivCollect.setImageResource(R.drawable.ic_collect)
                        binding.tvCollect.text = "已收藏"
                        isCollect = true
                    }
                }else{
                    isCollect = false
                }
            }
        }).addIntoComposite(disposable)
    }

    /**
     * Only a loaded drama's id is saved, under the same key newInstance uses; initView reads the
     * id from arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        drama?.apply {
            outState.putString(ARG_DRAMA_KEY,id.toString())
        }
    }

    /**
     * Requests one vertical ad sized to the screen in dp, with the home_bar height taken off. For
     * example, if px2dp gives 360 for the width, 800 for the height and 56 for home_bar, the
     * accepted size is 360 by 744.
     */
    private fun loadExpressDrawNativeAd() {
        val screenWidthDp = DensityUtils.px2dp(ScreenUtils.getScreenWidth())
        val screenHeightDp = DensityUtils.px2dp(ScreenUtils.getScreenHeight())
        val adSlot = AdSlot.Builder()
            .setCodeId(UrlConfig.dramaListDrawAdId)
            .setExpressViewAcceptedSize(
                screenWidthDp.toFloat(),
                screenHeightDp - DensityUtils.px2dp(resources.getDimensionPixelSize(com.caldedor.basemodel.R.dimen.home_bar))
            )
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .setOrientation(TTAdConstant.VERTICAL)
            .setAdCount(1)
            .build()
        // Only the first loaded ad is used. Both listeners receive this fragment, the interaction
        // listener also receives the ad, and render() hands the result to those listeners instead
        // of adding a view here.
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(context)
        ttAdNative.loadExpressDrawFeedAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.d(TAG, "onError: " + message);
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                if (ads ==null || ads.isEmpty()) {
                    Log.d(TAG, "onNativeExpressAdLoad: ad is null!");
                    return
                }
                val ad = ads.get(0)
                ad.setVideoAdListener(DrawAdVideoLogListener(this@DramaListPlayFragment))
                ad.setCanInterruptVideoPlay(true)
                ad.setExpressInteractionListener(DrawAdInteractionListener(this@DramaListPlayFragment,ad))
                ad.render()
            }


        })
    }


    /**
     * Builds the SDK widget starting at episode 1, then replaceFragment swaps it into
     * fl_container. It runs after each successful requestDrama, so a reload replaces the previous
     * widget.
     */
    override fun initDrawWidget() {
        drama?.apply {
            dpWidget = DPSdk.factory().createDramaDetail(
                DPWidgetDramaDetailParams.obtain()
                    .id(id)
                    .index(1)
                    .detailConfig(
                        DPDramaDetailConfig.obtain("specific")
                            .hideMore(true)
                            .bottomOffset(10)
                            .hideLeftTopTips(true, null)
                            .listener(object : IDPDramaListener {
                                // This page plays only episode 1. When the widget reports another
                                // index, for example 2, the page sets drama.index to 2, shows a
                                // toast and opens the detail activity for the same id.
                                override fun onDPPageChange(position: Int, extraInfo: MutableMap<String, Any>?) {
                                    super.onDPPageChange(position, extraInfo)
                                    extraInfo?.let {
                                        val episodeIndex = it["index"] as Int
                                        if (episodeIndex==1)
                                            return
                                        toast("即将播放下一集")
                                        this@apply.index = episodeIndex
                                        context?.startActivity(
                                             Intent(
                                                context,
                                                DramaDetailActivity::class.java
                                            ).apply {
                                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                putExtra("key_drama", id.toString())
                                                putExtra("key_switch_index", 2)
                                            },
                                        )
                                    }
                                }

                                // Episode 1 is allowed and any higher index is blocked; for
                                // example, index 3 returns true. With no extraInfo the episode is
                                // always blocked.
                                override fun isNeedBlock(
                                    drama: DPDrama?,
                                    index: Int,
                                    extraInfo: MutableMap<String, Any>?
                                ): Boolean {
                                    extraInfo?.let {
                                        val episodeIndex = it["index"] as Int
                                        return episodeIndex>1
                                    }
                                    return true
                                }

                                override fun onDPVideoPause(p0: MutableMap<String, Any>?) {
                                    super.onDPVideoPause(p0)
                                }

                                override fun onDPVideoContinue(p0: MutableMap<String, Any>?) {
                                    super.onDPVideoContinue(p0)
                                }

                                // The cover is hidden and the container shown on every play. If
                                // the page is not resumed, the widget fragment is also removed at
                                // once and isRemove is set so that onResume can restore it.
                                override fun onDPVideoPlay(p0: MutableMap<String, Any>?) {
                                    super.onDPVideoPlay(p0)
                                    binding.ivBg.hide()
                                    binding.flContainer.show()
                                    if (!isShowing) {
                                        dpWidget?.fragment?.let {
                                            childFragmentManager.beginTransaction()
                                                .remove(it)
                                                .commitNowAllowingStateLoss()
                                            Log.d(TAG, "onDPVideoPlay:remove ")
                                            isRemove = true
                                        }
                                    }
                                }
                            })
                    )
            )
        }
        replaceFragment()
    }


    /**
     * replace clears whatever fl_container held. The commit runs synchronously and is allowed even
     * after the state has been saved.
     */
    private fun replaceFragment(){
        dpWidget?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container,it.fragment)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * The widget fragment is re-added only if onDPVideoPlay removed it while the page was paused.
     */
    override fun onResume() {
        super.onResume()
        isShowing = true
        if (isRemove) {
            dpWidget?.fragment?.let {
                replaceFragment()
                isRemove = false
            }
        }
        // The full-screen choice is shared through SharedPreferences, so a page coming back must
        // re-read it in case another page toggled it while this one was hidden. An ad page keeps
        // its drama views hidden, as initView left them.
        if (dramaId != -100L) initFull()
    }

    /**
     * The current flag is the default, so an unset preference leaves the mode unchanged.
     */
    private fun initFull(){
        isFullScreen = SPUtils.getInstance().getBoolean("HomeFullScreen", isFullScreen)
        setFullScreenView()
    }
    /**
     * For ad pages, logs event 2020 with the trace id from triggerAd.
     */
    override fun onPause() {
        super.onPause()
        isShowing = false
        if (dramaId == -100L){
            val map = HashMap<String, Any>()
            map["event"] = 2020
            map["position"] = 200
            map["trace_id"] = snowFlakeId
            // requestId is added only when something has set it, so ads that never reported an id
            // are tracked without ad_id.
            if (requestId!=null){
                map["ad_id"]=requestId.toString()
            }
            StatisticsHelper.track(map)
        }
    }

    @Subscribe
    fun event(eventMessage: EventMessage<String>){

    }
}
