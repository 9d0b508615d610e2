/*
 * Keeps a process-wide stack of reusable WebViews. Each one wraps its context in a
 * MutableContextWrapper, so it can be lent to one context and later detached. getWebView pops a
 * pooled view or creates a new one, then binds it to the caller's context. recycle blanks the
 * page, removes the view from its parent, rebinds it to the application context, and pushes it
 * back while the pool is below maxSize. If the pool is full it destroys the view instead.
 * getWebView, recycle and setMaxPoolSize take the lock before touching the pool or maxSize.
 */
package com.caldedor.basemodel.util

import android.content.Context
import android.content.MutableContextWrapper
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import java.util.Stack

class WebViewPool private constructor(){

    private val sPool = Stack<WebView>()
    private val lock = ByteArray(0)
    private var maxSize = 1

    fun setMaxPoolSize(maxPoolSize: Int) {
        synchronized(lock) {
            maxSize = maxPoolSize
        }
    }

    /**
     * initNum defaults to maxSize as read at call time, and init does not check the cap. So
     * init(ctx, 3) with maxSize 1 leaves three pooled views.
     */
    fun init(context: Context, initNum: Int = maxSize) {
        (0..<initNum).forEach { _ ->
            val webView = WebView(MutableContextWrapper(context))
            sPool.push(webView)
            Log.d(TAG, "WebView from pool init")
        }
    }

    fun getWebView(context: Context): WebView {
        val webView: WebView
        synchronized(lock) {
            if (sPool.size > 0) {
                webView = sPool.pop()
                val parent = webView.parent
                if (parent is ViewGroup) {
                    parent.removeView(webView)
                }
                Log.d(TAG, "getWebView from pool")
            } else {
                webView = WebView(MutableContextWrapper(context))
                Log.d(TAG, "getWebView from create")
            }
            (webView.context as MutableContextWrapper).baseContext = context
        }
        return webView
    }

    fun recycle(webView: WebView?) {
        if (webView == null) return
        webView.loadData("", "text/html", "utf-8")
        (webView.parent as? ViewGroup)?.removeView(webView)
        (webView.context as MutableContextWrapper).baseContext =
            webView.context.applicationContext
        synchronized(lock) {
            // With the default maxSize of 1, a second recycled view arriving while one is pooled
            // is destroyed.
            if (sPool.size < maxSize) {
                sPool.push(webView)
            } else {
                webView.destroy()
            }
        }
    }

    companion object {
        private const val TAG: String = "WebViewPool"

        @Volatile
        private var instance: WebViewPool? = null

        /**
         * Double-checked locking on the volatile field creates at most one pool.
         */
        fun getInstance(): WebViewPool {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = WebViewPool()
                    }
                }
            }
            return instance!!
        }
    }
}
