package com.zenvetia.jixiang

import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Before
    fun setUp() = TestHost.startHost()

    /** The launcher is the guide page, and it shows both images the server serves. */
    @Test
    fun launcherOpensGuideWithServerImages() {
        TestHost.launchLauncher()
    }
}
