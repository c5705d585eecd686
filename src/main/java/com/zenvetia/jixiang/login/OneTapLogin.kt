package com.zenvetia.jixiang.login

import android.app.Activity
import com.therouter.TheRouter

/**
 * 打开手机号登录页，以请求码 1 等待结果
 */
object OneTapLogin {
    const val REQUEST_CODE = 1

    @JvmStatic
    fun startLogin(activity: Activity, isFromGuide: Boolean) {
        TheRouter.build("http://zenvetia.com/jixiang/loginMobileNumber")
            .withBoolean("isFromGuide", isFromGuide)
            .navigation(activity, REQUEST_CODE)
    }
}
