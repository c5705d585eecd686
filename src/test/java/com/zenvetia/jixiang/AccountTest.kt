package com.zenvetia.jixiang

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.common.AppPrefs
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.base.BaseHttpException
import com.zenvetia.jixiang.base.BaseResponse
import com.zenvetia.jixiang.base.ServerCodeNoSuccessException
import com.zenvetia.jixiang.login.LoginMobileNumberActivity
import com.zenvetia.jixiang.user.UserCancellationAccountActivity
import com.zenvetia.jixiang.user.UserSettingActivity
import com.zenvetia.jixiang.user.response.UserInfoResponseBody
import com.zenvetia.jixiang.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun setUp() = TestHost.startHost()

    private fun user() = AppPrefs.instance.mmkv.decodeParcelable("user_info", UserInfoResponseBody::class.java)
    private fun settings() = Robolectric.buildActivity(UserSettingActivity::class.java).setup()

    @Test
    fun loginStoresUserAndRefusesWrongCode() {
        val page = TestHost.launch<LoginMobileNumberActivity>(android.content.Intent(TestHost.app, LoginMobileNumberActivity::class.java)).get()
        page.findViewById<android.widget.EditText>(R.id.et_mobile_number_input).setText("13700000001")
        page.findViewById<View>(R.id.tv_verification_code).performClick()
        TestHost.waitFor { TestHost.server.sentCode("13700000001") != null }
        page.findViewById<android.widget.EditText>(R.id.et_verification_code).setText("wrong")
        page.findViewById<View>(R.id.bt_login).performClick()
        TestHost.waitFor { ShadowToast.showedToast("验证码错误") }
        assertFalse(page.isFinishing)
        assertNull(user())

        val done = TestHost.login("13700000001")
        assertEquals("13700000001", user()!!.mobile)
        assertTrue(TestHost.server.isTokenValid(user()!!.token))
        assertEquals("not from the guide: no result", 0, shadowOf(done).resultCode)
    }

    @Test
    fun pushSwitchIsSavedAndRestored() {
        val first = settings().get().findViewById<SwitchCompat>(R.id.switch_recommend)
        assertTrue(first.isChecked)
        first.performClick()
        assertFalse(AppPrefs.instance.mmkv.decodeBool("push_recommend", true))
        assertFalse(settings().get().findViewById<SwitchCompat>(R.id.switch_recommend).isChecked)
    }

    @Test
    fun shareListAndCancellationRowsOpenTheirPages() {
        val page = settings().get()
        page.findViewById<View>(R.id.ll_app_third_share).performClick()
        val web = TestHost.openNext<WebViewActivity>()
        assertEquals("https://static.example/docs/share_sdk.html", web.loadUrl)
        assertEquals("第三方信息共享清单", web.loadTitle)
        page.findViewById<View>(R.id.ll_user_cancellation).performClick()
        assertEquals(UserCancellationAccountActivity::class.java.name, TestHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun logoutAsksFirstThenLogsOutEverywhere() {
        TestHost.login("13700000002")
        val token = user()!!.token
        val page = settings().get()
        page.findViewById<View>(R.id.tv_quit).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定退出当前账号吗？", dialog.findViewById<android.widget.TextView>(R.id.tv_content).text)
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
        TestHost.nextStarted()
        assertTrue(TestHost.server.isTokenValid(token))

        page.findViewById<View>(R.id.tv_quit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure).performClick()
        TestHost.waitFor { page.isFinishing }
        assertFalse(TestHost.server.isTokenValid(token))
        assertNull(user())
        assertEquals(LoginMobileNumberActivity::class.java.name, TestHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun failedLogoutKeepsUserIn() {
        TestHost.login("13700000003")
        AppPrefs.instance.mmkv.encode("user_info", user()!!.copy(token = "expired"))
        val page = settings().get()
        page.findViewById<View>(R.id.tv_quit).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        TestHost.waitFor { !dialog.isShowing }
        assertFalse(page.isFinishing)
        assertNotNull(user())
        assertEquals("登录已失效，请重新登录", TestHost.lastToast())
    }

    @Test
    fun cancellationRemovesAccountAndLogsOut() {
        TestHost.login("13700000004")
        val token = user()!!.token
        val page = Robolectric.buildActivity(UserCancellationAccountActivity::class.java).setup().get()
        page.findViewById<View>(R.id.tv_logout).performClick()
        TestHost.waitFor { page.isFinishing }
        assertEquals("账号注销成功", TestHost.lastToast())
        assertFalse(TestHost.server.hasUser("13700000004"))
        assertFalse(TestHost.server.isTokenValid(token))
        assertNull(user())
        assertEquals(LoginMobileNumberActivity::class.java.name, TestHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun errorAnswers() {
        val network = BaseResponse.fromThrowable(ConnectException("refused"))
        assertEquals(-1025, network.code)
        assertEquals(network.msg, TestHost.lastToast())

        ShadowToast.reset()
        val unknown = BaseResponse.fromThrowable(IllegalStateException("bad json"))
        assertEquals(-1024, unknown.code)
        assertEquals("bad json", unknown.msg)
        assertNull(TestHost.lastToast())

        val refused = BaseResponse.fromThrowable(ServerCodeNoSuccessException(BaseResponse<Any>(401, "登录已失效")))
        assertEquals(401, refused.code)
        assertEquals("登录已失效", TestHost.lastToast())
        val known = ServerCodeNoSuccessException(BaseResponse<Any>(500, "x"))
        assertTrue(BaseHttpException.from(known) === known)
    }
}
