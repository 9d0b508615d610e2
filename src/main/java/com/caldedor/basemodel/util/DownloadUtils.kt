/*
 * Downloads an APK through the system DownloadManager into the app's external Downloads folder,
 * and later launches the package installer for a saved file. The companion keeps shared mutable
 * state: the id of the latest enqueued download and the path last passed to openApk. openApk
 * checks the platform level and, from Android O, the unknown-sources install permission. It then
 * hands the path to installN (content Uri via FileProvider, N and up) or installDownN (plain file
 * Uri, below N), reporting the outcome through the optional InstallCallback.
 */
package com.caldedor.basemodel.util

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ToastUtils
import com.caldedor.basemodel.action.InstallCallback
import com.caldedor.basemodel.constant.EventMessage
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import java.io.File

import org.greenrobot.eventbus.EventBus

class DownloadUtils {
    companion object {
        /**
         * Stays -1 until an enqueue succeeds, and each later successful download overwrites it, so
         * only the most recent request id is kept.
         */
        var DOWNLOAD_ID: Long = -1
        /**
         * Empty until openApk runs; each openApk call replaces it with the path that call was
         * given.
         */
        var fileSavePath: String = ""

        /**
         * 使用系统的DownloadManager下载APK
         */
        fun downloadApk(context: Context, title: String?, url: String?) {
            // Any exception while building or enqueuing the request, such as
            // DownloadManager.Request rejecting a URL that is not http or https, is caught below
            // and turned into an event and a failure toast instead of propagating.
            try {
                val manager: DownloadManager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                //创建下载的请求
                val request = DownloadManager.Request(Uri.parse(url))

                //设置文件的类型
                request.setMimeType("application/vnd.android.package-archive")
                // The file name is the title plus .apk, so a null title gives null.apk; an
                // existing file with that name is deleted first so the download targets a fresh
                // file at this path.
                val fileStore =
                    File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "${title}.apk")
                if (fileStore.exists()) {
                    fileStore.delete()
                }
                //设置文件的存储目录
                request.setDestinationUri(Uri.fromFile(fileStore))

                //设置显示通知
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                // 设置下载的文件儿名称
                request.setTitle(title)

                // The toast is shown before enqueue, so if enqueue throws, the user sees this
                // message followed by the failure toast.
                ToastUtils.showLong("正在下载中，可在状态栏查看下载进度")
                // 将下载的任务添加到任务队列中 ,同时会给一个下载任务的ID
                DOWNLOAD_ID = manager.enqueue(request)
            } catch (e: Exception) {
                e.printStackTrace()
                /**
                 * 下载出错时发送重置状态的事件
                 */
                EventBus.getDefault().post(EventMessage(11, null))
                ToastUtils.showLong("下载失败，请稍后重试")
            }
        }

        /**
         * 安装APK
         * @param context        上下文
         * @param fileSavePath   下载文件 Uri
         */
        @JvmStatic
        fun openApk(
            context: Context, fileSavePath: String,
            callback: InstallCallback? = null
        ) {
            // The path is saved before any branch runs, so it is recorded even when the permission
            // request is later denied.
            this@Companion.fileSavePath = fileSavePath
            Log.d("TAG==", "openApk: 开始安装应用==")
            // From Android O, installing needs the user's unknown-sources permission for this app;
            // canRequestPackageInstalls reports whether it is already granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val packageManager: PackageManager = context.getPackageManager()
                val canInstall: Boolean = packageManager.canRequestPackageInstalls()
                if (!canInstall) {
                    //申请 REQUEST_INSTALL_PACKAGES 权限一定要添加到 androidManifest.xml 文件里面
                    XXPermissions.with(context).permission("android.permission.REQUEST_INSTALL_PACKAGES")
                        .request(object : OnPermissionCallback {
                            // Runs after the user grants REQUEST_INSTALL_PACKAGES; the callback
                            // gets true before the installer activity is started.
                            override fun onGranted(
                                permissions: MutableList<String>,
                                allGranted: Boolean
                            ) {
                                if (callback != null) {
                                    callback.onInstall(true)
                                }

                                installN(context, fileSavePath)
                            }

                            // On denial the callback gets false and no installer is started,
                            // leaving the downloaded file in place.
                            override fun onDenied(
                                permissions: MutableList<String>,
                                never: Boolean
                            ) {
                                if (callback != null) {
                                    callback.onInstall(false)
                                }
                                ToastUtils.showShort("请求权限被拒绝，无法自动安装软件！！！")
                            }
                        })
                } else {
                    if (callback != null) {
                        callback.onInstall(true)
                    }

                    installN(context, fileSavePath)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (callback != null) {
                    callback.onInstall(true)
                }

                installN(context, fileSavePath)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                installDownN(context, fileSavePath)
                if (callback != null) {
                    callback.onInstall(true)
                }

            }
        }



        /**
         *适配 7.0 8.0
         */
        fun installN(context: Context, fileSavePath: String?) {
            Log.d("TAG===", context.packageName + ".fileprovider")
            val fileUri = Uri.parse(fileSavePath)
            val apkFile = File(fileUri.path)
            var target = apkFile.absolutePath
            val intent = Intent(Intent.ACTION_VIEW)
            // getUriForFile needs a FileProvider declared with authority packageName plus
            // .provider whose paths cover this file; otherwise it throws IllegalArgumentException.
            val uri: Uri = FileProvider.getUriForFile(
                context, context.packageName +".provider",
                File(target)
            )
            //授予读取权限，并以新任务栈启动安装界面
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK; it is added after the assignment above, because that
            // assignment replaces all earlier flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            context.startActivity(intent)
        }


        fun deleteFile(filePath: String?): Boolean {
            val file = File(filePath)
            // Returns false without touching anything when the path is missing or names a
            // directory; otherwise returns the result of File.delete.
            return if (file.isFile && file.exists()) {
                file.delete()
            } else false
        }

        /**
         *适配 7.0 以下
         */
        fun installDownN(context: Context, fileSavePath: String?) {
            val fileUri = Uri.parse(fileSavePath)
            val apkFile = File(fileUri.path)
            val intent = Intent(Intent.ACTION_VIEW)
            // A raw file Uri is handed to another app here, which is only permitted below Android
            // N; from N on this throws FileUriExposedException, which is why installN exists.
            val uri: Uri = Uri.fromFile(apkFile)
            //以新任务栈启动安装界面
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            context.startActivity(intent)
        }
    }
}
