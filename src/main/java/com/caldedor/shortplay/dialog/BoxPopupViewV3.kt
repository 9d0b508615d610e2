/*
 * Shows a full-screen reward popup that plays a sound when it opens and offers a rewarded video on
 * its receive button. After a valid reward it animates the earned amount and turns that button
 * into a close action. The field type switches the button from ad mode (0) to dismiss mode (1),
 * and it only becomes 1 inside the ad-close callback. The lazily created MediaPlayer is started in
 * onCreate, stopped when the ad is requested, and stopped and released after dismissal.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.hanks.htextview.scale.ScaleTextView
import com.lxj.xpopup.impl.FullScreenPopupView
import org.greenrobot.eventbus.EventBus

/**
 * @Description:宝箱v3
 */
class BoxPopupViewV3 (context: Context) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_boxv3
    }


    /**
     * These views are looked up in onCreate, and the ad callback reaches them through safe calls.
     */
    private var tvNum: ScaleTextView? = null
    private var ivVideo: ImageView? = null
    private var tvReceive: TextView? = null
    /**
     * 0广告
     * 1领取
     */
    private var type=0

    override fun onCreate() {
        super.onCreate()
        // The ad manager is built before the views are looked up. Its callback only runs after
        // showAd from the receive click, and by then tvNum, ivVideo and tvReceive are set.
        val videoManage = RewardVideoManage(context, object : SimpleAdInterface() {
            override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
                super.onAdClose(isRewardValid, adExperienceBean)
                if (isRewardValid&& adExperienceBean!=null) {
                    val num = adExperienceBean.amount
                    // The amount animates one second later, and the animation is skipped if the
                    // popup was dismissed in the meantime.
                    tvNum?.postDelayed({
                        if (isDismiss)return@postDelayed
                        tvNum?.animateText(num.toString())
                    }, 1000)
                    ivVideo?.visibility=View.GONE
                    tvReceive?.text="开心收下"
                    // Hiding close and setting type to 1 leaves the receive button as the only way
                    // out. That button now dismisses the popup instead of showing another ad.
                    findViewById<View>(R.id.iv_close).visibility=View.GONE
                    type=1
                    // Posts RedReceiveSuccess with a null payload so that other EventBus
                    // subscribers can react to the reward.
                    EventBus.getDefault().post(EventMessage<Any?>(EventConstant.RedReceiveSuccess, null))
                } else {
                    ToastUtils.showShort("您没有看完广告，无法获得奖励")
                }
            }
        })
        tvNum = findViewById<ScaleTextView>(R.id.tv_species)
        val appInit = UserManage.getInstance().appInit

        // Without app init data, the amount keeps the text from the layout. Otherwise
        // maxAccountMoney is shown as a whole number.
        if (appInit != null) {
            tvNum?.text =appInit.maxAccountMoney.toInt().toString()
        }
        ivVideo=findViewById<ImageView>(R.id.iv_video)
        tvReceive=findViewById<TextView>(R.id.tv_receive)
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.rl_receive).setOnClickListener {
            if (type==0){
                // Stops the opening sound so it does not play under the ad. Player errors here are
                // only logged.
                videoManage.showAd("600")
                try {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.stop()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else{
                dismiss()
            }

        }

        startReward()
    }

    /**
     * Created on first use, which is the startReward call at the end of onCreate.
     */
    private val mediaPlayer by lazy {
        MediaPlayer()
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            // After release the player cannot be used again. It is only touched again if the popup
            // is recreated.
            mediaPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Resets the shared player, loads red.mp3 from assets, prepares it synchronously and plays it
     * once. The asset descriptor can be closed right after setDataSource. Any failure, such as a
     * missing asset, is logged and the popup opens silently.
     */
    private fun startReward() {
        try {
            val assets = context.assets
            val afd = assets.openFd("red.mp3")  //你的音频文件放在assets文件夹中的路径
            mediaPlayer.reset()
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
