/*
 * Account settings screen whose onCreate builds one UserApi and attaches four controls. Three rows
 * open routes: account deletion, a web page with the third-party sharing list, and a logout
 * confirmation dialog. A switch mirrors the MMKV boolean "push_recommend" and writes it back on
 * every change. Logout uses the same success steps as account deletion: finishAllActivities, clear
 * the session, then route to login.
 */
package com.zenvetia.jixiang.user

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.base.BaseApplication
import com.zenvetia.jixiang.base.BaseTitleActivity
import com.therouter.TheRouter
import app.common.AppPrefs
import app.common.ApiConfig
import app.network.ServiceFactory
import api.UserApi
import widget.ConfirmDialog

class UserSettingActivity : BaseTitleActivity() {

	override fun getPageTitle(): String {
		return "账号设置"
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_user_setting
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val userApi = ServiceFactory.create(UserApi::class.java, ApiConfig.instance.baseUrl())
		//注销账号
		findViewById<LinearLayout>(R.id.ll_user_cancellation).setOnClickListener { view ->
			openCancellationAccount(this, view)
		}
		//第三方应用共享清单
		findViewById<LinearLayout>(R.id.ll_app_third_share).setOnClickListener { view ->
			openThirdPartyShareList(view)
		}
		//退出登录
		findViewById<TextView>(R.id.tv_quit).setOnClickListener { view ->
			showLogoutDialog(this, userApi, view)
		}
		//管理推送消息
		val recommend = AppPrefs.instance.mmkv.decodeBool("push_recommend", true)
		// A missing "push_recommend" key reads as true, so the switch starts on for users who
		// never changed it.
		val switch_recommend = findViewById<SwitchCompat>(R.id.switch_recommend)
		switch_recommend.isChecked = recommend
		// The listener is attached after isChecked is set, so restoring the saved value does not
		// trigger a write.
		switch_recommend.setOnCheckedChangeListener { buttonView, isChecked ->
			onPushRecommendChanged(buttonView, isChecked)
		}
	}

	private fun onPushRecommendChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		// Both branches store isChecked itself, so the saved key always matches the switch's
		// current state.
		if (isChecked) {
			AppPrefs.instance.mmkv.encode("push_recommend", true)
		} else {
			AppPrefs.instance.mmkv.encode("push_recommend", false)
		}

	}

	private fun openThirdPartyShareList(view: View?) {
		// The generic webview route receives the page URL and title as string extras; navigation
		// is called without an explicit context.
		TheRouter.build("http://zenvetia.com/jixiang/webview")
			.withString("loadUrl", "https://static.example/docs/share_sdk.html")
			.withString("loadTitle", "第三方信息共享清单")
			.navigation()
	}

	private fun openCancellationAccount(activity: UserSettingActivity, view: View) {
		TheRouter.build("http://zenvetia.com/jixiang/user_cancellation_account")
			.navigation(activity)
	}


	private fun showLogoutDialog(activity: UserSettingActivity, userApi: UserApi, view: View) {
		val dialog = ConfirmDialog(activity)
		// The title argument is empty; "同意" confirms and "取消" cancels the logout.
		dialog.setMessage("", "确定退出当前账号吗？", "同意", "取消")
		dialog.setListener(object : ConfirmDialog.ConfirmDialogListener {
			override fun onSure() {
				//退出登录
				val data = userApi.logout()
				// The result is observed on this activity's lifecycle; only a successful result
				// clears the session and opens login.
				data.observe(activity, Observer {
					if (it.isSuccess()) {
						BaseApplication.getInstance()?.finishAllActivities()
						AppPrefs.instance.clearUserSession()
						TheRouter.build("http://zenvetia.com/jixiang/loginMobileNumber")
							.navigation(activity)
					}
					// The dialog is dismissed after every result, so a failed logout just closes
					// the dialog and leaves the user signed in.
					dialog.dismiss()
				})
			}

			override fun onCancel() {
				dialog.dismiss()
			}
		})
		dialog.show()
	}
}
