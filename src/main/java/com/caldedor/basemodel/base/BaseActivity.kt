/*
 * Gives every screen a title bar bound to back navigation, status-bar styling, density adaptation
 * on each resource lookup, analytics on resume and pause, and one disposable container cleared on
 * destroy. The title bar is found lazily through obtainTitleBar on the content view, so subclasses
 * must set their content before onStart first asks for it. Status-bar behaviour is steered by
 * overriding isStatusBarEnabled, isStatusBarDarkFont or createStatusBarConfig; the built config is
 * cached on first use.
 */
package com.caldedor.basemodel.base

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.caldedor.basemodel.action.TitleBarAction
import com.caldedor.basemodel.util.AutoSizeHelper
import com.caldedor.basemodel.util.UIHandler
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.umeng.analytics.MobclickAgent
import io.reactivex.disposables.CompositeDisposable
import me.jessyan.autosize.AutoSizeCompat

open class BaseActivity : AppCompatActivity(), TitleBarAction {

    val TAG by lazy { this.javaClass.simpleName }

    private var immersionBar: ImmersionBar? = null

    val disposable by lazy {
        CompositeDisposable()
    }

    private var titleBar: TitleBar? = null

    override fun setTitle(id: Int) {
        // The assignment goes through the overridden setTitle(CharSequence) below, so text
        // resources also land in the title bar.
        title = getString(id)
    }

    override fun setTitle(title: CharSequence) {
        getTitleBar()?.setTitle(title)
    }

    override fun getTitleBar(): TitleBar? {
        // A null result is not remembered, so each call searches the content view again until a
        // title bar is found.
        if (titleBar == null) {
            titleBar = obtainTitleBar(getContentView());
        }
        return titleBar
    }


    fun getContentView(): ViewGroup {
        return findViewById(android.R.id.content)
    }

    override fun onLeftClick(titleBar: TitleBar) {
        super.onLeftClick(titleBar)
        // Any left-button tap acts as a back press after the interface's own handling.
        onBackPressed()
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Runs on every getResources call, so density adaptation is reapplied however often
        // resources are read; the global conversion is handed to UIHandler's runOnUiThread.
        AutoSizeHelper.adapterDensity(this, resources)
        UIHandler.get().runOnUiThread(Runnable {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        })
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Placed before super.onCreate, so the check happens ahead of the framework's own creation
        // work.
        AutoSizeHelper.check(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Looked up here rather than in onCreate, after the subclass has set its content.
        val titleBar = getTitleBar()
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this)
        }
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init()
            if (titleBar != null) {
                // Only when the status bar is managed does the title bar get registered with
                // ImmersionBar.
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one instead of the
        // launching one.
        setIntent(intent)
    }

    /**
     * Built once through createStatusBarConfig and reused; overrides of that method decide the
     * config.
     */
    open fun getStatusBarConfig(): ImmersionBar {
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig()
        }
        return immersionBar!!
    }

    protected open fun isStatusBarEnabled(): Boolean {
        return true
    }

    protected open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
            .autoDarkModeEnable(true, 0.2f)
    }

    open fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        Log.d("AppTrace", "onResume: ${this.javaClass.canonicalName}")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun finish() {
        super.finish()
        // Hides any open keyboard whenever the screen closes.
        KeyboardUtils.hideSoftInput(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription added by subclasses once the activity is gone.
        disposable.clear()
    }
}
