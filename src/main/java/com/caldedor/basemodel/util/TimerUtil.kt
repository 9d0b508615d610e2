package com.caldedor.basemodel.util

import android.os.Handler
import android.os.Looper

/**
 * Repeating timer on the main thread: after [delay] ms runs [action] every [period] ms until
 * timeStop. timeStart while running starts over.
 */
class TimerUtil(private val delay: Long, private val period: Long, private val action: () -> Unit) {

    /**
     * The action always runs on the main thread, whichever thread calls timeStart.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            // Scheduled before the action, so an action that calls timeStop stops the timer.
            handler.postDelayed(this, period)
            action()
        }
    }

    fun timeStart() {
        // Removing first means that calling timeStart again never leaves two ticks running at
        // once.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, delay)
    }

    fun timeStop() {
        handler.removeCallbacks(tick)
    }
}
