/*
 * Drives the update flow against the local server. It covers the about-us page's version row and
 * the prompt dialog that ApkUpdateActivity shows for the response body. It then follows the
 * download dialog through a finished download, an already downloaded file, a missing install
 * permission, a failed download with retry, and quitting. prompt routes to the update page and
 * takes the newest alert dialog. updateNow also presses its positive button and waits for the
 * download dialog. installer waits for the install intent and checks it. Downloaded files are
 * named from the package and version, and a file missing on the server makes the download fail.
 */
package com.zenvetia.jixiang

import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.common.AppPrefs
import apiserver.ApiServer
import com.feibian.shufaxuetang.R
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import com.therouter.TheRouter
import com.zenvetia.jixiang.mine.AboutUsActivity
import com.zenvetia.jixiang.update.AndroidOPermissionActivity
import com.zenvetia.jixiang.update.ApkUpdateActivity
import com.zenvetia.jixiang.update.ApkUpdateDialog
import com.zenvetia.jixiang.update.response.ApkUpdateResponseBody
import com.zenvetia.jixiang.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @Before
    fun setUp() {
        TestHost.startHost()
    }

    /**
     * type defaults to 1; type 3 is the case expected to hide the later button.
     */
    private fun data(file: String, version: String, type: Int = 1) =
        ApkUpdateResponseBody("发现新版本", listOf("修复问题", "新增课程"), "${TestHost.server.baseUrl()}files/$file", version, type)

    /**
     * The prompt is taken as the latest alert dialog, so it must be the last one shown.
     */
    private fun prompt(data: ApkUpdateResponseBody): Pair<ApkUpdateActivity, AlertDialog> {
        TheRouter.build("http://zenvetia.com/jixiang/update").withParcelable("data", data).navigation(TestHost.app)
        return TestHost.openNext<ApkUpdateActivity>() to ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    private fun about() = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()

    @Test
    fun aboutUsShowsVersionAndOpensUpdateOrSaysLatest() {
        val latest = about()
        // With no update state stored, the target version is hidden and the row only toasts.
        assertEquals("V1.0.2", latest.findViewById<TextView>(R.id.tv_app_version_name).text)
        assertEquals(View.GONE, latest.findViewById<View>(R.id.tv_target_version).visibility)
        latest.findViewById<View>(R.id.ll_version_update).performClick()
        assertEquals("当前已为最新版本", TestHost.lastToast())

        val data = data(ApiServer.UPDATE_PACKAGE, "1.0.3")
        // The page reads these values when it is created, so they are written before about()
        // builds it.
        AppPrefs.instance.mmkv.encode("optional_update", true)
        AppPrefs.instance.mmkv.encode("target_version", "V1.0.3")
        AppPrefs.instance.mmkv.encode("version_data", data)
        val page = about()
        assertEquals("V1.0.3", page.findViewById<TextView>(R.id.tv_target_version).text)
        page.findViewById<View>(R.id.ll_version_update).performClick()
        assertEquals(data, TestHost.openNext<ApkUpdateActivity>().updateData)

        // Each agreement row opens the web page with its title and protocol URL, asking for
        // agreement.
        for ((row, title, url) in listOf(
            Triple(R.id.ll_privacy_policy, "隐私协议", "privacy.html"), Triple(R.id.ll_user_Agreement, "用户协议", "service.html")
        )) {
            page.findViewById<View>(row).performClick()
            val web = TestHost.openNext<WebViewActivity>()
            assertEquals(title, web.getTitleView()!!.text)
            assertEquals("https://agreement.example/user_center/common_protocal/$url", web.loadUrl)
            assertEquals(true, web.isRequestAgreement)
        }
    }

    @Test
    fun promptShowsUpdateAndLaterUnlessForced() {
        val (page, dialog) = prompt(data(ApiServer.UPDATE_PACKAGE, "1.0.3"))
        assertEquals("发现新版本", shadowOf(dialog).title)
        // Every note line ends with a newline, the last one included.
        assertEquals("修复问题\n新增课程\n", shadowOf(dialog).message)
        assertEquals("马上更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        // A full back key press must leave the dialog open; only its buttons close it.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(dialog.isShowing)
        assertEquals("以后再说", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Polled, since the page may finish only after posted work runs.
        TestHost.waitFor { page.isFinishing }

        // type 3 hides the later button.
        val forced = prompt(data(ApiServer.UPDATE_PACKAGE, "1.0.3", type = 3)).second
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }

    private fun updateNow(data: ApkUpdateResponseBody): Pair<ApkUpdateActivity, ApkUpdateDialog> {
        val (page, prompt) = prompt(data)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The download dialog comes after the click's work runs, so it is polled for.
        TestHost.waitFor { ShadowDialog.getLatestDialog() is ApkUpdateDialog }
        return page to ShadowDialog.getLatestDialog() as ApkUpdateDialog
    }

    private fun installer(): Intent {
        var intent: Intent? = null
        // The installer is started only after the download ends on another thread, so it is polled
        // for.
        TestHost.waitFor { intent = TestHost.nextStarted(); intent != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertEquals("application/vnd.android.package-archive", intent!!.type)
        // The APK is handed over through the app's file provider authority.
        assertEquals("com.feibian.shufaxuetang.provider", intent!!.data!!.authority)
        return intent!!
    }

    @Test
    fun updateNowDownloadsRetriesQuitsAndInstalls() {
        // Android binds FileDownloader's service, in a process of its own; Robolectric needs its
        // binder handed over, and as both sides share one process here, the service's message
        // receiver gives way to the app's, as it would in its own process.
        for (type in listOf(FileDownloadService.SeparateProcessService::class.java, FileDownloadService.SharedMainProcessService::class.java)) {
            // Creates each service and takes its binder; registering it under the component name
            // lets bindService hand it back.
            val binder = Robolectric.setupService(type).onBind(Intent(TestHost.app, type))
            shadowOf(TestHost.app).setComponentNameAndServiceForBindService(ComponentName(TestHost.app, type), binder)
        }
        MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
        // External storage looks mounted, and its cache path reports 100,000 total, free and
        // available blocks, so the download has room.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(TestHost.app.externalCacheDir, 100_000, 100_000, 100_000)
        // Install permission granted, so this first download goes straight to the installer.
        shadowOf(TestHost.app.packageManager).setCanRequestPackageInstalls(true)
        val folder = File(TestHost.app.externalCacheDir, "update").apply { mkdirs() }
        // An older version's file in the update folder, which the new download is expected to
        // delete.
        val old = File(folder, "com.feibian.shufaxuetang_zenvetia_1.0.1_release.apk").apply { writeText("old") }

        val (page, dialog) = updateNow(data(ApiServer.UPDATE_PACKAGE, "1.0.3"))
        assertFalse(old.exists())
        installer()
        assertTrue(page.isFinishing && !dialog.isShowing)
        val apk = File(folder, "com.feibian.shufaxuetang_zenvetia_1.0.3_release.apk")
        // The server's update package is 256 KiB, so 262,144 bytes must be saved.
        assertEquals(256 * 1024L, apk.length())
        // The label shows downloaded over total MB with one decimal; 262,144 bytes reads as 0.3
        // under either a 1,000,000 or a 1,048,576-byte MB.
        assertTrue(dialog.findViewById<TextView>(R.id.dialog_apk_size).text.matches(Regex("\\d+\\.\\dMB/0\\.3MB")))

        // Already downloaded: installed at once, through the permission page when it is missing.
        shadowOf(TestHost.app.packageManager).setCanRequestPackageInstalls(false)
        // Runs both answers on the permission page: granted opens the installer, refused shows the
        // failure toast.
        for (granted in listOf(true, false)) {
            ShadowToast.reset()
            // Same version again, so the earlier file is reused instead of downloaded.
            updateNow(data(ApiServer.UPDATE_PACKAGE, "1.0.3"))
            var ask: Intent? = null
            TestHost.waitFor { ask = TestHost.nextStarted(); ask != null }
            assertEquals(AndroidOPermissionActivity::class.java.name, ask!!.component!!.className)
            // Toasts were reset above, so only this round's toasts count.
            assertFalse("no second download", ShadowToast.showedToast("开始下载..."))
            val permission = TestHost.launch<AndroidOPermissionActivity>(ask!!).get()
            val settings = TestHost.nextStarted()!!
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
            shadowOf(TestHost.app.packageManager).setCanRequestPackageInstalls(granted)
            // Result code 0 comes back in both rounds, so the page must decide from the permission
            // state, not the code.
            shadowOf(permission).receiveResult(settings, 0, null)
            assertTrue(permission.isFinishing)
            if (granted) installer() else assertEquals("获取安装权限失败", TestHost.lastToast())
            // Withdrawn again so the next round also starts at the permission page.
            shadowOf(TestHost.app.packageManager).setCanRequestPackageInstalls(false)
        }

        shadowOf(TestHost.app.packageManager).setCanRequestPackageInstalls(true)
        // The 1.0.4 file is not on the server yet, so this download fails.
        val (failing, failed) = updateNow(data("jixiang_1.0.4.apk", "1.0.4"))
        val retry = failed.findViewById<View>(R.id.dialog_apk_refresh)
        TestHost.waitFor { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, failed.findViewById<View>(R.id.dialog_tv_quit).visibility)
        assertTrue(TestHost.lastToast()!!.startsWith("网络不稳定，请重试。"))
        // Publishes a 1,024-byte file so the retry can succeed.
        TestHost.server.putFile("jixiang_1.0.4.apk", ByteArray(1024))
        retry.performClick()
        // The retry button hides itself at once on click.
        assertEquals(View.GONE, retry.visibility)
        installer()
        assertTrue(failing.isFinishing)

        // 1.0.5 is never on the server; after the failure, quit must close both the dialog and the
        // update page.
        val (quitting, quitted) = updateNow(data("jixiang_1.0.5.apk", "1.0.5"))
        val quit = quitted.findViewById<View>(R.id.dialog_tv_quit)
        TestHost.waitFor { quit.visibility == View.VISIBLE }
        quit.performClick()
        TestHost.waitFor { quitting.isFinishing && !quitted.isShowing }
    }
}
