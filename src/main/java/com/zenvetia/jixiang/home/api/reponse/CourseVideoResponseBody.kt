package com.zenvetia.jixiang.home.api.reponse

import androidx.annotation.Keep

/**
 * 课程视频
 */
@Keep
data class CourseVideoResponseBody(
    val videoPreviewUrl: String?//预览图
)
