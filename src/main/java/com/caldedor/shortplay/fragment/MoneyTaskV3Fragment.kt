/*
 * Runs the earn-money page. loadData fetches the user through MyViewModel, the sign-in strip and
 * the task list, picking the logged-in or anonymous endpoint for each from UserManage. It runs on
 * every onResume and on pull-to-refresh. It runs again after a make-up sign or a claim, and when a
 * sign-in or box popup closes. No row is edited locally; the page is redrawn from fresh data. Each
 * action that needs an account passes through checkLogin, which shows the WeChat login dialog
 * instead. doTask either claims a row's reward or leads to where the task is done.
 */
package com.caldedor.shortplay.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldedor.basemodel.base.BaseMVVMFragment
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.OpenBoxBean
import com.caldedor.basemodel.bean.OpenBoxBeanV2
import com.caldedor.basemodel.bean.SignTaskBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.MainActivity
import com.caldedor.shortplay.activity.RedEnvelopeRainActivity
import com.caldedor.shortplay.activity.TurntableTaskActivity
import com.caldedor.shortplay.adapter.MoneyTaskAdapterV3
import com.caldedor.shortplay.adapter.SignTaskAdapter
import com.caldedor.shortplay.databinding.FragmentMoneyTaskv3Binding
import com.caldedor.shortplay.dialog.BoxPopupViewV3
import com.caldedor.shortplay.dialog.SignInPopupViewV2
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.caldedor.shortplay.viewModel.MyViewModel
import com.caldedor.basemodel.util.ToastExperience
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.EventBus

/**
 * <pre>
 * desc : 赚钱任务：余额、七日签到、日常任务
 * </pre>
 */
class MoneyTaskV3Fragment : BaseMVVMFragment<MyViewModel, FragmentMoneyTaskv3Binding>() {

    private val signAdapter = SignTaskAdapter()
    private val taskAdapter = MoneyTaskAdapterV3()

    companion object {
        @JvmStatic
        fun newInstance(): MoneyTaskV3Fragment {
            return MoneyTaskV3Fragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMoneyTaskv3Binding {
        return FragmentMoneyTaskv3Binding.inflate(inflater)
    }

    override fun initView() {
        // Seven columns, so a seven-day list fills one row.
        binding.rvSign.layoutManager = GridLayoutManager(context, 7)
        binding.rvSign.adapter = signAdapter
        // Today's 签到 signs in as the task list's 去签到 does; a missed day's 补签 makes it up.
        signAdapter.addOnItemChildClickListener(R.id.tv_sign_type) { _, _, position ->
            val day = signAdapter.getItem(position)
            // A null item or a failed login check stops here; the failed check has already shown
            // the login dialog.
            if (day == null || !checkLogin()) return@addOnItemChildClickListener
            if (day.is_day) signIn() else makeUpSign(day.date)
        }
        binding.rvTask.layoutManager = LinearLayoutManager(context)
        binding.rvTask.adapter = taskAdapter
        // doTask makes its own login check, so this listener only guards against a missing item.
        taskAdapter.addOnItemChildClickListener(R.id.tv_unlock_state) { _, _, position ->
            taskAdapter.getItem(position)?.let { doTask(it) }
        }
        binding.clTurntableTask.setOnClickListener {
            if (checkLogin()) startActivity(Intent(context, TurntableTaskActivity::class.java))
        }
        binding.clTurntableRed.setOnClickListener {
            if (checkLogin()) startActivity(Intent(context, RedEnvelopeRainActivity::class.java))
        }
        binding.mSmartRefreshLayout.setOnRefreshListener { loadData() }
        // Either outcome of vm.user() ends the refresh animation.
        vm?.userMess?.observe(this) { binding.mSmartRefreshLayout.finishRefresh() }
        vm?.onError?.observe(this) { binding.mSmartRefreshLayout.finishRefresh() }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up results from screens opened here, such as the
        // turntable or the red envelope rain.
        loadData()
    }

    /** MoneyTaskActivity has its own title bar, so the balance widget's title is hidden there. */
    fun hideTitle() {
        binding.clType.hideTitle()
    }

    private fun loadData() {
        // The result is not read here; only the observers set up in initView react to it.
        vm?.user()
        val login = UserManage.getInstance().isLogin
        // Logged-out users get the anonymous list, so the strip still shows but any tap asks for
        // login.
        val sign = if (login) ApiFactory.getApi().user_sign_list() else ApiFactory.getApi().no_user_sign_list()
        sign.switchThread().subscribeWith(object : BaseObserver<SignTaskBean?>() {
            override fun onSuccess(data: SignTaskBean?) {
                data ?: return
                // Example: num 3 shows "已连续签到3天".
                binding.tvSignNumber.text = "已连续签到${data.num}天"
                signAdapter.submitList(data.list)
            }
        }).addIntoComposite(disposable)
        val tasks = if (login) ApiFactory.getApi().openBoxv3() else ApiFactory.getApi().no_user_box()
        tasks.switchThread().subscribeWith(object : BaseObserver<List<OpenBoxBeanV2>?>() {
            override fun onSuccess(data: List<OpenBoxBeanV2>?) {
                // A null list empties the adapter instead of keeping the old rows.
                binding.mSmartRefreshLayout.finishRefresh()
                taskAdapter.submitList(data ?: ArrayList())
            }
        }).addIntoComposite(disposable)
    }

    private fun checkLogin(): Boolean {
        if (!UserManage.getInstance().isLogin) {
            // Callers just return on false, so the action is not repeated after logging in.
            WeChatLoginDialog(requireContext()).show()
            return false
        }
        return true
    }

    /** A finished task is claimed; an unfinished one leads to where it is done, by its type. */
    private fun doTask(item: OpenBoxBeanV2) {
        // An already received row does nothing on tap.
        if (!checkLogin() || item.isIs_receive) return
        // A set is_unlock claims the reward directly instead of leading to the task.
        if (item.isIs_unlock) {
            receive(item)
            return
        }
        // Types not listed below also go to the drama home.
        when (item.type) {
            // 解锁、看剧、收藏都在短剧首页完成
            400, 1200, 700, 1600, 1100 -> toDramaHome()
            1000 -> signIn()
            800 -> startActivity(Intent(context, RedEnvelopeRainActivity::class.java))
            // The box popup reloads the page when it closes, through reloadOnDismiss.
            900 -> XPopup.Builder(context).setPopupCallback(reloadOnDismiss).asCustom(BoxPopupViewV3(requireContext())).show()
            else -> toDramaHome()
        }
    }

    private fun toDramaHome() {
        // MainActivity switches to tab 0 on event 9; a screen stacked above it closes.
        EventBus.getDefault().post(EventMessage(EventConstant.switchTab, 0))
        // Only a host other than MainActivity, such as MoneyTaskActivity, is closed; inside
        // MainActivity the tab switch is enough.
        if (activity !is MainActivity) activity?.finish()
    }

    /** Loads the strip and the tasks again once a popup that pays (sign-in, box) closes. */
    private val reloadOnDismiss = object : SimpleCallback() {
        // Reloads however the popup closes, whether or not anything was paid.
        override fun onDismiss(popupView: BasePopupView?) = loadData()
    }

    private fun signIn() {
        XPopup.Builder(context).setPopupCallback(reloadOnDismiss).asCustom(SignInPopupViewV2(requireContext())).show()
    }

    private fun makeUpSign(date: String) {
        // Sends the missed day's date string as the list gave it; the page reloads only on
        // success.
        ApiFactory.getApi().user_sign(mapOf("date" to date))
            .switchThread()
            .subscribeWith(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) = loadData()
            }).addIntoComposite(disposable)
    }

    private fun receive(item: OpenBoxBeanV2) {
        val map = mutableMapOf<String, Any>()
        // type and level identify the row whose reward is claimed.
        map["type"] = item.type
        map["level"] = item.level
        ApiFactory.getApi().open_boxv3(map)
            .switchThread()
            .subscribeWith(object : BaseObserver<OpenBoxBean?>() {
                override fun onSuccess(data: OpenBoxBean?) {
                    // Toasts the granted points, then reloads the page even when data is null.
                    data?.let { ToastExperience(context).setText(it.points.toString()).show() }
                    loadData()
                }
            }).addIntoComposite(disposable)
    }
}
