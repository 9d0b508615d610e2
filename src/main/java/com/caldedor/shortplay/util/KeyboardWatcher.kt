package com.caldedor.shortplay.util

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells when the soft keyboard of an activity opens (with its height in px) or closes, from the
 * part of the window the keyboard covers. Stops watching when the activity is destroyed.
 */
class KeyboardWatcher private constructor(private val activity: Activity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeight: Int)
        fun onSoftKeyboardClosed()
    }

    private val root = activity.window.decorView
    private var listener: SoftKeyboardStateListener? = null
    /**
     * Callbacks fire only when this flips, not on every layout pass.
     */
    private var opened = false

    fun setListener(listener: SoftKeyboardStateListener): KeyboardWatcher {
        this.listener = listener
        // Each setListener call adds another layout listener and lifecycle observer, so call it
        // once per watcher.
        root.viewTreeObserver.addOnGlobalLayoutListener(this)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                root.viewTreeObserver.removeOnGlobalLayoutListener(this@KeyboardWatcher)
                this@KeyboardWatcher.listener = null
            }
        })
        return this
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        // Height of the whole window, keyboard area included.
        val screenHeight = root.rootView.height
        // Example: window 2400 px, visible bottom 1500 gives covered 900, above 2400 / 4 = 600, so
        // opened with height 900.
        val covered = screenHeight - visible.bottom
        // Below a quarter of the screen it is the navigation bar, not a keyboard.
        if (!opened && covered > screenHeight / 4) {
            opened = true
            listener?.onSoftKeyboardOpened(covered)
        } else if (opened && covered <= screenHeight / 4) {
            opened = false
            listener?.onSoftKeyboardClosed()
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = KeyboardWatcher(activity)
    }
}
