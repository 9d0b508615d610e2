/*
 * Shows a full-screen prize pack popup. When the bean has no web_url, a one-shot PAG animation
 * plays before the content is revealed; otherwise the content appears at once. The start button
 * either opens WebViewActivity with that URL and dismisses, or tracks an event and shows a reward
 * video through RewardVideoManage. A valid reward opens a PrizePackRewardPopView for the same bean
 * and dismisses this popup, and each dismissal destroys the video manager.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.DrawRaffleBean
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.basemodel.util.UIHandler
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.WebViewActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import org.libpag.PAGFile
import org.libpag.PAGView

class BigPrizePackPopView : FullScreenPopupView {
    val turntableV2Bean: DrawRaffleBean
    val rewardVideoManage: RewardVideoManage

    constructor(turntableV2Bean: DrawRaffleBean, context: Context) : super(context) {
        this.turntableV2Bean = turntableV2Bean
        // The ad callback is built in the constructor, before onCreate wires the start button to
        // showAd. A close without a valid reward leaves this popup open so the user can try again.
        rewardVideoManage=RewardVideoManage(context,object : SimpleAdInterface(){
            override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
                super.onAdClose(isRewardValid, adExperienceBean)
                if(isRewardValid){
                    XPopup.Builder(context).asCustom(
                        PrizePackRewardPopView(
                            this@BigPrizePackPopView.turntableV2Bean, context
                        )
                    ).show()
                    dismiss()
                }
            }
        })
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismissal, including the one made from the reward callback right after the
        // follow-up popup is shown.
        rewardVideoManage.onDestroy()
    }

    override fun getImplLayoutId() = R.layout.pop_bigprizepack

    override fun onCreate() {
        super.onCreate()
        val pagLayout = findViewById<FrameLayout>(R.id.fl_pag)
        val contentLayout = findViewById<View>(R.id.cl_content)
        findViewById<View>(R.id.iv_close).setOnClickListener{
            dismiss()
        }
        findViewById<View>(R.id.tv_start).setOnClickListener{
            if (turntableV2Bean.web_url.isNullOrEmpty()){
                StatisticsHelper.track(11008)
                rewardVideoManage.showAd("")
            }else{
                context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url",turntableV2Bean.web_url))
                dismiss()
            }

        }
        // Clears the frame so that a repeated onCreate does not stack a second PAGView on the
        // first.
        pagLayout.removeAllViews()
        val pagView = PAGView(context)
        pagLayout.addView(pagView)
        pagView.composition = PAGFile.Load(
            context.assets,
            "pag/prize_pack.pag"
        )
        // One run only, so onAnimationEnd fires after a single pass and swaps the animation frame
        // for the content.
        pagView.setRepeatCount(1)
        pagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(p0: PAGView?) {
            }

            override fun onAnimationEnd(p0: PAGView?) {
                contentLayout.show()
                pagLayout.hide()
            }

            override fun onAnimationCancel(p0: PAGView?) {
                // After a cancel, the content is revealed 500 ms later. The isDismiss check leaves
                // the views untouched if the popup closed during that delay.
                UIHandler.get().postDelayed({
                    if ( isDismiss){
                        return@postDelayed
                    }
                    contentLayout.show()
                    pagLayout.hide()
                },500)
            }

            override fun onAnimationRepeat(p0: PAGView?) {
            }

            override fun onAnimationUpdate(p0: PAGView?) {
            }


        })
        // Without a web link the animation plays first; otherwise the content is shown right away
        if (turntableV2Bean.web_url.isNullOrEmpty()){
            // Playback starts 500 ms after creation, and the listener above reveals the content
            // once it ends.
            UIHandler.get().postDelayed({
                pagView.play()
            },500)
        }else{
            contentLayout.show()
            pagLayout.hide()
        }

    }

}
