/*
 * Checks the guide page's two exits. The skip view finishes the page and starts the main activity.
 * The pay image starts the pay guide, first going through the login page for a result when no user
 * is logged in. Each test builds a fresh guide after setUp has started the host, and logged-in
 * state comes from TestHost.login, which uses the real login page against the local server.
 */
package com.zenvetia.jixiang

import android.view.View
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.course.GuideActivity
import com.zenvetia.jixiang.login.LoginMobileNumberActivity
import com.zenvetia.jixiang.pay.PayGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideTest {
    @Before
    fun setUp() = TestHost.startHost()

    private fun guide() = Robolectric.buildActivity(GuideActivity::class.java).setup().get()

    @Test
    fun skipClosesEveryPageAndOpensMain() {
        val guide = guide()
        assertEquals(View.VISIBLE, guide.getSkipView().visibility)
        guide.getSkipView().performClick()
        assertTrue(guide.isFinishing)
        assertEquals(MainActivity::class.java.name, TestHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun payWhenLoggedOutLogsInThenOpensPayGuide() {
        val guide = guide()
        guide.findViewById<View>(R.id.iv_pay).performClick()
        // Taken from the guide's own shadow, since it was started for a result and its request
        // code must be checked.
        val started = shadowOf(guide).nextStartedActivityForResult
        assertEquals(LoginMobileNumberActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1, started.requestCode)
        // Logs in on the intent the guide sent, so the login page answers the guide; result code 2
        // is expected.
        val login = TestHost.login("13900000009", started.intent)
        assertEquals(2, shadowOf(login).resultCode)
        // The result is fed back by hand, after which the guide should start the pay guide.
        shadowOf(guide).receiveResult(started.intent, shadowOf(login).resultCode, null)
        assertEquals(PayGuideActivity::class.java.name, TestHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun payWhenLoggedInOpensPayGuide() {
        // Logged in before the guide is built, so the pay click skips the login page.
        TestHost.login("13900000008")
        val guide = guide()
        guide.findViewById<View>(R.id.iv_pay).performClick()
        assertEquals(PayGuideActivity::class.java.name, TestHost.nextStarted()!!.component!!.className)
    }
}
