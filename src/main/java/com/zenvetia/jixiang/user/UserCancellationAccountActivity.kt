/*
 * Account deletion screen: in onCreate it builds a UserApi and wires the logout text to
 * cancelAccount. cancelAccount sends the cancel request and, only on success, shows a toast, calls
 * finishAllActivities, clears the stored session and routes to the mobile-number login page.
 */
package com.zenvetia.jixiang.user

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.base.BaseApplication
import com.zenvetia.jixiang.base.BaseTitleActivity
import com.therouter.TheRouter
import app.common.AppPrefs
import app.common.ApiConfig
import app.network.ServiceFactory
import api.UserApi
import toast.ToastUtil

/**
 * desc:注销账号
 *
 */
class UserCancellationAccountActivity : BaseTitleActivity() {

	override fun getPageTitle(): String {
		return "注销账号"
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_user_cancellation_account
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val userApi = ServiceFactory.create(UserApi::class.java, ApiConfig.instance.baseUrl())
		findViewById<TextView>(R.id.tv_logout).setOnClickListener { view ->
			cancelAccount(userApi, this, view)
		}
	}


	private fun cancelAccount(userApi: UserApi, activity: UserCancellationAccountActivity, view: View) {
		val data = userApi.cancelAccount()
		// The observer is bound to this activity's lifecycle; a failed result does nothing, so the
		// user stays on this page with no message.
		data.observe(activity, Observer {
			if (it.isSuccess()) {
				ToastUtil.showToast("账号注销成功")
				// Activities are finished before the session is cleared, and the login route is
				// opened last, using this activity as the navigation context.
				BaseApplication.getInstance()?.finishAllActivities()
				AppPrefs.instance.clearUserSession()
				TheRouter.build("http://zenvetia.com/jixiang/loginMobileNumber").navigation(activity)
			}
		})
	}
}
