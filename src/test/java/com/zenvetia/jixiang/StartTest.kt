/*
 * Checks what the application does at start. It registers itself with its own singleton, the
 * startup builder and FileDownloader. It tracks created activities in mActivities. It sets up a
 * device id only once the privacy flag is stored as true. The id is read straight from the
 * preferences file it is kept in, so null means it was never written.
 */
package com.zenvetia.jixiang

import android.content.Context
import app.common.DeviceId
import com.liulishuo.filedownloader.util.FileDownloadHelper
import com.zenvetia.jixiang.mine.AboutUsActivity
import com.zenvetia.jixiang.user.UserSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import startup.Builder

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = TestHost.startHost()

    /**
     * Reads the stored id without going through the app, so the check does not create one.
     */
    private fun deviceId() =
        TestHost.app.getSharedPreferences(DeviceId.PREFS, Context.MODE_PRIVATE).getString(DeviceId.KEY, null)

    @Test
    fun applicationSetsUpItsPartsAndTracksActivities() {
        val app = TestHost.app
        assertSame(app, com.zenvetia.jixiang.base.BaseApplication.getInstance())
        assertSame(app, Builder.installed!!.context)
        assertSame(app, FileDownloadHelper.getAppContext())
        // The privacy flag was never set, so no id may exist yet.
        assertNull("no device id without the privacy agreement", deviceId())

        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        val setting = Robolectric.buildActivity(UserSettingActivity::class.java).setup()
        // Activities are listed in creation order.
        assertEquals(listOf(about.get(), setting.get()), app.mActivities)
        // finishAllActivities only marks each one as finishing; they stay listed until destroyed.
        app.finishAllActivities()
        assertTrue(about.get().isFinishing && setting.get().isFinishing)
        // Destroying an activity removes it from the list.
        setting.destroy()
        assertEquals(listOf(about.get()), app.mActivities)
    }

    @Test
    fun deviceIdIsSetUpOnlyWhenPrivacyAgreed() {
        val app = TestHost.app
        // commit stores the flag synchronously before onCreate runs again.
        app.getSharedPreferences("privacy_init", Context.MODE_PRIVATE).edit()
            .putBoolean("privacy_init_success", false).commit()
        // Reruns onCreate on the same application, which is expected to check the privacy flag
        // each time.
        app.onCreate()
        assertNull(deviceId())
        app.getSharedPreferences("privacy_init", Context.MODE_PRIVATE).edit()
            .putBoolean("privacy_init_success", true).commit()
        app.onCreate()
        val id = deviceId()
        assertNotNull(id)
        // A third start with the flag still set must keep the existing id rather than make a new
        // one.
        app.onCreate()
        assertEquals("kept once set", id, deviceId())
        assertFalse(id!!.isBlank())
    }
}
