/*
 * Displays the app channel, whether MediaInitHelper reports DP as initialised, and the app-init
 * and two user objects from UserManage serialised to JSON with GsonUtils.
 */
package com.caldedor.shortplay.activity

import com.blankj.utilcode.util.GsonUtils
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.util.CommonUtils
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.databinding.ActivityAppInifBinding
import com.caldedor.shortplay.media.init.MediaInitHelper

class AppInformationActivity:BaseMVVMActivity<BaseViewModel,ActivityAppInifBinding>() {
    override fun getViewBinding(): ActivityAppInifBinding {
        return ActivityAppInifBinding.inflate(layoutInflater)
    }

    /**
     * The values are a snapshot taken when the screen opens; they are not refreshed if UserManage
     * changes later.
     */
    override fun doInit() {
        binding.tvChannel.setRightText(CommonUtils.getChannel().toString())
        binding.tvInit.setRightText(MediaInitHelper.isDPInited().toString())
        binding.tvGlobal.text = GsonUtils.toJson(UserManage.getInstance().appInit)
        binding.tvUser1.text = GsonUtils.toJson(UserManage.getInstance().userMes)
        binding.tvUser2.text= GsonUtils.toJson(UserManage.getInstance().userinfo)
    }
}
