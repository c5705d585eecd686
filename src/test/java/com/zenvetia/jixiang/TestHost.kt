package com.zenvetia.jixiang

import android.app.Activity
import android.content.Intent
import android.os.Looper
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

    /** Starts TheRouter's init provider, as Android does before the first activity. */
    fun startHost() {
        server
        setContext(app)
        Robolectric.setupContentProvider(
            InnerTheRouterTrojan::class.java, "com.feibian.shufaxuetang.therouter.TheRouterTrojan"
        )
        waitFor { initedRouteMap }
    }

    /** Runs the main looper until the condition holds, letting network threads answer. */
    fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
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

    fun <T : Activity> openNext(): T = launch<T>(nextStarted()!!).get()

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
