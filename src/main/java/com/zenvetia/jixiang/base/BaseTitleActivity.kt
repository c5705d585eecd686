/*
 * Wraps each subclass's layout in a shared title-bar shell. onCreate sets the shell layout, shows
 * or hides the bar according to isTitleBarVisible, inflates getLayoutId() into the content frame,
 * then binds the title-bar views. Back calls goBack, which finishes by default, while close always
 * finishes. The lateinit view fields are set only during onCreate, so the getters and
 * setCloseVisibility must not be called before it.
 */
package com.zenvetia.jixiang.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.feibian.shufaxuetang.R

/**
 * 各种带标题头的activity的基类
 *
 */
abstract class BaseTitleActivity : BaseActivity() {

    private lateinit var cl_title_bar: ConstraintLayout
    private lateinit var iv_close: ImageView
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tv_skip: TextView

    abstract fun getLayoutId(): Int

    abstract fun getPageTitle(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shell has to be the content view before any findViewById, since every title-bar id
        // is looked up in it.
        setContentView(R.layout.activity_base_title)
        val viewContent = findViewById<FrameLayout>(R.id.view_content)
        cl_title_bar = findViewById(R.id.cl_title_bar)
        cl_title_bar.visibility = if (isTitleBarVisible()) View.VISIBLE else View.GONE
        // Because the parent is null, the root layout attributes of the subclass layout are not
        // applied when it is inflated.
        viewContent.addView(View.inflate(this@BaseTitleActivity, getLayoutId(), null))
        // Runs after super.onCreate and the content inflation, so subclass onCreate code placed
        // after the super call can use the getters.
        initViews()
    }

    /**
     * Returning false hides the bar, but its views are still bound, so the getters keep working.
     */
    open fun isTitleBarVisible() = true

    private fun initViews() {
        ivBack = findViewById(R.id.iv_back)
        ivBack.setOnClickListener {
            goBack()
        }
        tvTitle = findViewById(R.id.tv_title)
        tvTitle.text = getPageTitle()

        iv_close = findViewById(R.id.iv_close)
        iv_close.setOnClickListener {
            finish()
        }

        tv_skip = findViewById(R.id.tv_skip)
    }

    fun setCloseVisibility(visibility: Int) {
        iv_close.visibility = visibility
    }

    /**
     * Subclasses override this to change what the back arrow does.
     */
    open fun goBack() {
        finish()
    }

    fun getTitleBar(): ConstraintLayout? {
        return cl_title_bar
    }

    fun getTitleView(): TextView? {
        return tvTitle
    }

    fun getBackView(): ImageView? {
        return ivBack
    }

    fun getSkipView(): TextView {
        return tv_skip
    }
}
