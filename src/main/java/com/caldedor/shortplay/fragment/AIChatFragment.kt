/*
 * Shows the logged-in user's AI chat list and decides what each row tap does. Row id 1 opens the
 * red pack group screen, a row with is_unlock 0 opens the chat details, and any other row first
 * needs a valid rewarded video and a successful unlock call. getAiList loads the list after
 * initView, on every onResume and after each unlock, and each load replaces the adapter contents.
 * A delete tap asks for confirmation in a popup before calling del_ai, and every request is added
 * to the shared disposable composite.
 */
package com.caldedor.shortplay.fragment

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldedor.basemodel.base.BaseMVVMFragment
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.AiChatBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.myInterface.PopupCallback
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.AddressBookActivity
import com.caldedor.shortplay.activity.AiChatDetailsActivity
import com.caldedor.shortplay.activity.RedPackGroupActivity
import com.caldedor.shortplay.adapter.AiChatAdapter
import com.caldedor.shortplay.databinding.FragmentAichatBinding
import com.caldedor.shortplay.dialog.DeleteAiSessionPop
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.lxj.xpopup.XPopup

class AIChatFragment : BaseMVVMFragment<BaseViewModel, FragmentAichatBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = AIChatFragment()
    }

    /**
     * Created on first use and then shared by the click handlers and getAiList, so every list
     * refresh goes into the same adapter that the handlers read rows from.
     */
    private val adapter by lazy { AiChatAdapter() }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAichatBinding {
        return FragmentAichatBinding.inflate(inflater)
    }

    override fun initView() {
        binding.rvChat.adapter = this.adapter
        // The id 1 check runs first, so that row opens the red pack group whatever its is_unlock
        // value is.
        adapter.addOnItemChildClickListener(R.id.layout_content) { _, view, position ->
            val chat = adapter.items[position]
            if (chat.id == 1) {
                startActivity(Intent(context, RedPackGroupActivity::class.java))
                return@addOnItemChildClickListener
            }
            if (chat.is_unlock == 0) {
                val intent = Intent(context, AiChatDetailsActivity::class.java)
                intent.putExtra("chatBean", chat)
                startActivity(intent)
                StatisticsHelper.track(chat.clickID)
                return@addOnItemChildClickListener
            }
            // The unlock event is tracked when the ad is requested, even if the reward later
            // proves invalid. Only a valid reward leads to the unlock request; otherwise a toast
            // is shown and the row stays locked.
            StatisticsHelper.track(chat.unlockID)
            RewardVideoManage(context, object : SimpleAdInterface() {
                override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
                    super.onAdClose(isRewardValid, adExperienceBean)
                    if (isRewardValid) {
                        unlockAi(chat)
                    } else {
                        "您没有开发广告，无法解锁".toast()
                    }
                }
            }).showAd("")
        }
        // The lambda's adapter parameter hides the adapter field. The row at the tapped position
        // is removed only after del_ai succeeds, and the list is not reloaded after the removal.
        adapter.addOnItemChildClickListener(R.id.tv_delete){
            adapter,view, position ->
            val chat = adapter.items[position]
            // A detached fragment has no context, and this check stops the popup from being built
            // in that case, so requireContext below is only reached with a context.
            if (context == null){
                return@addOnItemChildClickListener
            }

            // The popup cannot be closed by touching outside it or by pressing back, so it closes
            // only through its own buttons. The delete request is sent only from its onSuccess
            // callback.
            XPopup.Builder(context)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    DeleteAiSessionPop(requireContext(), object : PopupCallback() {
                        override fun onSuccess() {
                            ApiFactory.getApi()
                                .del_ai(chat.id)
                                .switchThread()
                                .subscribeWith(object : BaseObserver<Any>() {
                                    override fun onSuccess(data: Any?) {
                                        adapter.removeAt(position)
                                    }

                                })
                                .addIntoComposite(disposable)
                        }

                    })
                )
                .show();
        }
        binding.ivAddressBook.setOnClickListener {
            startActivity(Intent(context, AddressBookActivity::class.java))
        }
        getAiList()
    }

    /**
     * 解锁ai
     * */
    private fun unlockAi(aiChat: AiChatBean) {
        // The unlock request body has a single entry, ai_id, taken from the tapped row.
        val map = mutableMapOf<String, Any>()
        map["ai_id"] = aiChat.id
        ApiFactory.getApi()
            .user_ai_unlock(map)
            .switchThread()
            .subscribeWith(object : BaseObserver<Any>() {
                // After a successful unlock this opens the same bean in the details screen. It
                // also reloads the list, so the row shows its lock state as the server now reports
                // it.
                override fun onSuccess(data: Any?) {
                    val intent = Intent(context, AiChatDetailsActivity::class.java)
                    intent.putExtra("chatBean", aiChat)
                    startActivity(intent)
                    getAiList()
                }
            })
            .addIntoComposite(disposable)
    }

    private fun getAiList() {
        // Without a login the list is never requested and the login dialog is shown instead,
        // once: from onResume, not from initView, which runs just before it.
        if (!UserManage.getInstance().isLogin){
            if (isResumed) WeChatLoginDialog(context).show()
            return
        }
        ApiFactory.getApi()
            .ai_list()
            .switchThread()
            .subscribeWith(object : BaseObserver<List<AiChatBean>>() {
                // Every returned item gets openDel set to false, so each refresh shows all rows
                // with delete closed. A null list is passed to submitList unchanged.
                override fun onSuccess(data: List<AiChatBean>?) {
                    data?.forEach {
                        it.openDel = false
                    }
                    adapter.submitList(data)
                }
            }).addIntoComposite(disposable)
    }

    /**
     * Runs each time the fragment resumes, so the list is requested again whenever the user comes
     * back to this screen.
     */
    override fun onResume() {
        super.onResume()
        getAiList()
        Log.d(TAG, "onResume: ")
    }

}
