/*
 * Binds each course video entry to a list row by loading its preview image into the cover view
 * with rounded corners.
 */
package com.zenvetia.jixiang.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.home.api.reponse.CourseVideoResponseBody

/**
 * 课程视频列表
 */
class CourseVideoAdapter : BaseQuickAdapter<CourseVideoResponseBody, BaseViewHolder>
    (R.layout.item_home_course_detail_video) {

    override fun convert(holder: BaseViewHolder, item: CourseVideoResponseBody) {
        // Glide ties the request to the adapter's context, and RoundedCorners(8) clips each corner
        // of the preview image with an 8-pixel radius.
        Glide.with(context).load(item.videoPreviewUrl).apply(RequestOptions().transform(RoundedCorners(8)))
            .into(holder.getView<ImageView>(R.id.iv_cover))
    }
}
