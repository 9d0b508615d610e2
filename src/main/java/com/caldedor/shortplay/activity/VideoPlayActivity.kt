/*
 * Plays one video passed in the launching intent: doInit reads a serialized RedGroupBean, hides
 * the player's title, starts playback of its URL, and closes the screen with a message when the
 * URL is missing. onDestroy releases the player's current instance.
 */
package com.caldedor.shortplay.activity

import android.view.View
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.RedGroupBean
import com.caldedor.basemodel.extension.toast
import com.caldedor.shortplay.databinding.ActivityVideoPlayBinding
import com.caldedor.shortplay.fragment.RedPackGroupFragment

class VideoPlayActivity : BaseMVVMActivity<BaseViewModel, ActivityVideoPlayBinding>() {

    override fun getViewBinding(): ActivityVideoPlayBinding {
        return ActivityVideoPlayBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        // If the extra is absent or of another type, the check below fails and nothing is set up,
        // so the screen stays open without playback.
        val bean = intent?.getSerializableExtra(RedPackGroupFragment.KEY_REDGROUPBEAN)

        if (bean is RedGroupBean) {
            binding.detailPlayer.titleTextView.visibility = View.GONE
            binding.detailPlayer.setReleaseWhenLossAudio(false)

            // A null or empty URL shows a toast and closes the activity instead of starting the
            // player.
            if (bean.url.isNullOrEmpty()) {
                toast("地址加载失败请稍后重试")
                finish()
            } else {
                binding.detailPlayer.setUp(
                    bean.url,
                    true,
                    ""
                )


                binding.detailPlayer.startPlayLogic()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When currentPlayer is null the safe call skips the release.
        binding.detailPlayer.currentPlayer?.release()
    }

    override fun isStatusBarDarkFont(): Boolean {
        return false
    }
}
