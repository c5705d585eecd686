package com.zenvetia.jixiang.web

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.base.BaseTitleActivity

/**
 * WebView展示：加载 loadUrl，标题 loadTitle
 */
class WebViewActivity : BaseTitleActivity() {
    /** 是否来源于课程，来源课程需请求Token */
    @JvmField
    var isFormCourse: Boolean = false

    /** 是否显示关闭按钮 */
    @JvmField
    var isShowCloseBt: Boolean = false

    /** 是否显示Bar */
    @JvmField
    var isShowTitleBar: Boolean = true

    /** 是否需要获取用户协议 */
    @JvmField
    var isRequestAgreement: Boolean? = null

    @JvmField
    var cacheLongPicUrl: String? = null

    /** 加载标题 */
    @JvmField
    var loadTitle: String? = null

    /** 加载地址 */
    @JvmField
    var loadUrl: String? = null

    override fun getLayoutId() = R.layout.activity_web_view

    override fun getPageTitle() = loadTitle ?: ""

    override fun isTitleBarVisible() = isShowTitleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCloseVisibility(if (isShowCloseBt) View.VISIBLE else View.GONE)
        loadUrl?.let { findViewById<WebView>(R.id.web_view).loadUrl(it) }
    }
}
