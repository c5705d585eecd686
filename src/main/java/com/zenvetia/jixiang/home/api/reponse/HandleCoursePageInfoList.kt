package com.zenvetia.jixiang.home.api.reponse

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 首页列表的一行：栏目(columnData)或课程(coursePageInfo)，itemType 见 HomeCourseAdapter
 */
@Keep
data class HandleCoursePageInfoList(
    override val itemType: Int,
    val columnData: CoursePageInfoList? = null,
    val coursePageInfo: CoursePageInfo? = null
) : MultiItemEntity
