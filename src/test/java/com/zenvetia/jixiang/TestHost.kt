package com.zenvetia.jixiang

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.course.GuideActivity
import com.zenvetia.jixiang.login.LoginMobileNumberActivity
import apiserver.ApiServer
import app.common.ApiConfig
import com.therouter.InnerTheRouterTrojan
import com.therouter.router.initedRouteMap
import com.therouter.setContext
import com.zenvetia.jixiang.base.BaseApplication
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** What Android would do for the app on a device, done by hand for Robolectric. */
object TestHost {
    /** The API server stand-in, started once; the app's base URL setting points at it. */
    val server: ApiServer by lazy {
        ApiServer.start(0).also { System.setProperty(ApiConfig.BASE_URL_PROPERTY, it.baseUrl()) }
    }

    val app: BaseApplication get() = RuntimeEnvironment.getApplication() as BaseApplication

    /**
     * Starts TheRouter's init provider, as Android does before the first activity. TheRouter keeps
     * the context of the first application it met; each test has an application of its own.
     */
    fun startHost() {
        server
        setContext(app)
        Robolectric.setupContentProvider(
            InnerTheRouterTrojan::class.java, "com.feibian.shufaxuetang.therouter.TheRouterTrojan"
        )
        waitFor { initedRouteMap }
    }

    /**
     * Runs the main looper, its clock moving on too, until the condition holds, letting network
     * threads answer.
     */
    fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting")
            Thread.sleep(10)
        }
    }

    fun nextStarted(): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    /** Creates the activity that the intent names, as Android would on startActivity. */
    fun <T : Activity> launch(intent: Intent): ActivityController<T> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Launches the manifest's launcher, as the app's icon does, and waits for its images. */
    fun launchLauncher(): GuideActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val guide = launch<GuideActivity>(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).get()
        waitFor {
            guide.findViewById<ImageView>(R.id.iv_image).drawable != null &&
                guide.findViewById<ImageView>(R.id.iv_pay).drawable != null
        }
        return guide
    }

    fun <T : Activity> openNext(): T = launch<T>(nextStarted()!!).get()

    /** Logs in through the login page as a user would: asks for a code, types it, logs in. */
    fun login(
        mobile: String,
        intent: Intent = Intent(app, LoginMobileNumberActivity::class.java)
    ): LoginMobileNumberActivity {
        val page = launch<LoginMobileNumberActivity>(intent).get()
        page.findViewById<EditText>(R.id.et_mobile_number_input).setText(mobile)
        ShadowToast.reset()
        page.findViewById<View>(R.id.tv_verification_code).performClick()
        waitFor { ShadowToast.showedToast("验证码已发送") }
        page.findViewById<EditText>(R.id.et_verification_code).setText(server.sentCode(mobile))
        page.findViewById<View>(R.id.bt_login).performClick()
        waitFor { page.isFinishing }
        return page
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
