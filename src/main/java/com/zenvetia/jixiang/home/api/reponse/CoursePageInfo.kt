package com.zenvetia.jixiang.home.api.reponse

import androidx.annotation.Keep

/**
 * 课程：showType 2 显示解锁按钮，3 按 linkType 显示跳转按钮
 */
@Keep
data class CoursePageInfo(
    val showType: Int?,
    val linkType: String?,
    val initPageImg: String?//封面
)
