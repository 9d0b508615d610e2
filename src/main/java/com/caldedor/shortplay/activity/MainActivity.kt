/*
 * Hosts the app's five-tab bottom navigation, pairing a flyco tab bar with a non-swipeable
 * ViewPager whose pages are fragments built once in doInit. Tab changes from the bar, from
 * switchTab events on EventBus, from the back key or from restored state all end up in
 * currentPosition, which also selects the codes that joinEvent and exitEvent send to
 * StatisticsHelper. On first launch it registers the user, and after each create or new intent it
 * asks the view model whether to offer a newcomer gift or a sign-in popup. LiveData observers set
 * up in doInit turn those view model answers into popups and toasts.
 */
package com.caldedor.shortplay.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.basemodel.util.TelephoneUtil
import com.caldedor.basemodel.util.ToastExperience
import com.caldedor.basemodel.util.UIHandler
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.MyApplication
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivityMainBinding
import com.caldedor.shortplay.dialog.NewcomerRedPagPopView
import com.caldedor.shortplay.dialog.SignInPopupViewV2
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.caldedor.shortplay.entity.TabEntity
import com.caldedor.shortplay.fragment.AIChatFragment
import com.caldedor.shortplay.fragment.DramaHomeFragment
import com.caldedor.shortplay.fragment.DramaListFragment
import com.caldedor.shortplay.fragment.MineFragment
import com.caldedor.shortplay.fragment.MoneyTaskV3Fragment
import com.caldedor.shortplay.util.UsageDurationUtils
import com.caldedor.shortplay.viewModel.MainViewModel
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import kotlin.math.abs

class MainActivity : BaseMVVMActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Index of the shown tab, 0 to 4, matching positions in mFragments. switchTab and onTabSelect
     * update it, and onSaveInstanceState saves it.
     */
    var currentPosition: Int = 0
    /**
     * Time of the last back press on tab 0 that showed the exit toast. It starts at 0, so the
     * first press always passes the 2000 ms test in onBackPressed.
     */
    private var exitTime: Long = 0

    private val mFragments = ArrayList<Fragment>()
    /**
     * mTitles, mIconUnselectIds and mIconSelectIds are parallel by index. doInit reads all three
     * up to mTitles.size, so the icon lists need at least as many entries as there are titles.
     */
    private val mTitles = mutableListOf("短剧", "推荐", "去赚钱", "聊天", "我的")
    /**
     * Kept as a property so onResume can reset lastClose on the same instance that doInit puts at
     * page 0.
     */
    private val dramaHomeFragment by lazy { DramaHomeFragment.newInstance() }

    /**
     * Its formatted current time is used as a preference key, so a flag stored under it applies
     * only while the formatted value stays the same.
     */
    internal val simpleDateFormat by lazy(NewDayFormat)

    private val mIconUnselectIds = mutableListOf(
        R.drawable.ic_drama_ser, R.drawable.ic_recommend_ser,
        R.drawable.ic_money_ser, R.drawable.ic_chat_ser, R.drawable.ic_mine_ser
    )
    private val mIconSelectIds = mutableListOf(
        R.drawable.ic_drama_sel, R.drawable.ic_recommend_sel,
        R.drawable.ic_money_sel, R.drawable.ic_chat_sel, R.drawable.ic_mine_sel
    )

    private val mTabEntities = ArrayList<CustomTabEntity>()

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        // The call returns an Int, and any value other than 1 triggers the permission request.
        if (JPushInterface.isNotificationEnabled(this) != 1) {
            JPushInterface.requestRequiredPermission(this)
        }
        StatisticsHelper.track(1)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Re-applies the tab saved by onSaveInstanceState after the activity is recreated.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("currentPosition", 0)
            switchTab(currentPosition)
        }
        // The flag defaults to true, so this branch runs only until it is set to false below. That
        // write happens right after the request is started, whatever the request's result.
        if (SPUtils.getInstance().getBoolean("FirstUpload", true)) {
            // Without any device identifier the user is registered through add_user instead of getInit
            if (TelephoneUtil.getOaid().isNullOrEmpty() && TelephoneUtil.getImei().isNullOrEmpty()) {
                ApiFactory.getApi().add_user().switchThread()
                    .subscribeWith(AddUserObserver())
            } else {
                vm?.getInit()
            }
            SPUtils.getInstance().put("FirstUpload", false)
        }
        // Posting defers showNewType to a later message on the UI handler instead of running it
        // inside onCreate.
        UIHandler.get().post {
            showNewType()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        UIHandler.get().post {
            showNewType()
        }
    }

    /**
     * A user whose new_type is 100 gets the newcomer flow. A null user info or any other value
     * goes to the sign-in check.
     */
    private fun showNewType() {
        val userInfo = UserManage.getInstance().getUserinfo()
        if (userInfo != null && userInfo.new_type == 100) {
            vm?.newUser()
        } else {
            vm?.isSign()
        }
    }

    /**
     * Every resume refreshes the user and records entry into the current tab. The login dialog is
     * shown again on every resume while the user is not logged in.
     */
    override fun onResume() {
        super.onResume()
        vm?.user()
        joinEvent()
        dramaHomeFragment.lastClose = false
        if (!UserManage.getInstance().isLogin) {
            WeChatLoginDialog(this).show()
        }
        Log.d(TAG, "onResume: ${JPushInterface.getRegistrationID(this)}")
    }

    /**
     * Pairs with joinEvent in onResume, so each visible period of the current tab is bracketed by
     * an enter code and an exit code.
     */
    override fun onPause() {
        super.onPause()
        exitEvent()
    }

    override fun isStatusBarDarkFont(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        UsageDurationUtils.exitApp()
    }


    /**
     * One subscriber handles every EventMessage and branches on its type. Types that match none of
     * these branches are ignored.
     */
    @Subscribe
    fun WechatCallBack(eventMessage: EventMessage<Any>) {
        // Requests a "liked" recommendation unless a flag for the current formatted date is
        // already true in the "_guess" preference file.
        if (eventMessage.type == EventConstant.DramaDetailFinish) {
            if (!SPUtils.getInstance(javaClass.simpleName + "_guess")
                    .getBoolean(simpleDateFormat.format(System.currentTimeMillis()), false)
            ) {
                getRecommend(true)
            }
        } else if (eventMessage.type == EventConstant.switchTab) {
            // The payload is cast to Int, so any other type throws here.
            switchTab(eventMessage.data as Int)
        } else if (eventMessage.type == EventConstant.WEB) {
            // Starts the page from whichever activity is on top, which may not be this one.
            val activity = ActivityUtils.getTopActivity()
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", eventMessage.data.toString())
            activity.startActivity(intent)
        } else if (eventMessage.type == EventConstant.LoginSuccess) {
            vm?.getInit()
        }
    }

    /**
     * Fragments are added in the same order as mTitles: 0 drama home, 1 drama list, 2 money task,
     * 3 AI chat, 4 mine.
     */
    override fun doInit() {
        UsageDurationUtils.startRecordTime()
        vm?.getuc()
        vm?.user()
        mFragments.add(dramaHomeFragment)
        mFragments.add(DramaListFragment.newInstance())
        mFragments.add(MoneyTaskV3Fragment.newInstance())
        mFragments.add(AIChatFragment.newInstance())
        mFragments.add(MineFragment.newInstance())

        val size: Int = mTitles.size
        for (i in 0 until size) {
            mTabEntities.add(
                TabEntity(
                    mTitles[i],
                    mIconSelectIds[i],
                    mIconUnselectIds[i]
                )
            )
        }

        // The adapter returns the prebuilt fragment instances. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
        binding.mViewPager.adapter =
            object : FragmentStatePagerAdapter(
                supportFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getItem(position: Int): Fragment {
                    return mFragments[position]
                }

                override fun getCount(): Int {
                    return mFragments.size
                }
            }

        binding.mViewPager.setNoScroll(true)
        // An offscreen limit equal to the page count keeps all five pages alive once created.
        binding.mViewPager.offscreenPageLimit = mFragments.size
        binding.bottomBar.setTabData(mTabEntities)
        binding.bottomBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Only adjacent tabs scroll smoothly: moving from 1 to 2 animates, while moving
                // from 0 to 3 jumps.
                binding.mViewPager.setCurrentItem(
                    position,
                    abs(position - currentPosition) == 1
                )
                // The exit code is recorded with the old position before currentPosition changes,
                // and the enter code is recorded with the new one.
                exitEvent()
                currentPosition = position
                joinEvent()
                switchTab(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // The newcomer popup is suppressed while MyApplication.needUpdate is true.
        vm?.isNewUser()?.observe(this) {
            if (!MyApplication.needUpdate && it) {
                XPopup.Builder(this).asCustom(NewcomerRedPagPopView(this)).show()
            }
        }
        vm?.getLoginData()?.observe(this) {
        }
        vm?.getUserMesBean()?.observe(this) {
            // A value of 0 means today's experience points are not yet received, so the amount is
            // shown in a toast.
            if (it.experience_points_today_is_receive == 0) {
                UIHandler.get().post {
                    ToastExperience(this).setText("${it.experience_points_today}").show()
                }
            }
        }
        vm?.isNeedSign()?.observe(this) {
            if (!MyApplication.needUpdate) {
                // The flag defaults to true and is set to false before the popup opens, so the
                // popup appears at most once per formatted date value. A second emission under the
                // same key reads false and skips it.
                if (it && SPUtils.getInstance(javaClass.simpleName)
                        .getBoolean(simpleDateFormat.format(System.currentTimeMillis()), true)
                ) {
                    SPUtils.getInstance(javaClass.simpleName)
                        .put(simpleDateFormat.format(System.currentTimeMillis()), false)
                    XPopup.Builder(this)
                        .hasShadowBg(false)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView?) {
                                super.onDismiss(popupView)
                                // Three seconds after the sign-in popup is dismissed, a
                                // recommendation is requested with like set to false.
                                UIHandler.get().postDelayed({
                                    getRecommend(false)
                                }, 3000L)
                            }
                        })
                        .asCustom(SignInPopupViewV2(this)).show()
                }
            }
        }
    }

    /**
     * Moves the bar and the pager without animation and records no enter or exit events. The
     * floating view is hidden only on tab 2, and the status bar font is dark only on tab 3.
     */
    private fun switchTab(index: Int) {
        binding.bottomBar.currentTab = index
        binding.mViewPager.setCurrentItem(index, false)
        currentPosition = index
        binding.homefloat.visibility = if (index != 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ImmersionBar.with(this).statusBarDarkFont(index == 3).init()
    }

    fun getRecommend(like: Boolean) {
        // The subscription is added to the activity's disposable composite, so its lifecycle is
        // tied to that composite.
        val single = ApiFactory.getApi().recommend().switchThread()
            .subscribeWith(RecommendPopupObserver(like, this))
        single.addIntoComposite(disposable)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentPosition", currentPosition)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("currentPosition", 0)
            switchTab(currentPosition)
        }
    }

    /**
     * Maps the current tab to an enter code, with 1000 as the fallback. Entering tab 3 also hides
     * that tab's message badge.
     */
    private fun joinEvent() {
        val event = when (currentPosition) {
            0 -> 1000
            1 -> 1020
            2 -> 1060
            3 -> {
                binding.bottomBar.hideMsg(3)
                11020
            }

            4 -> 1080
            else -> 1000
        }
        StatisticsHelper.track(event)
    }


    /**
     * Defaults to the current tab. Only indexes 0 to 2 have their own codes, and every other index
     * falls back to 1010.
     */
    private fun exitEvent(index: Int = currentPosition) {
        val event = when (index) {
            0 -> 1010
            1 -> 1030
            2 -> 1070
            else -> 1010
        }
        StatisticsHelper.track(event)
    }

    override fun onBackPressed() {
        // If more than 2000 ms have passed since the exit toast, a non-home tab returns to tab 0,
        // while tab 0 shows the toast and stamps the time. A press within 2000 ms of the toast
        // records code 110 and finishes. For example, pressing at 5000 ms and then at 6500 ms
        // exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            if (currentPosition != 0) {
                switchTab(0)
            } else {
                "再按一次退出应用".toast()
                exitTime = System.currentTimeMillis()
            }
        } else {
            StatisticsHelper.track(110)
            super.onBackPressed()
        }
    }


}
