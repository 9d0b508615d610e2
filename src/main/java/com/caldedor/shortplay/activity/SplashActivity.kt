/*
 * Runs the launch flow. It loads the app-init config from the server, asks for privacy consent on
 * first use, then routes to login, an ad splash screen or MainActivity. Navigation only happens in
 * jumpToNextActivity, which is called from the 3-second timer, both outcomes of getInit and
 * agreementPrivacy. It proceeds only once the activity isn't finishing, an AppInitBean is stored
 * in UserManage and consent is given. The first call to pass these checks finishes this activity,
 * so later calls stop at the isFinishing check.
 */
package com.caldedor.shortplay.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.AppInitBean
import com.caldedor.basemodel.constant.SpConstant
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.PrivacyHelper
import com.caldedor.basemodel.util.TelephoneUtil
import com.caldedor.basemodel.util.UIHandler
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.dialog.PrivacyConfirmDialog
import com.caldedor.shortplay.dialog.PrivacyDialog
import com.caldedor.shortplay.util.SDKInitHelper
import com.caldedor.shortplay.widger.SplashLoadingView
import com.gyf.immersionbar.ImmersionBar
import com.umeng.commonsdk.UMConfigure

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.autosize.internal.CancelAdapt

/**
 * CancelAdapt tells AndroidAutoSize to skip screen adaptation for this activity.
 */
class SplashActivity  : AppCompatActivity(), CancelAdapt {
 var splashLoadingView: SplashLoadingView ?= null
    private var agreePrivacy = false
    /**
     * True only when consent was given during this launch; such a user goes straight to
     * LoginActivity without an ad.
     */
    private var isFirst = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Fallback navigation, posted 3 seconds after start only when consent was already stored, and
     * removed in onDestroy.
     */
    private val runnable = Runnable { jumpToNextActivity() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the launcher brings an existing task to the front, this new splash instance closes
        // at once instead of running the flow again.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        // Resets the stored HomeFullScreen flag to false on every launch that gets past the check
        // above.
        SPUtils.getInstance().put("HomeFullScreen", false)
        ImmersionBar.with(this).init()
        setContentView(R.layout.activity_splash)
        splashLoadingView = findViewById<SplashLoadingView>(R.id.splash_loading)
        splashLoadingView?.setProgress(50)

        // With stored consent, the next screen opens after the 3000 ms timer or after getInit,
        // whichever first meets the checks. Without consent, nothing navigates until a dialog
        // grants it.
        if(!PrivacyHelper.isAgree()) {
            showPrivacyDialog()
        }else  {
            handler.postDelayed(runnable, 3000)
            agreePrivacy = true
        }
        // The config request starts in both cases, so the config may already be stored by the time
        // the user agrees.
        getInit()
    }




    private fun showPrivacyDialog() {
        val dialog = PrivacyDialog(this)

        dialog.setOnDialogClickListener(object : PrivacyDialog.OnDialogClickListener {
            override fun onConfirmClick(dialog: DialogInterface) {
                dialog.dismiss()
                agreementPrivacy()
            }


            override fun onCancelClick(dialog: DialogInterface?) {
                dialog?.dismiss()
                showConfirmDialog()
            }
        })

        // The back key and outside touches can't dismiss it, so only its two buttons close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        UIHandler.get().post{
            dialog.show()
        }

    }

    /**
     * Confirming records consent, cancelling finishes the splash, and the third button reopens the
     * full privacy dialog.
     */
    private fun showConfirmDialog() {
        val dialog = PrivacyConfirmDialog(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDialogClickListener(object : PrivacyConfirmDialog.OnDialogClickListener {
            override fun onConfirmClick(dialog: DialogInterface?) {
                dialog?.dismiss()
                agreementPrivacy()
            }

            override fun onCancelClick(dialog: DialogInterface?) {
                dialog?.dismiss()
                finish()
            }

            override fun onConfirmMesClick(dialog: DialogInterface?) {
                showPrivacyDialog()
                dialog?.dismiss()
            }

        })
        dialog.show()
    }


    /**
     * Records consent and sets both flags before any navigation. The jumpToNextActivity call at
     * the end can then pass the consent check and take the isFirst route to LoginActivity.
     */
    private fun agreementPrivacy() {
        val entryTime = System.currentTimeMillis()
        // The idle handler returns false, so it runs only once, the first time the main queue goes
        // idle. The app-list query then runs on its own thread.
        Looper.myQueue().addIdleHandler {
            Thread {
                AppUtils.getAppsInfo()//主动触发获取应用列表
            }.start()
            false
        }

        PrivacyHelper.putPrivacy(true)
        isFirst = true
        agreePrivacy = true
        // If a config is already stored, the SDKs start now; otherwise getInit's onSuccess starts
        // them when it stores the first config.
        if(UserManage.getInstance().appInit != null) {
            SDKInitHelper.initSdk()
        }

        // Without a stored OAID, the config request is repeated only after UMConfigure supplies
        // one and it is saved; otherwise it is repeated at once.
        if (TelephoneUtil.getOaid().isNullOrEmpty()) {
            UMConfigure.getOaid(this) {
                SPUtils.getInstance().put(SpConstant.getOAID, it)
                getInit()
            }
        } else {
            getInit()
        }

        // These two logs show the milliseconds spent in this method before and after the
        // navigation attempt.
        Log.d("TAG", "agreementPrivacy1:${System.currentTimeMillis() - entryTime} ")
        jumpToNextActivity()
        Log.d("TAG", "agreementPrivacy2:${System.currentTimeMillis() - entryTime} ")
    }

    private fun jumpToNextActivity() {
        if(isFinishing) return
        if(UserManage.getInstance().appInit == null) return
        if(!agreePrivacy) return

        if(isFirst) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            Log.d("TAG", "agreementPrivacy3: ")
        } else {
            if (UserManage.getInstance().appInit == null) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
                Log.d("TAG", "agreementPrivacy4:")
            } else {
                // splashAdType picks the screen: 0 opens TopOnSplashAdActivity, 1 opens
                // CSJSplashADActivity and 3 opens AdxSplashActivity. Any other value, or null,
                // opens MediationSplashActivity when a GroMore splashAdId is set, else
                // MainActivity. Each ad screen gets the loading view's current progress under
                // "progress".
                when (UserManage.getInstance().appInit?.splashAdType) {
                    0 -> {
                        val intent = Intent(this, TopOnSplashAdActivity::class.java)
                        intent.putExtra("progress", splashLoadingView?.getProgress())
                        startActivity(intent)
                    }

                    1 -> {
                        val intent = Intent(this, CSJSplashADActivity::class.java)
                        intent.putExtra("progress", splashLoadingView?.getProgress())
                        startActivity(intent)
                    }
                    3 -> {
                        val intent = Intent(this, AdxSplashActivity::class.java)
                        intent.putExtra("progress", splashLoadingView?.getProgress())
                        startActivity(intent)
                    }
                    else -> if (UserManage.getInstance().appInit?.ad?.gromore?.splashAdId.isNullOrEmpty()) {
                        startActivity(Intent(this, MainActivity::class.java))
                    } else {
                        val intent = Intent(this, MediationSplashActivity::class.java)
                        intent.putExtra("progress", splashLoadingView?.getProgress())
                        startActivity(intent)
                    }
                }
            }
            finish()
            // Passing zero for both animations switches to the next screen without a transition.
            overridePendingTransition(0, 0)
        }
    }


    private fun getInit() {

        // The request runs on a new thread and its callbacks on the main thread, where navigation
        // happens.
        ApiFactory.getApi().commonInit()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<AppInitBean>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed request still tries to navigate, which only gets past the checks if
                    // a config was stored earlier.
                    jumpToNextActivity()
                }
                override fun onSuccess(data: AppInitBean) {
                    Log.d("ChenYu", "SplashActivity.kt:init ")
                    // The SDKs are only initialised for the first stored config; later responses
                    // just replace the stored one.
                    if (UserManage.getInstance().appInit == null) {
                        UserManage.getInstance().saveAppInit(data)
                        SDKInitHelper.initSdk()
                    } else {
                        UserManage.getInstance().saveAppInit(data)
                    }
                    jumpToNextActivity()
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Keeps the delayed fallback from running after the activity is gone.
        handler.removeCallbacks(runnable)

    }


}
