/*
 * Binds rows of the home course, course video and section adapters one position at a time, then
 * checks which views each row shows, its texts, and that cover images arrive. The RecyclerView
 * only parents and owns the holders and is never laid out, so bind creates and binds each row by
 * hand. It then adds the row's view to a vertical LinearLayout that is the activity's content, so
 * image loads into on-screen views go ahead. waitFor runs the main looper until the drawables
 * appear. The cover property reads TestHost.server when the test instance is built, which starts
 * the server lazily if it is not yet running.
 */
package com.zenvetia.jixiang

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.home.CourseVideoAdapter
import com.zenvetia.jixiang.home.HomeCourseAdapter
import com.zenvetia.jixiang.home.api.reponse.CoursePageInfo
import com.zenvetia.jixiang.home.api.reponse.CoursePageInfoList
import com.zenvetia.jixiang.home.api.reponse.CourseVideoResponseBody
import com.zenvetia.jixiang.home.api.reponse.HandleCoursePageInfoList
import apiserver.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    /**
     * Parent for created holders and owner of the adapter; nothing is ever laid out inside it.
     */
    private lateinit var list: RecyclerView
    /**
     * Visible content of the activity; bound row views are added here so their images load.
     */
    private lateinit var rows: LinearLayout

    @Before
    fun setUp() {
        // The server and TheRouter must be up before any activity is built.
        TestHost.startHost()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        rows = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        activity.setContentView(rows)
    }

    /** Creates and binds the row at the position, shown on screen so that its images load. */
    private fun <T, VH : BaseViewHolder> bind(adapter: BaseQuickAdapter<T, VH>, position: Int): VH {
        list.adapter = adapter
        // The view type comes from the adapter, so header positions get their own layout; in
        // sectionAdapterBindsHeadersAndItems the added header view takes position 0, leaving 1 and
        // 2 for the data.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        // A view can have only one parent, so each holder is bound and added once.
        rows.addView(holder.itemView)
        return holder
    }

    private fun visible(holder: BaseViewHolder, id: Int) = holder.getView<View>(id).visibility == View.VISIBLE
    private fun text(holder: BaseViewHolder, id: Int) = holder.getView<TextView>(id).text.toString()
    /**
     * Built at construction, so it starts the server before setUp runs.
     */
    private val cover = "${TestHost.server.baseUrl()}files/${ApiServer.LANDING_IMAGE}"

    @Test
    fun homeCourseRowsBindColumnTopAndOtherCourses() {
        // Top-course rows differ only in showType and linkType, so each assertion below maps one
        // pair to the unlock label and the add button.
        fun top(showType: Int?, linkType: String?) = HandleCoursePageInfoList(
            HomeCourseAdapter.ITEM_TYPE_TOP_COURSE, coursePageInfo = CoursePageInfo(showType, linkType, cover)
        )
        // Positions: 0 the column header, 1 to 5 top courses, 6 an other-course row.
        val adapter = HomeCourseAdapter(
            mutableListOf(
                HandleCoursePageInfoList(HomeCourseAdapter.ITEM_TYPE_COLUMN, columnData = CoursePageInfoList("精品课")),
                top(2, null), top(3, "course"), top(3, "link"), top(3, "other"), top(1, "course"),
                HandleCoursePageInfoList(HomeCourseAdapter.ITEM_TYPE_OTHER_COURSE, coursePageInfo = CoursePageInfo(1, null, cover))
            )
        )
        assertEquals("精品课", text(bind(adapter, 0), R.id.tv_column_name))

        // showType 2 shows the unlock label and hides the button.
        val unlock = bind(adapter, 1)
        assertEquals(listOf(true, false), listOf(visible(unlock, R.id.tv_unlock), visible(unlock, R.id.tv_add_wx)))
        // showType 3 with linkType course shows only the button, with the lesson text; linkType
        // link gives the viewing text instead.
        val course = bind(adapter, 2)
        assertEquals(listOf(false, true), listOf(visible(course, R.id.tv_unlock), visible(course, R.id.tv_add_wx)))
        assertEquals("去上课", text(course, R.id.tv_add_wx))
        assertEquals("去查看", text(bind(adapter, 3), R.id.tv_add_wx))
        // showType 3 with any other linkType hides both views.
        val other = bind(adapter, 4)
        assertEquals(listOf(false, false), listOf(visible(other, R.id.tv_unlock), visible(other, R.id.tv_add_wx)))
        // showType 1 hides both, even with linkType course.
        val plain = bind(adapter, 5)
        assertEquals(listOf(false, false), listOf(visible(plain, R.id.tv_unlock), visible(plain, R.id.tv_add_wx)))
        // Only the course cell is registered for child clicks.
        assertEquals(setOf(R.id.cl_course), adapter.getChildClickViewIds())

        val otherCourse = bind(adapter, 6)
        // Covers are fetched over HTTP from the server; waitFor fails after its default ten
        // seconds.
        TestHost.waitFor {
            course.getView<ImageView>(R.id.iv_course_cover).drawable != null &&
                otherCourse.getView<ImageView>(R.id.iv_course_cover).drawable != null
        }
    }

    @Test
    fun courseVideoRowsLoadTheirPreview() {
        // setList gives the adapter one preview row, bound at position 0.
        val holder = bind(CourseVideoAdapter().apply { setList(listOf(CourseVideoResponseBody(cover))) }, 0)
        TestHost.waitFor { holder.getView<ImageView>(R.id.iv_cover).drawable != null }
    }

    /**
     * isHeader picks the header layout or the item layout in SectionAdapter.
     */
    class Section(override val isHeader: Boolean, val title: String) : SectionEntity

    /**
     * Records each bind in bound, so the test can see which convert overload ran and with which
     * payloads. The plain convertHeader sets the title instead of recording.
     */
    class SectionAdapter(data: MutableList<Section>) :
        BaseSectionQuickAdapter<Section, BaseViewHolder>(R.layout.item_home_column, R.layout.item_home_course_detail_video, data) {
        val bound = mutableListOf<String>()
        override fun convertHeader(helper: BaseViewHolder, item: Section) {
            helper.setText(R.id.tv_column_name, item.title)
        }

        /**
         * Payload overloads run only when bound with a payload list.
         */
        override fun convertHeader(helper: BaseViewHolder, item: Section, payloads: MutableList<Any>) {
            bound += "header ${item.title} $payloads"
        }

        override fun convert(holder: BaseViewHolder, item: Section) {
            bound += "item ${item.title}"
        }

        override fun convert(holder: BaseViewHolder, item: Section, payloads: List<Any>) {
            bound += "item ${item.title} $payloads"
        }
    }

    @Test
    fun sectionAdapterBindsHeadersAndItems() {
        val adapter = SectionAdapter(mutableListOf(Section(true, "第一章"), Section(false, "第一节")))
        // The header view shifts the section rows to positions 1 and 2.
        adapter.addHeaderView(TextView(list.context))
        // A full bind of the header runs the plain convertHeader, which sets the title and records
        // nothing.
        val header = bind(adapter, 1)
        assertEquals("第一章", header.getView<TextView>(R.id.tv_column_name).text.toString())
        val item = bind(adapter, 2)
        // Non-empty payloads go to the payload overloads, while the empty list falls back to the
        // plain convert. With the earlier item bind, that gives the four entries below in call
        // order.
        adapter.onBindViewHolder(header, 1, mutableListOf("p"))
        adapter.onBindViewHolder(item, 2, mutableListOf("q"))
        adapter.onBindViewHolder(item, 2, mutableListOf())
        assertEquals(listOf("item 第一节", "header 第一章 [p]", "item 第一节 [q]", "item 第一节"), adapter.bound)
    }
}
