/*
 * Gives each subclass a common start in onCreate: status bar styling through the overridable
 * initStatusBar, TheRouter injection, a hidden action bar and one LoadingDialog kept in
 * mLoadingDialog for showLoadingDialog to reuse.
 */
package com.zenvetia.jixiang.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.StatusBarUtils
import com.feibian.shufaxuetang.R
import com.therouter.TheRouter
import dialog.LoadingDialog

open class BaseActivity : AppCompatActivity() {
    var mLoadingDialog: LoadingDialog? = null

    protected open fun initStatusBar() {
        //设置状态栏颜色，通过StatusBarUtil工具类统一调用
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        //设置状态栏内部字体颜色
        StatusBarUtils.setStatusBarDark(this)
    }

    fun showLoadingDialog() {
        // Before onCreate has run the dialog is null and nothing is shown; a dialog that is
        // already visible is left alone rather than shown again.
        mLoadingDialog?.let {
            if (it.isShowing) return
        }
        mLoadingDialog?.let {
            it.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //先设置状态栏，再添加视图
        initStatusBar()
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
        supportActionBar?.hide()
        mLoadingDialog = LoadingDialog(this)
    }
}
