package com.zenvetia.jixiang.home.api.reponse

import androidx.annotation.Keep

/**
 * 首页栏目
 */
@Keep
data class CoursePageInfoList(
    val columnName: String?
)
