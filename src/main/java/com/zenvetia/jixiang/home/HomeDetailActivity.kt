package com.zenvetia.jixiang.home

import com.zenvetia.jixiang.base.BaseActivity

/**
 * 课程详情，customerLink 为客服链接
 */
class HomeDetailActivity : BaseActivity() {
    @JvmField
    var customerLink: String? = null
}
