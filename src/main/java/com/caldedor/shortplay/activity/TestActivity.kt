/*
 * Diagnostic screen that lists emulator, phone and root checks in one text view. Tapping that text
 * animates another view to "1000", and a toast appears whenever the sensor helper reports a shake.
 * The helper is stopped in onDestroy.
 */
package com.caldedor.shortplay.activity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.util.CommonUtils
import com.caldedor.shortplay.databinding.ActivityTestBinding
import com.caldedor.shortplay.util.SensorManagerHelper

class TestActivity : BaseMVVMActivity<BaseViewModel, ActivityTestBinding>() {
    /**
     * Created on first use, which happens in doInit when the shake listener is set.
     */
    val sensorHelper by lazy {
        SensorManagerHelper(this)
    }
    override fun getViewBinding(): ActivityTestBinding =
        ActivityTestBinding.inflate(layoutInflater)


    override fun doInit() {
        binding.tvAll.setOnClickListener {
            binding.st1.animateText("1000")
        }
        // Any exception thrown by the root check is shown as false.
        var isRoot = try {
            AppUtils.isAppRoot()
        } catch (e: Exception) {
            false
        }
        binding.tvAll.text = "虚拟机:${CommonUtils.isEmulator()}\n手机:${PhoneUtils.isPhone()}\n是否root:$isRoot"
        sensorHelper.setOnShakeListener(object : SensorManagerHelper.OnShakeListener {
            override fun onShake() {
                // 摇一摇逻辑
                ToastUtils.showShort("摇起来")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        sensorHelper.stop()
    }
}
