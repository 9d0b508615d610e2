/*
 * Shows the account's avatar, nickname and phone, and the binding state of phone, real name and
 * official account, in SettingBar rows. The user is drawn first from UserManage's cache and drawn
 * again each time the view model's userMess delivers. The binding flags come from the userBind
 * call and are kept in bind. A binding row opens its popup only while its flag is not true, so
 * while bind is still null every row opens its form.
 */
package com.caldedor.shortplay.activity

import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.UserBindBean
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.myInterface.PopupCallback
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.databinding.ActivityEditInformationBinding
import com.caldedor.shortplay.dialog.BindIDCardPopWindowV2
import com.caldedor.shortplay.dialog.BindPhonePopWindow
import com.caldedor.shortplay.dialog.FollowOfficialAccountPop
import com.caldedor.shortplay.viewModel.MyViewModel
import com.lxj.xpopup.XPopup

/**
 * 编辑资料 (from Mine): avatar and nickname as the account has them, then what is bound to it
 * (user_bind: phone, real name, official account); a row not yet bound opens its form.
 */
class EditInformationActivity : BaseMVVMActivity<MyViewModel, ActivityEditInformationBinding>() {

    /**
     * This stays null until userBind answers with data, and the click guards treat null as not
     * bound.
     */
    private var bind: UserBindBean? = null

    override fun getViewBinding(): ActivityEditInformationBinding {
        return ActivityEditInformationBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        // A form the server accepted changes the account, so the user and the bindings are
        // fetched again; saving the user lets Mine show it too.
        val refresh = object : PopupCallback() {
            override fun onSuccess() {
                vm?.user()
                bindUse()
            }
        }
        binding.sbPhone.setOnClickListener {
            if (bind?.phone == true) return@setOnClickListener
            XPopup.Builder(this).asCustom(BindPhonePopWindow(this, refresh)).show()
        }
        binding.sbIdCard.setOnClickListener {
            if (bind?.card == true) return@setOnClickListener
            XPopup.Builder(this).asCustom(BindIDCardPopWindowV2(this, refresh)).show()
        }
        binding.sbWechat.setOnClickListener {
            if (bind?.offiaccount == true) return@setOnClickListener
            // The official-account popup gets no callback, so following there does not refresh the
            // rows on this screen.
            XPopup.Builder(this).asCustom(FollowOfficialAccountPop(this)).show()
        }
        // The cached user fills the rows at once, and the observer below replaces them when
        // vm.user() answers.
        showUser(UserManage.getInstance().userMes)
        vm?.userMess?.observe(this) { showUser(it) }
        vm?.user()
        bindUse()
    }

    private fun showUser(mes: UserMesBean?) {
        mes ?: return
        GlideUtil.loadHeadIma(this, mes.avatar, binding.ivHead)
        binding.sbName.setRightText(mes.nickname ?: "")
        // The phone row shows 去绑定 while the account has no mobile. The real-name and
        // official-account rows are filled by bindUse instead.
        binding.sbPhone.setRightText(if (mes.mobile.isNullOrEmpty()) "去绑定" else mes.mobile)
    }

    private fun bindUse() {
        ApiFactory.getApi().userBind()
            .switchThread()
            .subscribeWith(object : BaseObserver<UserBindBean?>() {
                override fun onSuccess(data: UserBindBean?) {
                    // A null answer leaves the earlier bind and the row texts as they were.
                    data ?: return
                    bind = data
                    binding.sbIdCard.setRightText(if (data.card) "已认证" else "去认证")
                    binding.sbWechat.setRightText(if (data.offiaccount) "已关注" else "去关注")
                }
            })
            .addIntoComposite(disposable)
    }
}
