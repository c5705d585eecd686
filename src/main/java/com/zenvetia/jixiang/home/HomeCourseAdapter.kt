/*
 * Renders the home course list as three row kinds: a column heading, a top course card and a plain
 * course card. The companion's integer codes link each item's itemType to a layout in init, and
 * convert dispatches on the same code to one bind method. Top cards also switch two action buttons
 * by showType and linkType. Both course cards load their cover image with rounded corners and
 * register the card container for child clicks.
 */
package com.zenvetia.jixiang.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.home.api.reponse.CoursePageInfo
import com.zenvetia.jixiang.home.api.reponse.CoursePageInfoList
import com.zenvetia.jixiang.home.api.reponse.HandleCoursePageInfoList

/**
 * 首页课程列表
 */
class HomeCourseAdapter(data: MutableList<HandleCoursePageInfoList>?) :
    BaseMultiItemQuickAdapter<HandleCoursePageInfoList, BaseViewHolder>(data) {
    companion object {
        /**
         * These values must match the itemType each HandleCoursePageInfoList reports, because both
         * init and convert rely on them.
         */
        val ITEM_TYPE_COLUMN = 1
        val ITEM_TYPE_TOP_COURSE = 2
        val ITEM_TYPE_OTHER_COURSE = 3
    }

    init {
        addItemType(ITEM_TYPE_COLUMN, R.layout.item_home_column)
        addItemType(ITEM_TYPE_TOP_COURSE, R.layout.item_home_course)
        addItemType(ITEM_TYPE_OTHER_COURSE, R.layout.item_home_other_course)
    }

    override fun convert(holder: BaseViewHolder, item: HandleCoursePageInfoList) {
        // A null columnData or coursePageInfo skips binding, so the row's views keep whatever they
        // held before. An itemType outside 1 to 3 binds nothing.
        when (item.itemType) {
            ITEM_TYPE_COLUMN -> {
                item.columnData?.let { columnData -> bindColumn(holder, columnData) }
            }
            ITEM_TYPE_TOP_COURSE -> {
                item.coursePageInfo?.let { courseInfo -> bindTopCourse(holder, courseInfo) }
            }
            ITEM_TYPE_OTHER_COURSE -> {
                item.coursePageInfo?.let { courseInfo -> bindOtherCourse(holder, courseInfo) }
            }
        }
    }

    private fun bindColumn(holder: BaseViewHolder, list: CoursePageInfoList) {
        holder.setText(R.id.tv_column_name, list.columnName)
    }

    fun bindTopCourse(holder: BaseViewHolder, item: CoursePageInfo) {
        // Registers cl_course so that taps on the card container are delivered to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.cl_course)
        // 按展示类型切换解锁按钮和跳转按钮
        when(item.showType){
            // For example, showType 2 hides tv_add_wx and shows tv_unlock, while showType 3 with
            // linkType "link" hides tv_unlock and shows tv_add_wx labelled 去查看. Any other showType
            // hides both.
            2->{
                holder.setGone(R.id.tv_add_wx, true)
                holder.setGone(R.id.tv_unlock, false)
            }
            3-> {
                holder.setGone(R.id.tv_unlock, true)
                when (item.linkType) {
                    "course" -> {
                        holder.setGone(R.id.tv_add_wx, false)
                        holder.setText(R.id.tv_add_wx, "去上课")
                    }
                    "link" -> {
                        holder.setGone(R.id.tv_add_wx, false)
                        holder.setText(R.id.tv_add_wx, "去查看")
                    }
                    else -> {
                        holder.setGone(R.id.tv_add_wx, true)
                    }
                }
            }
            else->{
                holder.setGone(R.id.tv_add_wx, true)
                holder.setGone(R.id.tv_unlock, true)
            }
        }
        Glide.with(context).load(item.initPageImg).apply(RequestOptions().transform(RoundedCorners(8)))
            .into(holder.getView<ImageView>(R.id.iv_course_cover))
    }

    fun bindOtherCourse(holder: BaseViewHolder, item: CoursePageInfo) {
        addChildClickViewIds(R.id.cl_course)
        Glide.with(context).load(item.initPageImg).apply(RequestOptions().transform(RoundedCorners(8)))
            .into(holder.getView<ImageView>(R.id.iv_course_cover))
    }
}
