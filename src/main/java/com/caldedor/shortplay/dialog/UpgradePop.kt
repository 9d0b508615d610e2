/*
 * Full-screen update prompt built from a CheckUpdateBean. It shows the update description and
 * hides the close icon for forced updates. Tapping tv_upgrade downloads the package at
 * updateBean.url through DownloadManager. Each progress callback rewrites the button text as a
 * percentage. The first callback reporting a complete download opens the APK from
 * AppConstant.apkPath, and downFinish guards against doing so again.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import com.blankj.utilcode.util.ActivityUtils
import com.caldedor.basemodel.bean.CheckUpdateBean
import com.caldedor.basemodel.constant.AppConstant
import com.caldedor.basemodel.downLoad.DownLoadObserver
import com.caldedor.basemodel.downLoad.DownloadInfo
import com.caldedor.basemodel.downLoad.DownloadManager
import com.caldedor.basemodel.util.DownloadUtils
import com.caldedor.shortplay.R
import com.lxj.xpopup.impl.FullScreenPopupView

import java.io.File
import java.text.SimpleDateFormat

class UpgradePop(context: Context, val updateBean: CheckUpdateBean) :
    FullScreenPopupView(context) {

    /**
     * Set by the first callback that reports progress equal to total, even when no activity is on
     * top, so opening the installer is attempted at most once per popup.
     */
    var downFinish = false

    private val format: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMdd")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_upgrade
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_upgrade_content).text = updateBean.desc
        // A forced update (force == 2) hides the close button
        findViewById<View>(R.id.iv_close).isVisible = updateBean.force != 2
        val tvUpgrade = findViewById<TextView>(R.id.tv_upgrade)
        tvUpgrade.setOnClickListener {
            val downloadManager = DownloadManager.getInstance()
            downloadManager.download(updateBean.url, object :
                DownLoadObserver() {
                override fun onNext(downloadInfo: DownloadInfo) {
                    super.onNext(downloadInfo)
                    // Progress is scaled before dividing to give a percentage, e.g. 512 of 2048
                    // gives 51200 / 2048 = 25.
                    val progress = downloadInfo.progress * 100 / downloadInfo.total
                    tvUpgrade.text = "下载中 $progress %"

                    // Completion is detected here rather than in onComplete, which is left empty.
                    if (downloadInfo.progress == downloadInfo.total && !downFinish) {
                        downFinish = true
                        // Without a top activity the APK is not opened, and because downFinish is
                        // already set, later callbacks will not retry.
                        if (ActivityUtils.getTopActivity() != null) {
                            val path = File(AppConstant.apkPath, downloadInfo.fileName)
                            DownloadUtils.openApk(context, path.absolutePath)
                        }
                    }
                }

                override fun onComplete() {
                }
            })
        }
    }
}
