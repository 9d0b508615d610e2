/*
 * Shows the red-pack group chat. getList loads the messages from the logged-in or anonymous
 * endpoint and scrolls to the last row. Taps need a login. clickItem then opens a novel at once,
 * and a red pack, video or picture only once its is_unlock flag is set. A locked red pack goes
 * through OpenGroupRedPop, which reloads the list after unlocking. A locked video or picture plays
 * a reward video first; locked records which row the reward is for, and unlock then frees the row
 * on the server and reopens it through clickItem.
 */
package com.caldedor.shortplay.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldedor.basemodel.base.BaseMVVMFragment
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.DramaRedBean
import com.caldedor.basemodel.bean.RedGroupBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.ChatItemDecoration
import com.caldedor.shortplay.activity.NovelActivity
import com.caldedor.shortplay.activity.RedGroupRecordActivity
import com.caldedor.shortplay.activity.VideoPlayActivity
import com.caldedor.shortplay.adapter.RedPackGroupAdapter
import com.caldedor.shortplay.databinding.FragmentRedpackGroupBinding
import com.caldedor.shortplay.dialog.OpenGroupRedPop
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.SmartGlideImageLoader

/**
 * <pre>
 * desc : 红包群：文本、红包、图片、视频、小说消息列表
 * </pre>
 */
class RedPackGroupFragment : BaseMVVMFragment<BaseViewModel, FragmentRedpackGroupBinding>() {

    /**
     * Starts empty; each getList replaces its items.
     */
    private val adapter = RedPackGroupAdapter(ArrayList())

    /** The locked video or picture whose reward video is showing. */
    private var locked: RedGroupBean? = null

    /**
     * Lazy, so the ad manager is built on the first showAd, when the fragment has a context.
     */
    private val rewardVideoManage by lazy {
        RewardVideoManage(context, object : SimpleAdInterface() {
            override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
                super.onAdClose(isRewardValid, adExperienceBean)
                // Only a valid reward unlocks. Closing early leaves the row locked and locked
                // still set, until the next showAd overwrites it.
                if (isRewardValid) locked?.let { unlock(it) }
            }
        })
    }

    companion object {
        /** Intent extra carrying the tapped RedGroupBean to the screen that shows it. */
        const val KEY_REDGROUPBEAN = "key_redgroupbean"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRedpackGroupBinding {
        return FragmentRedpackGroupBinding.inflate(inflater)
    }

    override fun initView() {
        binding.rvChat.layoutManager = LinearLayoutManager(context)
        binding.rvChat.adapter = adapter
        binding.rvChat.addItemDecoration(ChatItemDecoration())
        // A logged-out tap shows the login dialog and opens nothing.
        adapter.setOnItemClickListener { _, _, position ->
            if (UserManage.getInstance().isLogin) {
                adapter.getItem(position)?.let { clickItem(it) }
            } else {
                WeChatLoginDialog(requireContext()).show()
            }
        }
        getList()
    }

    private fun getList() {
        val api = if (UserManage.getInstance().isLogin) ApiFactory.getApi().list_red_share()
        else ApiFactory.getApi().notlist_red_share()
        api.switchThread().subscribeWith(object : BaseObserver<List<RedGroupBean>?>() {
            override fun onSuccess(data: List<RedGroupBean>?) {
                adapter.submitList(data ?: ArrayList())
                // Jumps to the last row, as a chat opens on its latest message.
                binding.rvChat.scrollToPosition(adapter.itemCount - 1)
            }
        }).addIntoComposite(disposable)
    }

    /** Novels open at once; red packs, videos and pictures only once unlocked, the latter two after a reward video. */
    private fun clickItem(bean: RedGroupBean) {
        // A type outside these four constants does nothing.
        when (bean.type) {
            RedPackGroupAdapter.novel -> open(NovelActivity::class.java, bean)
            RedPackGroupAdapter.redPack -> if (bean.is_unlock) {
                open(RedGroupRecordActivity::class.java, bean)
            } else {
                XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(OpenGroupRedPop(requireContext(), bean, object : OpenGroupRedPop.Unlockinterface {
                        override fun unlock() {
                            // Reloads the whole list so the red pack is redrawn from server data;
                            // it is not opened automatically.
                            getList()
                        }
                    }))
                    .show()
            }
            RedPackGroupAdapter.video -> if (bean.is_unlock) open(VideoPlayActivity::class.java, bean) else showAd(bean)
            RedPackGroupAdapter.picture -> if (bean.is_unlock) {
                // Opens the picture from bean.url in XPopup's image viewer with no source view;
                // ic_launcher is passed to the loader.
                XPopup.Builder(context).asImageViewer(null, bean.url, SmartGlideImageLoader(R.mipmap.ic_launcher)).show()
            } else showAd(bean)
        }
    }

    private fun showAd(bean: RedGroupBean) {
        // Only one pending row is kept, so tapping another locked row before the ad closes moves
        // the reward to that row.
        locked = bean
        rewardVideoManage.showAd("")
    }

    /** After a valid reward: the server unlocks the row, which is redrawn and opened. */
    private fun unlock(bean: RedGroupBean) {
        // share_id is the message's id.
        ApiFactory.getApi().unlock_red_share(mutableMapOf<String, Any?>("share_id" to bean.id)).switchThread()
            .subscribeWith(object : BaseObserver<DramaRedBean>() {
                override fun onSuccess(data: DramaRedBean?) {
                    // Setting the flag makes clickItem take the unlocked branch and open the item
                    // instead of showing another ad.
                    bean.is_unlock = true
                    // If the bean is no longer among the items, for instance after getList
                    // replaced them, indexOf gives -1.
                    adapter.notifyItemChanged(adapter.items.indexOf(bean))
                    clickItem(bean)
                }
            }).addIntoComposite(disposable)
    }

    private fun open(cls: Class<*>, bean: RedGroupBean) {
        val intent = Intent(context, cls)
        // putExtra accepts the bean, so RedGroupBean is Serializable or Parcelable; the opened
        // screen reads it under KEY_REDGROUPBEAN.
        intent.putExtra(KEY_REDGROUPBEAN, bean)
        startActivity(intent)
    }
}
