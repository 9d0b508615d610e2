/*
 * Spins a full-screen turntable for three seconds once the popup shows, then waits one second,
 * shows the points text as a toast and closes itself. onCreate fills slots with six entries whose
 * angles step by 60 degrees. A ValueAnimator drives the spin and passes each value to
 * TurntableViewV2.startDegrees, and a main-looper Handler posts the delayed toast. doAfterDismiss
 * cancels both the animator and any pending Handler task, so nothing runs after the popup is gone.
 */
package com.caldedor.shortplay.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.caldedor.basemodel.util.ToastExperience
import com.caldedor.shortplay.R
import com.caldedor.shortplay.widger.TurntableViewV2
import com.lxj.xpopup.impl.FullScreenPopupView

class OpenBoxPopupViewV4(context: Context,private val points: String?) : FullScreenPopupView(context) {
    /**
     * Holds a type code, a value and an angle in degrees for one slot; with 60-degree steps, six
     * slots cover the full circle.
     */
    inner class TurntableSlot(val type:Int,val value:Float,val angle:Int) {

    }
    private val slots = mutableListOf<TurntableSlot>()
    var valueAnimator: ValueAnimator?=null
    private var valueData:Float=0f
        private val handle = Handler(Looper.getMainLooper())
    override fun getImplLayoutId(): Int {
        return R.layout.pop_open_boxv4
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        valueAnimator?.cancel()
        // Passing null removes every pending task, including the delayed toast and dismiss posted
        // at the end of the spin.
        handle.removeCallbacksAndMessages(null)
    }







    override fun onCreate() {
        super.onCreate()

        initList()
    }

    override fun onShow() {
        super.onShow()

        try {
            // If points is null or not a number, the exception is caught and valueData stays 0, so
            // the spin still starts.
            valueData = points?.toFloat()!!
        }catch (e:Exception){
            e.printStackTrace()
        }
        startAnimator()
    }


    private fun initList(){
        slots.add(TurntableSlot(0,5f,0))
        slots.add(TurntableSlot(2,-2f,60))
        slots.add(TurntableSlot(0,1f,120))
        slots.add(TurntableSlot(0,0.8f,180))
        slots.add(TurntableSlot(0,3f,240))
        slots.add(TurntableSlot(1,-1f,300))
    }

    private fun startAnimator(){
        val view=findViewById<TurntableViewV2>(R.id.iv_turntable)



        // The spin runs from 0 to 1740 degrees over 3000 ms; 1740 is 4 full turns (1440) plus 300,
        // which is the angle of the last entry in slots.
        valueAnimator = ValueAnimator.ofInt(0, 1740)
        valueAnimator?.duration = 3000
        valueAnimator?.addUpdateListener { animation ->
            val value: Int = animation.animatedValue as Int // 在区间内的实时值
            view.startDegrees(value.toFloat())
            // The final frame lands exactly on 1740, so the toast and dismiss are posted once per
            // spin, one second after the wheel stops.
            if (value==1740){
                handle.postDelayed({
                    ToastExperience(context).setText(points).show()
                    dismiss()
                }, 1000)
            }

        }
        valueAnimator?.start()
    }
}
