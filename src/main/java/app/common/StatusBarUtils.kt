package app.common

import android.app.Activity
import android.view.View

/**
 * 状态栏颜色与字体颜色
 */
object StatusBarUtils {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    /** Dark icons and text, for a light status bar. */
    @JvmStatic
    fun setStatusBarDark(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
