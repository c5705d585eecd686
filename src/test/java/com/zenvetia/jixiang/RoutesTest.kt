/*
 * Navigates with TheRouter to each path under the app's route prefix and checks which activity is
 * started. It then checks that parameters put on a route reach the started page's fields.
 * Navigation only records the intent on the application's shadow. TestHost.nextStarted takes it
 * off, and openNext builds the named activity from it. So each navigation is followed by exactly
 * one of these before the next, keeping intents and pages paired.
 */
package com.zenvetia.jixiang

import android.view.View
import android.webkit.WebView
import com.feibian.shufaxuetang.R
import com.therouter.TheRouter
import com.zenvetia.jixiang.home.HomeDetailActivity
import com.zenvetia.jixiang.login.LoginMobileNumberActivity
import com.zenvetia.jixiang.pay.PayGuideActivity
import com.zenvetia.jixiang.update.ApkUpdateActivity
import com.zenvetia.jixiang.update.response.ApkUpdateResponseBody
import com.zenvetia.jixiang.video.VideoActivity
import com.zenvetia.jixiang.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    @Before
    fun setUp() = TestHost.startHost()

    @Test
    fun eachPathOpensItsActivity() {
        // Route path to activity class name relative to the package.
        val routes = mapOf(
            "webview" to "web.WebViewActivity",
            "course_detail_video" to "video.VideoActivity",
            "user_setting" to "user.UserSettingActivity",
            "user_cancellation_account" to "user.UserCancellationAccountActivity",
            "update" to "update.ApkUpdateActivity",
            "pay_guide" to "pay.PayGuideActivity",
            "about_us" to "mine.AboutUsActivity",
            "loginMobileNumber" to "login.LoginMobileNumberActivity",
            "course_detail" to "home.HomeDetailActivity",
            "course_guide" to "course.GuideActivity",
            "main" to "MainActivity"
        )
        for ((path, activity) in routes) {
            // Navigates from the application context, as no activity is open.
            TheRouter.build("http://zenvetia.com/jixiang/$path").navigation(TestHost.app)
            // The path is the failure message, naming the route that broke.
            assertEquals(path, "com.zenvetia.jixiang.$activity", TestHost.nextStarted()!!.component!!.className)
        }
    }

    @Test
    fun webPageTakesItsParameters() {
        // All four extras are set, so the title, title bar, close button and loaded URL can all be
        // checked.
        TheRouter.build("http://zenvetia.com/jixiang/webview")
            .withString("loadUrl", "https://static.example/a.html")
            .withString("loadTitle", "标题")
            .withBoolean("requestAgreement", true)
            .withBoolean("isShowCloseBt", true)
            .navigation(TestHost.app)
        val web = TestHost.openNext<WebViewActivity>()
        // isRequestAgreement is nullable, and the route's true reaches it.
        assertEquals(true, web.isRequestAgreement)
        assertEquals("标题", web.getTitleView()!!.text)
        assertEquals(View.VISIBLE, web.getTitleBar()!!.visibility)
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.iv_close).visibility)
        assertEquals("https://static.example/a.html", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        // With only isShowTitleBar false, the bar and close button are gone. isRequestAgreement
        // stays null, and nothing loads since no loadUrl is given.
        TheRouter.build("http://zenvetia.com/jixiang/webview")
            .withBoolean("isShowTitleBar", false)
            .navigation(TestHost.app)
        val bare = TestHost.openNext<WebViewActivity>()
        assertNull(bare.isRequestAgreement)
        assertEquals(View.GONE, bare.getTitleBar()!!.visibility)
        assertEquals(View.GONE, bare.findViewById<View>(R.id.iv_close).visibility)
        assertNull(shadowOf(bare.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun otherTargetsTakeTheirParameters() {
        // Served by the local server; the page is expected to set this URL on its video view and
        // start playing.
        TheRouter.build("http://zenvetia.com/jixiang/course_detail_video")
            .withString("videoUrl", "${TestHost.server.baseUrl()}files/v.mp4").navigation(TestHost.app)
        val video = TestHost.openNext<VideoActivity>()
        assertEquals(video.videoUrl, shadowOf(video.binding.vvVideo).videoURIString)
        assertTrue(video.binding.vvVideo.isPlaying)

        // A Parcelable extra; equality of the received copy shows it survived the intent.
        val data = ApkUpdateResponseBody("新版本", listOf("a"), "u", "1.0.3", 1)
        TheRouter.build("http://zenvetia.com/jixiang/update").withParcelable("data", data).navigation(TestHost.app)
        assertEquals(data, TestHost.openNext<ApkUpdateActivity>().updateData)

        // The same route without the extra must leave isFromGuide false.
        TheRouter.build("http://zenvetia.com/jixiang/loginMobileNumber").withBoolean("isFromGuide", true).navigation(TestHost.app)
        assertTrue(TestHost.openNext<LoginMobileNumberActivity>().isFromGuide)
        TheRouter.build("http://zenvetia.com/jixiang/loginMobileNumber").navigation(TestHost.app)
        assertFalse(TestHost.openNext<LoginMobileNumberActivity>().isFromGuide)

        TheRouter.build("http://zenvetia.com/jixiang/course_detail").withString("customerLink", "https://kf.example/1").navigation(TestHost.app)
        assertEquals("https://kf.example/1", TestHost.openNext<HomeDetailActivity>().customerLink)

        TheRouter.build("http://zenvetia.com/jixiang/pay_guide").navigation(TestHost.app)
        val pay = TestHost.openNext<PayGuideActivity>()
        // The query row sits directly under the binding's root.
        assertEquals(pay.binding.root, pay.findViewById<View>(R.id.ll_query).parent)

        TheRouter.build("http://zenvetia.com/jixiang/main").navigation(TestHost.app)
        val main = TestHost.openNext<MainActivity>()
        assertEquals(View.VISIBLE, main.binding.navView.visibility)
    }
}
