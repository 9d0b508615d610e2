/*
 * Builds the profile tab: the signed-in user's avatar and nickname, a horizontal strip of recently
 * watched or collected dramas, settings and legal links, and an app update entry. Data flows from
 * MyViewModel LiveData into the binding, and refreshes are triggered from onResume,
 * pull-to-refresh and EventBus login events. Login state from UserManage decides which header
 * block is shown and whether the history list is wired up. The version row drives a small download
 * state machine. It hands the APK to DownloadUtils and the system DownloadManager, then checks the
 * saved file by MD5 before installing it. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.caldedor.shortplay.fragment

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.caldedor.basemodel.base.BaseMVVMFragment
import com.caldedor.basemodel.bean.CheckUpdateBean
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.basemodel.util.DownloadUtils
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.MyApplication
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.CollectAndLookRecordActivity
import com.caldedor.shortplay.activity.EditInformationActivity
import com.caldedor.shortplay.activity.SettingActivity
import com.caldedor.shortplay.activity.WebViewActivity
import com.caldedor.shortplay.adapter.MineHistoryAdapter
import com.caldedor.shortplay.databinding.FragmentMineBinding
import com.caldedor.shortplay.dialog.UpgradePop
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.caldedor.shortplay.entity.TabEntity
import com.caldedor.shortplay.viewModel.MyViewModel
import com.caldedor.shortplay.wechatCallback.WechatHelper
import com.flyco.tablayout.listener.CustomTabEntity
import com.lxj.xpopup.XPopup
import java.io.File
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MineFragment : BaseMVVMFragment<MyViewModel, FragmentMineBinding>() {


    /**
     * Selected index into titles: 0 means recent viewing and any other value means collections. It
     * picks which list onResume fetches and how the boxHistory observer toggles the empty views.
     */
    var ctBarPosition = 0
    /**
     * Holds the currently loaded banner express ad; a newly loaded ad destroys the previous one
     * before replacing it.
     */
    private var mTTAd: TTNativeExpressAd? = null
    /**
     * Last result from the update check. The version row returns early until this is set, and its
     * name, url and apk_md5 build the download and verify it.
     */
    private var updateBean: CheckUpdateBean? = null
    // 下载状态：0 未开始，1 下载中，其他值时先校验已下载的安装包
    private var downloadState = 0
    /**
     * Rebuilt from titles on each initHistory call and cleared first, so repeated logins don't
     * duplicate the entries.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val titles = arrayOf("最近观看", "我的收藏")
    /**
     * Created lazily on first access, so initHistory and the boxHistory observer share the same
     * instance.
     */
    private val adapter: MineHistoryAdapter by lazy {
        createAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding {
        // Inflates without a parent; the container argument is not used.
        return FragmentMineBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, not during view setup, so loginSuccess receives events for the
        // whole fragment lifetime, up to the matching unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        initRVDramaTab()
        binding.tv1.text = "欢迎使用${getString(R.string.app_name)}"
        // Each user reply ends any running pull-to-refresh before the header is updated, which is
        // how the refresh spinner stops.
        vm?.userMess?.observe(this, {
            binding.mSmartRefreshLayout.finishRefresh()
            setUserMes(it)
        })

        // With the recent tab selected, the whole history block shows only for a non-empty list
        // and the empty hint stays hidden. On the other tab the block is left as it is and the
        // hint shows exactly when the list is empty. The list is submitted in both cases.
        vm?.boxHistory?.observe(this) { list ->
            if (ctBarPosition == 0) {
                binding.clHistory.setVisibility(if (list.isNotEmpty()) View.VISIBLE else View.GONE)
                binding.llNotHistory.hide()
            } else {
                binding.llNotHistory.setVisibility(if (list.isEmpty()) View.VISIBLE else View.GONE)
            }
            adapter.submitList(list)
        }

        vm?.checkUpdate?.observe(this) {
            updateBean = it
            // Publishes the flag on MyApplication. The version row is enabled only when an update
            // exists, so taps cannot reach the row before updateBean is filled.
            MyApplication.needUpdate = it.isUpdate
            binding.sbVersion.isEnabled = it.isUpdate
            if (it.isUpdate) {
                binding.sbVersion.setRightText("检测到新版本: v${it.name}")
                binding.sbVersion.setRightTextColor(Color.parseColor("#2A96FB"))
                // The upgrade popup ignores back presses and outside touches, so closing it is
                // left to UpgradePop itself.
                XPopup.Builder(context)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(UpgradePop(requireContext(), it))
                    .show()
                // Broadcasts needUpDate with no payload to the other EventBus subscribers.
                EventBus.getDefault().post(EventMessage<Any?>(EventConstant.needUpDate, null))
            } else {
                binding.sbVersion.setRightText("已是最新版本")
            }
        }

        // Shows the cached user from UserManage at once, before any network reply; setUserMes
        // ignores null.
        setUserMes(UserManage.getInstance().userMes)
        loginStatus()

        binding.mSmartRefreshLayout.setOnRefreshListener {
            // A logged-out pull closes the spinner at once and asks for WeChat login instead of
            // calling the network. A logged-in pull reloads user, wallet and recent history, and
            // the spinner ends when userMess emits.
            if (!UserManage.getInstance().isLogin) {
                binding.mSmartRefreshLayout.finishRefresh()
                WeChatLoginDialog(context).show()
                return@setOnRefreshListener
            }
            vm?.user()
            vm?.walletRecord()
            vm?.getHistory()
        }

        vm?.walletLiveData?.observe(this) {
            walletObserver(it)
        }

        binding.sbSet.setOnClickListener {
            // Settings require login and use the dialog's showNeedRed variant rather than show.
            if (!UserManage.getInstance().isLogin) {
                WeChatLoginDialog(context).showNeedRed()
                return@setOnClickListener
            }
            startActivity(Intent(context, SettingActivity::class.java))
        }
        binding.sbPhone.setOnClickListener {
            // When the init data carries an applet with both userName and path, the tap opens that
            // WeChat mini program and returns. Otherwise, including an applet with either field
            // empty, it falls through to the contact confirm dialog.
            if (UserManage.getInstance().appInit?.applet != null) {
                val applet = UserManage.getInstance().appInit.applet
                if (applet.userName.isNullOrEmpty() || applet.path.isNullOrEmpty()) {

                } else {
                    WechatHelper.getInstance()
                        .launchMiniProgram(context, applet.userName, applet.path)
                    return@setOnClickListener
                }
            }
            XPopup.Builder(context)
                .asConfirm(
                    "提示", "示例企业\n电话：000-0000-0000\n微信群：example_group",
                    { }, { }).show()
        }
        // Both legal links open WebViewActivity, passing the page address as url and its heading
        // as webTitle.
        binding.sbAgreement.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", UrlConfig.agreement)
            intent.putExtra("webTitle", "用户协议")
            startActivity(intent)
        }
        binding.sbPrivacy.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", UrlConfig.privacy)
            intent.putExtra("webTitle", "隐私政策")
            startActivity(intent)
        }
        binding.llEdit.setOnClickListener {
            startActivity(Intent(context, EditInformationActivity::class.java))
        }
        binding.llLookAll.setOnClickListener {
            startActivity(Intent(context, CollectAndLookRecordActivity::class.java))
        }
        binding.tvLogin.setOnClickListener {
            // Only logged-out taps act; a logged-in tap on this label does nothing.
            if (!UserManage.getInstance().isLogin) {
                WeChatLoginDialog(context).show()
            }
        }

        // Kept disabled until the checkUpdate observer reports an update.
        binding.sbVersion.isEnabled = false
        binding.sbVersion.setOnClickListener {
            if (updateBean == null) {
                return@setOnClickListener
            }
            if (context == null) {
                return@setOnClickListener
            }
            // downloadState moves from 0 to 1 here and to 2 once the system download has ended, so
            // repeat taps just toast while it runs; states other than 0 and 1 verify the existing
            // package before reinstalling.
            if (downloadState == 1 && !downloading()) downloadState = 2
            if (downloadState == 0) {
                downloadState = 1
                // The first download and the retry below both pass the app name plus "v" plus the
                // version as the file name.
                DownloadUtils.downloadApk(requireContext(), "${AppUtils.getAppName()}v${updateBean!!.name}", updateBean!!.url)
            } else if (1 == downloadState) {
                ToastUtils.showShort("正在下载中，可在状态栏查看下载进度")
            } else {
                // The expected file name is the app name, "v", then the version name, so version
                // 1.2 of an app named X is looked for as "Xv1.2.apk" in the app's external
                // Downloads directory, where downloadApk saves it.
                val file = File(
                    context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    "${AppUtils.getAppName()}v${updateBean!!.name}.apk"
                )
                val fileMD5String = FileUtils.getFileMD5ToString(file)
                // The saved file is installed only when its MD5 string equals the server's
                // apk_md5. Otherwise the state returns to 1 and the package is downloaded again
                // under the same name.
                if (fileMD5String == updateBean!!.apk_md5) {
                    DownloadUtils.openApk(requireContext(), file.path)
                } else {
                    downloadState = 1
                    DownloadUtils.downloadApk(
                        requireContext(),
                        "${AppUtils.getAppName()}v${updateBean!!.name}",
                        updateBean!!.url
                    )
                }

            }

        }
        // Runs the update check once per view setup; its result reaches the checkUpdate observer
        // registered above.
        vm?.checkUpdate()
    }

    /**
     * Whether the system DownloadManager still holds the version row's download as pending,
     * running or paused; a finished, failed or missing one has ended.
     */
    private fun downloading(): Boolean {
        val manager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Looks up the single id kept in DownloadUtils.DOWNLOAD_ID, and use closes the cursor. A
        // null cursor skips the block and returns false.
        manager.query(DownloadManager.Query().setFilterById(DownloadUtils.DOWNLOAD_ID))?.use {
            // A missing row makes moveToFirst false. For example, STATUS_RUNNING returns true and
            // keeps the state at 1, while STATUS_FAILED returns false and lets the next tap verify
            // and download again.
            return it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) !in
                    intArrayOf(DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED)
        }
        return false
    }

    private fun walletObserver(it: Any?) {

    }

    private fun createAdapter(): MineHistoryAdapter {
        return MineHistoryAdapter()
    }

    private fun initRVDramaTab() {
        binding.rvDramaTab.run {
            // The horizontal tab strip gets the fragment itself together with both titles.
            layoutManager = LinearLayoutManager(this@MineFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = MineDramaTabAdapter(this@MineFragment, titles.toList())
        }
    }

    private fun initHistory() {
        mTabEntities.clear()
        for (title in titles) {
            mTabEntities.add(TabEntity(title, 0, 0))
        }
        // The history list scrolls horizontally and uses the shared lazy adapter.
        binding.rvHistory.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHistory.adapter = adapter
        if (binding.rvHistory.itemDecorationCount == 0) binding.rvHistory.addItemDecoration(HistoryItemDecoration())
    }

    @Subscribe
    fun loginSuccess(eventMessage: EventMessage<Any>) {
        // Receives every EventMessage posted on the default bus while registered. A login event
        // switches the header to the logged-in layout and loads data, a video network completion
        // refetches the user, and any other type is ignored.
        if (eventMessage.type == EventConstant.LoginSuccess) {
            loginStatus()
        } else if (eventMessage.type == EventConstant.onVideoNetComplete) {
            vm?.user()
        }
    }

    private fun setUserMes(userMesBean: UserMesBean?) {
        userMesBean?.let { data ->
            GlideUtil.loadHeadIma(context, data.avatar, binding.ivHead)
            binding.tvName.text = data.nickname.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        vm?.user()
        vm?.walletRecord()
        // Each return to the tab refetches user and wallet, then the list that matches
        // ctBarPosition: recent views for 0, collections otherwise.
        if (ctBarPosition == 0) vm?.getHistory() else vm?.getCollectHistory()
    }

    private fun loginStatus() {
        // Switches between the logged-in and logged-out header blocks. The logged-out path also
        // hides the history block and resets the avatar to the default image.
        if (UserManage.getInstance().isLogin) {
            // Called on every login event; initHistory adds the item decoration only once.
            initHistory()
            vm?.user()
            vm?.walletRecord()
            binding.clLogin.show()
            binding.clNotLogin.hide()
        } else {
            binding.clHistory.hide()
            binding.clLogin.hide()
            binding.clNotLogin.show()
            binding.ivHead.setImageResource(com.caldedor.basemodel.R.drawable.default_user)
            startAnimator()
        }
    }

    /**
     * 加载Banner广告
     */
    private fun loadExpressAd() {
        // Because the ad native is nullable, a null one skips the request through the safe call;
        // the container is cleared before any request.
        val mTTAdNative: TTAdNative? = TTAdSdk.getAdManager().createAdNative(context)
        binding.flContent.removeAllViews()
        val codeId = UrlConfig.bannerId
        // Requests a single banner with an accepted express size of 328 by 164, a 2:1 ratio.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(328f, 164f)
            .build()
        mTTAdNative?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.d("HomeFragment", "load error : $code, $message")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                // An empty result returns early and leaves any earlier ad in place.
                if (ads.isEmpty()) {
                    return
                }
                // The previous ad is destroyed before being replaced, so only one ad is held at a
                // time.
                if (mTTAd != null) {
                    mTTAd?.destroy()
                }
                mTTAd = ads[0]
                // Slides rotate every 3000 ms. Listeners are bound before render so the render
                // callbacks are in place when rendering reports back.
                mTTAd?.setSlideIntervalTime(3000)
                mTTAd?.let {
                    bindAdListener(it)
                }
                mTTAd?.render()
            }
        })
    }

    /**
     * 绑定广告
     */
    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                Log.d("HomeFragment", "广告被点击")
            }

            override fun onAdShow(view: View, type: Int) {
                Log.d("HomeFragment", "广告展示")
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                Log.e("HomeFragment", "render fail:")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                Log.e("HomeFragment", "render suc:")
                // On a successful render the container is shown and its children are swapped for
                // the ad view, so flContent holds at most one ad view.
                binding.flContent.show()
                binding.flContent.removeAllViews()
                binding.flContent.addView(view)
            }
        })
        // Choosing a dislike reason removes the ad view, while cancel and show need no handling.
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                binding.flContent.removeAllViews()
            }

            override fun onCancel() {

            }

            override fun onShow() {

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in onCreate so the bus stops delivering events to this fragment.
        EventBus.getDefault().unregister(this)

    }

    private fun startAnimator() {

    }

}
