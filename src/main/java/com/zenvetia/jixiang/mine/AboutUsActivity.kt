/*
 * Shows the about page with a version label and three rows: version update, privacy policy and
 * user agreement. It reads from the MMKV store whether an optional update is pending. When one is,
 * the target version is shown and the update row routes to the update page with the stored update
 * data; otherwise the row only shows a toast. The two agreement rows open the in-app web view
 * route with a title and the requestAgreement flag set.
 */
package com.zenvetia.jixiang.mine

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.base.BaseTitleActivity
import com.zenvetia.jixiang.update.response.ApkUpdateResponseBody
import com.therouter.TheRouter
import app.common.AppPrefs
import toast.ToastUtil

/**
 * 关于我们
 */
class AboutUsActivity : BaseTitleActivity() {
    override fun getPageTitle(): String {
        return "关于我们"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_app_version_name).text = "V1.0.2"
        // The flag is read once in onCreate and captured by the click listener, so a change made
        // while the page is open takes effect only after the page is recreated. A missing key
        // reads as false.
        val optionalUpdate:Boolean = AppPrefs.instance.mmkv.decodeBool("optional_update",false)
        val tvTargetVersion:TextView= findViewById(R.id.tv_target_version)
        if (optionalUpdate){
            tvTargetVersion.visibility= View.VISIBLE
            tvTargetVersion.text= AppPrefs.instance.mmkv.decodeString("target_version").toString()
        }
        findViewById<LinearLayout>(R.id.ll_version_update).setOnClickListener {
            if (optionalUpdate){
                // The stored ApkUpdateResponseBody is read back as a Parcelable and handed to the
                // update route under the key "data".
                val apkData = AppPrefs.instance.mmkv.decodeParcelable("version_data",ApkUpdateResponseBody::class.java)
                TheRouter.build("http://zenvetia.com/jixiang/update")
                    .withParcelable("data", apkData)
                    .navigation()
            }else{
                ToastUtil.showToast("当前已为最新版本")
            }
        }
        findViewById<LinearLayout>(R.id.ll_privacy_policy).setOnClickListener {
            TheRouter.build("http://zenvetia.com/jixiang/webview")
                .withString("loadUrl", "https://agreement.example/user_center/common_protocal/privacy.html")
                .withBoolean("requestAgreement", true)
                .withString("loadTitle", "隐私协议")
                .navigation(this)
        }
        findViewById<LinearLayout>(R.id.ll_user_Agreement).setOnClickListener {
            TheRouter.build("http://zenvetia.com/jixiang/webview")
                .withString("loadUrl", "https://agreement.example/user_center/common_protocal/service.html")
                .withBoolean("requestAgreement", true)
                .withString("loadTitle", "用户协议")
                .navigation(this)
        }
    }

}
