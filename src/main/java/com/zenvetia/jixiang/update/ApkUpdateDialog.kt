/*
 * Runs a modal dialog that downloads an APK with FileDownloader, shows its progress and then hands
 * the file to the system package installer. setUpdateInfo stores the URL and derives a local path,
 * deleting other versions' files along the way. startDownload either goes straight to installation
 * or creates a task whose listener drives updateTaskProgress and showControls. The URL and path
 * together form the download id used by isApkDownloaded and pauseDownload, so setUpdateInfo must
 * be called before either of them or startDownload. Installation goes through installApkWrapper,
 * which on Android O and later checks unknown-source install permission before calling
 * openInstaller.
 */
package com.zenvetia.jixiang.update

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.FileProvider
import com.feibian.shufaxuetang.R
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.zenvetia.jixiang.base.BaseApplication
import app.common.AppLogger
import toast.ToastUtil
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Views are inflated and bound in init, so every view field is set before the dialog is shown or
 * setUpdateInfo runs.
 */
class ApkUpdateDialog(mContext: Activity, themeResId: Int = R.style.confirm_default_dialog) : Dialog(mContext, themeResId) {

    private val activity: Activity
    private val tag = "ApkUpdateDialog"
    private var apkUrl: String = ""   // apk下载地址
    private var apkPath: String = ""  // apk安装路径
    private var apkVersion: String = ""  // apk版本号

    private var seekBar: AppCompatSeekBar? = null
    private var refreshView: ImageView? = null
    private var progressText: TextView? = null
    private var sizeText: TextView? = null
    private var quitView: TextView? = null

    init {
        this.activity = mContext
        initViews()
    }

    /**
     * Divides as a float and rounds to one decimal, half up; for example, 1572864 / 1048576 gives
     * 1.5 and 1100000 / 1048576 (about 1.049) gives 1.0. The callers here always pass 1048576 as
     * the divisor, so it is never zero.
     */
    fun getRatio(v1: Int, v2: Int): Float {
        val scale = BigDecimal((1.0f * v1 / v2).toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP)
        return scale.toFloat()
    }

    /**
     *获取最新安装包的本地路径，并删除旧的安装包
     */
    private fun getApkFilePath(activity: Activity?, version: String): String {
        // Once a path has been derived it is reused, so a later call with a different version
        // still returns the first path.
        if (apkPath.isNotEmpty()) {
            AppLogger.i(tag, "apkPath.exists(): $apkPath")
            return apkPath
        }
        // Uses an "update" folder under the external cache when external storage is mounted, and
        // otherwise falls back to internal filesDir.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val file = File(activity?.externalCacheDir, "update")
            AppLogger.i(tag, "file.exists(): ${file.exists()}")
            if (file.exists() && file.isDirectory) {
                AppLogger.i(tag, "file.isDirectory(): ${file.isDirectory} name: ${file.absolutePath}")
                // Deletes every plain file in the update folder whose absolute path does not
                // contain the version string, keeping only this version's APK; subfolders are left
                // alone.
                for (fileDir in file.listFiles()) {
                    AppLogger.i(tag, "filename: ${fileDir?.name}")
                    if (fileDir.isFile && !fileDir.absolutePath.contains(version)) {
                        fileDir.delete()
                    }
                }
            }
            File(activity?.externalCacheDir, "update${File.separator}com.feibian.shufaxuetang_zenvetia_${version}_release.apk").absolutePath
        } else {
            // A child name that starts with a separator still resolves inside filesDir, because
            // File(parent, child) joins the two.
            File(activity?.filesDir, "${File.separator}com.feibian.shufaxuetang_zenvetia_${version}_release.apk").absolutePath
        }
    }

    /**
     * 获取要安装Apk的Uri
     */
    private fun getApkUri(filePath: String?): Uri? {
        val apkUri: Uri?
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            apkUri = Uri.fromFile(File(filePath))
        } else {
            // 在AndroidManifest中的android:authorities值
            apkUri = FileProvider.getUriForFile(context, "com.feibian.shufaxuetang.provider", File(filePath))
        }
        return apkUri
    }


    /**
     * 设置apk下载信息
     * @param url apk下载地址
     * @param versionCode apk版本号
     */
    fun setUpdateInfo(url: String, versionCode: String) {
        this.apkUrl = url
        this.apkVersion = versionCode
        // The path is fixed here, and the same URL and path pair must reach FileDownloader later
        // so that the generated ids match.
        this.apkPath = getApkFilePath(activity, versionCode)
    }

    private fun initViews() {  // 这里显示dialog视图，初始化dialog视图，并设置点击事件监听器
        window?.setContentView(R.layout.dialog_apk_download)
        setCanceledOnTouchOutside(false)
        seekBar = window?.findViewById(R.id.dialog_apk_sb)
        refreshView = window?.findViewById(R.id.dialog_apk_refresh)
        progressText = window?.findViewById(R.id.dialog_apk_progress)
        sizeText = window?.findViewById(R.id.dialog_apk_size)
        quitView = window?.findViewById(R.id.dialog_tv_quit)
        seekBar?.setPadding(0, 0, 0, 0)
        // A maximum of 100 matches the whole-number percentage written in updateTaskProgress.
        seekBar?.max = 100
        refreshView?.setOnClickListener(this::onRefreshClick)
        quitView?.setOnClickListener(this::onQuitClick)
    }

    private fun onRefreshClick(view: View) {
        // The controls stay hidden while a download runs; showControls brings them back when a
        // download pauses or fails.
        refreshView?.visibility = View.GONE
        quitView?.visibility = View.GONE
        startDownload()
    }

    private fun onQuitClick(view: View) {
        cancel()
    }

    /**
     * 检测返回键禁用
     */
    private fun isBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key, so together with setCancelable(false) the quit
        // button's cancel() is the only way to close the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * 安装APK
     */
    fun openInstaller(activity: Activity?, path: String?, type: Int) {
        // Returns without doing anything when no file exists at the path.
        if (!File(path).exists()) return
        // The dialog and its host activity are closed only if the dialog is still showing; after a
        // completed download, updateTaskProgress has already done this.
        if (activity != null && !activity.isFinishing && this.isShowing) {
            dismiss()
            activity.finish()
        }
        val intent = Intent(Intent.ACTION_VIEW)
        val apkUri = getApkUri(path)
        AppLogger.i(tag, "path: ${apkUri?.path}")
        // NEW_TASK is needed because the installer is started from the application context rather
        // than from an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Grants the installer access to the content Uri, which it cannot otherwise read.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        BaseApplication.getInstance()?.startActivity(intent)
    }

    fun installApkWrapper(act: Activity?, path: String?, type: Int) {//安装APK
        // Runs on the main thread in GlobalScope, so the launch is not tied to the dialog's
        // lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val canInstall = BaseApplication.getInstance()?.packageManager?.canRequestPackageInstalls()
                // If the package manager cannot be reached, the result is null and nothing is
                // installed.
                if (canInstall != null) {
                    if (!canInstall) {//8.0判断是否有未知应用安装权限
                        // The callback is registered before AndroidOPermissionActivity starts, so
                        // the user's choice there leads to either the installer or a failure
                        // toast.
                        AndroidOPermissionActivity.addCallback(object : AndroidOPermissionActivity.Callback {
                            override fun onPermissionGranted() {//获取权限成功。进行下一步操作
                                openInstaller(act, path, type)
                            }

                            override fun onPermissionDenied() {//获取权限失败
                                ToastUtil.showToast("获取安装权限失败")
                            }
                        })
                        act?.startActivity(Intent(act, AndroidOPermissionActivity::class.java))//跳转界面，提交用户选择
                    } else {
                        openInstaller(act, path, type)
                    }
                }
            } else {
                openInstaller(act, path, type)
            }
        }
    }

    private fun isApkDownloaded(): Boolean {
        var result = false
        // 下载状态为已完成且临时文件不存在时，视为已下载
        val downloadId = FileDownloadUtils.generateId(apkUrl, apkPath)
        val status = FileDownloader.getImpl().getStatus(downloadId, apkPath)
        if (status == FileDownloadStatus.completed) {
            // A leftover temporary file means the data was never fully written, so a completed
            // status alone does not count.
            if (!File(FileDownloadUtils.getTempPath(apkPath)).exists()) {
                result = true
            }
        }
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Repeats the cancel-outside setting from initViews and also blocks cancelling, so the key
        // listener and quit button decide how the dialog closes.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnKeyListener { dialog, keyCode, event -> isBackKey(dialog, keyCode, event) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * 停止下载apk
     */
    fun pauseDownload() {
        // Acts only when the download service is bound and a URL has been set; after pausing the
        // task, it unbinds the service.
        if (FileDownloader.getImpl().isServiceConnected() && !TextUtils.isEmpty(apkUrl)) {
            FileDownloader.getImpl().pause(FileDownloadUtils.generateId(apkUrl, apkPath))
            FileDownloader.getImpl().unBindService()
        }
    }

    fun showControls() {
        refreshView?.visibility = View.VISIBLE
        quitView?.visibility = View.VISIBLE
    }

    /**
     * 开始下载apk文件
     */
    fun startDownload() {
        // A finished file goes straight to installation without downloading again.
        if (isApkDownloaded()) {
            installApkWrapper(activity, apkPath, 0)
        } else {
            ToastUtil.showToast("开始下载...")
            // Progress callbacks are limited to 200 over the whole download, and a failed transfer
            // is retried up to 4 times before error is called.
            FileDownloader.getImpl().create(apkUrl).setPath(apkPath).setCallbackProgressTimes(200).setAutoRetryTimes(4).setListener(object : FileDownloadListener() {

                override fun started(task: BaseDownloadTask?) {
                    AppLogger.i(tag, "started: ${task?.targetFilePath}")
                    updateTaskProgress(task, FileDownloadStatus.started.toInt(), 0, 0)
                }

                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    AppLogger.i(tag, "pending -- $soFarBytes  -- $totalBytes")
                }

                override fun warn(task: BaseDownloadTask?) {
                    AppLogger.i(tag, "warn -- ")
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    AppLogger.i(tag, "progress：soFarBytes --->$soFarBytes + totalBytes ==$totalBytes")
                    updateTaskProgress(task, FileDownloadStatus.progress.toInt(), soFarBytes, totalBytes)
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    AppLogger.i(tag, "paused -- $soFarBytes  -- $totalBytes")
                    showControls()
                }

                override fun completed(task: BaseDownloadTask?) {
                    AppLogger.i(tag, "completed")
                    updateTaskProgress(task, FileDownloadStatus.completed.toInt(), 0, 0)
                    // Called after completion mainly to unbind the download service.
                    pauseDownload()
                    // The task's target path is the apkPath given to setPath.
                    installApkWrapper(activity, task?.targetFilePath, 0)
                }

                override fun error(task: BaseDownloadTask?, e: Throwable) {
                    AppLogger.i(tag, "task_error：${e.message}")
                    // Showing the controls lets the user retry through the refresh button.
                    showControls()
                    ToastUtil.showToast("网络不稳定，请重试。失败码:${e.localizedMessage}")
                }
            }).start()
        }
    }

    /**
     * status 为下载状态码（FileDownloadStatus）：完成、下载中、已开始
     */
    fun updateTaskProgress(task: BaseDownloadTask?, status: Int,
                           soFarBytes: Int, totalBytes: Int) {
        // The status arrives as an int, so each FileDownloadStatus byte constant is widened before
        // comparison.
        when (status) {
            FileDownloadStatus.completed.toInt() -> {
                progressText?.text = "下载完成"
                // Closing the dialog and finishing the activity here happen before
                // installApkWrapper opens the installer.
                dismiss()
                activity.finish()
            }
            FileDownloadStatus.progress.toInt() -> {
                // An unknown total (no content length) gives no percentage: the bar and text stay.
                if (totalBytes > 0) {
                    // For example, 3000000 of 12000000 bytes gives 0.25, so the bar is set to 25
                    // and the text shows "25%".
                    val percent = 1f * soFarBytes / totalBytes
                    seekBar?.progress = (percent * 100).toInt()
                    progressText?.text = "${(percent * 100).toInt()}%"
                }
                // Sizes use the task's small-file counters, or 0 when the task is null; for
                // example, 5242880 bytes shows as 5.0MB.
                val soFarMb = getRatio(task?.smallFileSoFarBytes ?: 0, 1024 * 1024)
                val totalMb = getRatio(task?.smallFileTotalBytes ?: 0, 1024 * 1024)
                sizeText?.text = "${soFarMb}MB/${totalMb}MB"
            }
            FileDownloadStatus.started.toInt() -> {
                seekBar?.progress = 0
                progressText?.text = "开始下载"
            }
        }
    }
}
