/*
 * Shows an AI character's profile loaded by id. When opened with from == 1, it lets the user add
 * that character and continue to AiChatDetailsActivity. start launches it from the current top
 * activity with the id and origin as extras. doInit requests the profile through getAiDesc, and
 * the result stored in aichatbean decides what the send button does.
 */
package com.caldedor.shortplay.activity

import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.ActivityUtils
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.AiChatBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivityAichatInformationBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

//AI信息界面
class AiChatInformationActivity :
    BaseMVVMActivity<BaseViewModel, ActivityAichatInformationBinding>() {
    override fun getViewBinding(): ActivityAichatInformationBinding {
        return ActivityAichatInformationBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Does nothing if there is no top activity; with the default from of 0 the send button
         * only closes the screen.
         */
        fun start(ai_id: String, from: Int = 0) {
            ActivityUtils.getTopActivity().also { ac ->
                ac?.startActivity(
                    Intent(ac, AiChatInformationActivity::class.java).apply {
                        putExtra("aiid", ai_id); putExtra("from", from)
                    })
            }
        }
    }

    /**
     * Null until the profile response arrives, and set back to null if the response carries no
     * data.
     */
    private var aichatbean: AiChatBean? = null
    override fun doInit() {
        // A missing id is sent as an empty string rather than skipping the request.
        getAiDesc(intent?.getStringExtra("aiid") ?: "")
        binding.llSend.setOnClickListener {
            // Adding needs both the from == 1 entry and a loaded profile; a tap before the profile
            // arrives just closes the screen.
            if (intent?.getIntExtra("from", 0) == 1 && aichatbean != null) {
                add_ai()
            } else {
                finish()
            }
        }
    }

    /**
     * Only reached when aichatbean is non-null (checked in the click handler), which the !! relies
     * on; on success the loaded bean goes to the details screen and this screen closes.
     */
    private fun add_ai() {
        ApiFactory.getApi()
            .add_ai(aichatbean!!.id).switchThread().subscribeWith(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    startActivity(Intent(this@AiChatInformationActivity, AiChatDetailsActivity::class.java).apply {
                        putExtra("chatBean", aichatbean)
                    })
                    finish()
                }
            }).addIntoComposite(disposable)
    }

    private fun getAiDesc(aiid: String) {
        ApiFactory.getApi().get_ai_desc(aiid).switchThread().subscribeWith(object :
            BaseObserver<AiChatBean>() {
            override fun onSuccess(data: AiChatBean?) {
                aichatbean = data
                data?.also {
                    GlideUtil.loadRounded(this@AiChatInformationActivity, it.avatar, binding.ivHead, 6)
                    binding.tvName.text = it.name
                    binding.tvAge.text = "年龄： " + it.age + "岁"
                    binding.tvAddress.text = "地区：" + it.area
                    binding.tvCareer.text = it.career
                    binding.tvCharacter.text = it.character
                    // The avatar viewer is wired only once data is present, so tapping the avatar
                    // earlier does nothing.
                    binding.ivHead.setOnClickListener {
                        XPopup.Builder(this@AiChatInformationActivity)
                            .isDestroyOnDismiss(true)
                            .asImageViewer(
                                binding.ivHead,
                                data.avatar,
                                true, Color.parseColor("#f1f1f1"), Color.WHITE, 0, false, Color.BLACK,
                                SmartGlideImageLoader(R.mipmap.ic_launcher),
                                { _, _ -> }
                            )
                            .show()
                    }
                }
            }
        }).addIntoComposite(disposable)
    }
}
