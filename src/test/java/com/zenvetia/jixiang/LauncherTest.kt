package com.zenvetia.jixiang

import android.content.Intent
import android.widget.ImageView
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.course.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Before
    fun setUp() = TestHost.startHost()

    @Test
    fun launcherOpensGuideWithServerImages() {
        val launch = TestHost.app.packageManager.getLaunchIntentForPackage(TestHost.app.packageName)!!
        assertEquals(GuideActivity::class.java.name, launch.component!!.className)
        val guide = TestHost.launch<GuideActivity>(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).get()
        TestHost.waitFor {
            guide.findViewById<ImageView>(R.id.iv_image).drawable != null &&
                guide.findViewById<ImageView>(R.id.iv_pay).drawable != null
        }
        assertNotNull(guide.findViewById<ImageView>(R.id.iv_pay).drawable)
    }
}
