/*
 * Base for fragments that host a DP SDK widget. Subclasses build the widget in initDrawWidget and
 * may store it in dpWidget. initWidget builds it at most once, either in onCreate when
 * DPSdk.isStartSuccess() is already true or when a successful DPInitEvent arrives over EventBus,
 * which is registered between onCreate and onDestroy. Lifecycle, hidden state and visibility hints
 * are passed on to the widget's fragment whenever dpWidget is set.
 */
package com.caldedor.shortplay.fragment

import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidget
import com.caldedor.basemodel.base.BaseMVVMFragment
import com.caldedor.shortplay.event.DPInitEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseDanceFragment<VM : ViewModel, B : ViewDataBinding> :
    BaseMVVMFragment<VM, B>() {
    /**
     * This stays null until a subclass assigns it, and each forwarding call below checks for null
     * first, so none of them has any effect before then.
     */
    protected var dpWidget: IDPWidget? = null
    private var isInited = false
    abstract fun initDrawWidget();
    /**
     * With EventBus's default thread mode, this handler, and so initDrawWidget, runs on whatever
     * thread posted the event.
     */
    @Subscribe
    fun dpInit(dpInitEvent: DPInitEvent) {
        if (dpInitEvent.isSuccess)
            initWidget()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        if (DPSdk.isStartSuccess()){
            initWidget()
        }
    }


    private fun initWidget() {
        // isInited makes a later event or call do nothing once the widget has been built. For
        // example, a success event that arrives after onCreate already built the widget is
        // ignored.
        if (isInited){
            return
        }
        if (isAdded) {
            initDrawWidget()
        }
        isInited = true
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        dpWidget?.fragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        dpWidget?.fragment?.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dpWidget?.fragment?.onHiddenChanged(hidden);
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // An older pager can call setUserVisibleHint before onCreate, when dpWidget is still null;
        // this check skips the call then.
        if (dpWidget != null && dpWidget!!.fragment != null) {
            dpWidget!!.fragment.userVisibleHint = isVisibleToUser
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The widget is destroyed before the fragment unregisters from EventBus.
        dpWidget?.destroy()
        EventBus.getDefault().unregister(this)
    }
}
