/*
 * Full-screen popup that plays a one-shot PAG animation and pulses its receive button. Tapping the
 * species area shows a rewarded ad. A valid reward triggers an open-box request, whose points are
 * shown in a toast before the popup closes. The request is held in a CompositeDisposable that is
 * cleared on dismissal, and the animator started in onCreate is cancelled at the same time.
 */
package com.caldedor.shortplay.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.OpenBoxBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.basemodel.util.ToastExperience
import com.caldedor.shortplay.R
import com.lxj.xpopup.impl.FullScreenPopupView
import io.reactivex.disposables.CompositeDisposable
import org.libpag.PAGFile
import org.libpag.PAGView

class Details20SpeciesPopView(context: Context) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_detail_species
    }

    /**
     * Holds each open-box subscription until doAfterDismiss clears it.
     */
    val disposable by lazy {
        CompositeDisposable()
    }
    /**
     * Assigned in onCreate. doAfterDismiss cancels it, so it relies on onCreate having run first.
     */
    private lateinit var animator: ObjectAnimator

    /**
     * Clearing disposes any open-box request still running, so its onSuccess cannot reach a
     * dismissed popup; the pulse ends with the popup.
     */
    override fun doAfterDismiss() {
        super.doAfterDismiss()
        disposable.clear()
        animator.cancel()
    }

    override fun onCreate() {
        super.onCreate()
        // Records one statistics event each time the popup is created, and the species tap records
        // another code.
        StatisticsHelper.track(11000)
        val videoManage = RewardVideoManage(context, object:SimpleAdInterface() {
            override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
                super.onAdClose(isRewardValid, adExperienceBean)
                // No bean is required here. Any valid close sends one open-box request, and an
                // invalid close leaves the popup open with no message.
                if (isRewardValid) {
                    //领取物种
                    openBox()
                }
            }
        })

        val tvReceive = findViewById<View>(R.id.tv_receive)
        val flSpecies = findViewById<FrameLayout>(R.id.fl_species)
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        // Pulses the receive button between full and 90% size, one second each way, until the
        // popup is dismissed.
        animator = ObjectAnimator.ofPropertyValuesHolder(tvReceive,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.9f, 1.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.9f, 1.0f))
        animator.duration = 1000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.start()

        // Clearing the container first keeps it to a single PAGView.
        flSpecies.removeAllViews()
        val pagView = PAGView(context)
        flSpecies.addView(pagView)
        pagView.setComposition(PAGFile.Load(context.assets, "pag/species_detail.pag"))
        // A repeat count of 1 plays the species animation through once.
        pagView.setRepeatCount(1)
        pagView.play()

        // The tap target is the species container, not the pulsing receive view.
        flSpecies.setOnClickListener {
            videoManage.showAd("")
            StatisticsHelper.track(11001)
        }

    }

    /**
     * Sends type 1300 and level 1 to open_boxv3. On success, a non-null body shows its points in a
     * toast, and the popup closes whether or not a body came back. The local disposable shadows
     * the field, hence the qualified this when adding it to the composite.
     */
    private fun openBox() {
        val map = mutableMapOf<String, Any>()
        map["type"] = 1300
        map["level"] = 1
        val disposable = ApiFactory.getApi().open_boxv3(map)
            .switchThread()
            .subscribeWith(object : BaseObserver<OpenBoxBean>() {
                override fun onSuccess(data: OpenBoxBean?) {
                    data?.let {
                        ToastExperience(context).setText(it.points.toString()).show()
                    }
                    dismiss()
                }
            })
        disposable.addIntoComposite(this@Details20SpeciesPopView.disposable)
    }
}
