/*
 * Shows a web page whose URL and optional title come from intent extras, using a WebView taken
 * from WebViewPool and handed back to it in onDestroy. doInit attaches the view to the layout and
 * applies JavaScript, DOM storage, no-cache and mixed-content settings. It then installs a chrome
 * client that drives the title bar and progress bar and a view client that routes navigations
 * through WebUtils.openPay, and loads the URL last.
 */
package com.caldedor.shortplay.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.util.WebViewPool
import com.caldedor.shortplay.databinding.ActivityWebviewBinding
import com.caldedor.shortplay.util.WebUtils

class WebViewActivity : BaseMVVMActivity<BaseViewModel, ActivityWebviewBinding>() {
    /**
     * Assigned in doInit and read in onDestroy, so doInit must have run before the activity is
     * destroyed.
     */
    private lateinit var mWebView: WebView
    /**
     * Title from the intent; when non-empty it takes priority over the page's own title.
     */
    private var titleName: String? = null

    companion object {
        /**
         * Intent extra keys read in doInit.
         */
        const val url = "url"

        const val webTitle = "webTitle"
    }

    override fun getViewBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        val url = intent?.getStringExtra(WebViewActivity.url)
        titleName = intent?.getStringExtra(webTitle)

        if (!titleName.isNullOrEmpty()) {
            binding.mTitleView.setTitle(titleName)
        }

        // 添加WebView
        mWebView = WebViewPool.getInstance().getWebView(this@WebViewActivity)
        // The pooled view appears on screen only once it is added to flContent.
        binding.flContent.addView(mWebView)

        mWebView.settings.apply {
            javaScriptEnabled = true

            // 启设置可以使用localStorage
            domStorageEnabled = true

            /*LOAD_CACHE_ELSE_NETWORK  只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据

            LOAD_DEFAULT             根据cache-control决定是否从网络上取数据
                                    当本地没缓存的时候，LOAD_NO_CACHE 与 没有setCahceMode效果一样
            LOAD_NO_CACHE            不使用缓存，只从网络获取数据
            LOAD_CACHE_ONLY          不使用网络，只读取本地缓存数据*/
            cacheMode = WebSettings.LOAD_NO_CACHE

            // 图片适配
            loadWithOverviewMode = true
            useWideViewPort = true

            // https页面不加载http资源(MIXED_CONTENT_ALWAYS_ALLOW表示允许加载所有资源,MIXED_CONTENT_NEVER_ALLOW表示不允许加载HTTP资源,MIXED_CONTENT_COMPATIBILITY_MODE表示兼容模式,部分允许)
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // The page title is used only when the caller gave none, e.g. titleName null and a
                // page titled "Help" shows "Help".
                if (!TextUtils.isEmpty(title) && titleName.isNullOrEmpty()) {
                    binding.mTitleView.setTitle(title)
                }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden but keeps its layout space; any other value shows the
                // bar with that value as its progress.
                if (newProgress == 100) {
                    binding.mProgressBar.visibility = View.INVISIBLE
                } else {
                    binding.mProgressBar.visibility = View.VISIBLE
                    binding.mProgressBar.progress = newProgress
                }
            }
        }
        mWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean { //这个方法主要是用来处理协议跳转
                request?.url?.toString()?.let {
                    try {
                        // The Boolean from openPay becomes the result, deciding whether the
                        // WebView skips loading this URL. If openPay throws, a toast is shown and
                        // the default handling below applies.
                        return WebUtils.openPay(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        toast("支付失败，请检查是否安装对应的应用")
                    }
                }
                // Reached when the request or its URL is null, or after openPay threw.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // Without a url extra, nothing is loaded.
        url?.let {
            mWebView.loadUrl(it)
            Log.d(TAG, "doInit: $it")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Returns the view to the pool once the activity is torn down.
        WebViewPool.getInstance().recycle(mWebView)
    }
}
