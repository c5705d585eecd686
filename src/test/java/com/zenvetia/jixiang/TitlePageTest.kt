/*
 * Checks the title-page base through the about-us page and a small subclass. It covers the title
 * text, the hidden skip view, the white light status bar and hidden action bar, the back and close
 * buttons, and a loading dialog shown only once. Each test builds fresh pages after the host is
 * started.
 */
package com.zenvetia.jixiang

import android.graphics.Color
import android.view.View
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.base.BaseTitleActivity
import com.zenvetia.jixiang.mine.AboutUsActivity
import dialog.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TitlePageTest {
    @Before
    fun setUp() = TestHost.startHost()

    private fun page() = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()

    @Test
    fun titleBarShowsTitleAndStatusBarIsLight() {
        val page = page()
        assertEquals("关于我们", page.getTitleView()!!.text)
        assertEquals(View.GONE, page.getSkipView().visibility)
        assertEquals(Color.WHITE, page.window.statusBarColor)
        assertTrue(page.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        assertFalse(page.supportActionBar!!.isShowing)
        // The version row's grandparent is the base's content container, so the page layout is
        // nested inside it.
        assertEquals(R.id.view_content, (page.findViewById<View>(R.id.ll_version_update).parent.parent as View).id)
    }

    /**
     * Counts back presses in goBack without finishing, to show the back button goes through
     * goBack.
     */
    class InterceptingPage : BaseTitleActivity() {
        var backs = 0
        /**
         * Uses the update page's layout as its content.
         */
        override fun getLayoutId() = R.layout.activity_apk_update
        override fun getPageTitle() = "probe"
        override fun goBack() {
            backs++
        }
    }

    @Test
    fun backGoesThroughGoBackAndCloseFinishes() {
        val intercepting = Robolectric.buildActivity(InterceptingPage::class.java).setup().get()
        intercepting.getBackView()!!.performClick()
        assertEquals(1, intercepting.backs)
        // goBack is overridden, so nothing finishes the page.
        assertFalse(intercepting.isFinishing)
        val page = page()
        page.getBackView()!!.performClick()
        assertTrue(page.isFinishing)
        // A fresh page, because the previous one is already finishing.
        val closing = page()
        closing.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(closing.isFinishing)
    }

    @Test
    fun loadingDialogShowsOnce() {
        val page = page()
        page.showLoadingDialog()
        // A second call must not open a second dialog.
        page.showLoadingDialog()
        val shown = ShadowDialog.getShownDialogs()
        assertEquals(1, shown.size)
        assertTrue(shown[0] is LoadingDialog && shown[0].isShowing)
    }
}
