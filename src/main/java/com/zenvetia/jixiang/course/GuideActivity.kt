/*
 * Landing page shown before paying. It loads the order config and draws the landing image and the
 * pay button from the URLs it returns. Tapping pay goes to the pay guide, after a login first if
 * no user is stored. After login through OneTapLogin, onActivityResult continues to the pay guide
 * when the login result code comes back. The skip button asks the application to finish its
 * activities, then routes to main.
 */
package com.zenvetia.jixiang.course

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.base.BaseApplication
import com.zenvetia.jixiang.base.BaseResponse
import com.zenvetia.jixiang.base.BaseTitleActivity
import com.zenvetia.jixiang.login.LoginMobileNumberActivity
import com.zenvetia.jixiang.login.OneTapLogin
import com.zenvetia.jixiang.pay.response.OrderConfigResponseBody
import com.zenvetia.jixiang.user.response.UserInfoResponseBody
import app.common.ApiConfig
import app.common.AppPrefs
import app.network.ServiceFactory
import api.ApiService
import com.therouter.TheRouter

class GuideActivity : BaseTitleActivity() {

    /**
     * Created when the activity is constructed, before onCreate runs.
     */
    private var apiService = ServiceFactory.create(ApiService::class.java, ApiConfig.instance.baseUrl())

    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var ivImg: ImageView
    private lateinit var iv_pay: ImageView

    override fun getPageTitle() = "专属个人学习计划"

    override fun getLayoutId() = R.layout.activity_guide

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Continues only for this request code together with the login screen's result code. Any
        // other result leaves the user on this page.
        if (requestCode == OneTapLogin.REQUEST_CODE && resultCode == LoginMobileNumberActivity.LOGIN_RESULT_CODE) {
            navigateToPayGuide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These ids resolve because the base onCreate has already inflated activity_guide into the
        // content frame.
        nestedScrollView = findViewById(R.id.nsv_view)
        ivImg = findViewById(R.id.iv_image)
        iv_pay = findViewById(R.id.iv_pay)
        // The base title bar's skip view is shown on this page and wired to leave the flow.
        getSkipView().visibility = View.VISIBLE
        getSkipView().setOnClickListener {
            BaseApplication.getInstance()?.finishAllActivities()
            TheRouter.build("http://zenvetia.com/jixiang/main")
                .navigation()
        }
        iv_pay.setOnClickListener { checkLoginAndPay() }

        val data: LiveData<BaseResponse<OrderConfigResponseBody>> = apiService.getOrderConfig()
        // Observed with this activity as lifecycle owner, so the callback is delivered only while
        // the activity is at least started.
        data.observe(this) { result ->
            val value = result.data
            // On failure or null data, both images stay empty and nothing retries.
            if (result.isSuccess() && value != null) {
                val screenWidth = resources.displayMetrics.widthPixels
                // Width is fixed to the screen and height left original, and fitCenter takes the
                // smaller scale. For example, a 2160x4000 image on a 1080-pixel screen loads as
                // 1080x2000.
                Glide.with(this@GuideActivity).asBitmap().load(value.landingPageUrl)
                    .override(
                        screenWidth,
                        Target.SIZE_ORIGINAL
                    )
                    .fitCenter()
                    .into(ivImg)
                Glide.with(this@GuideActivity).load(value.landingPagePayUrl).into(iv_pay)
            }
        }
    }

    private fun checkLoginAndPay() {
        // A user parcel stored under "user_info" counts as logged in; the null default means none
        // is stored.
        val loginUser = AppPrefs.instance.mmkv.decodeParcelable("user_info", UserInfoResponseBody::class.java, null)
        if (loginUser == null) {
            OneTapLogin.startLogin(this, true)
        } else {
            navigateToPayGuide()
        }
    }

    fun navigateToPayGuide() {
        // Both transition animations are set to 0 for this navigation.
        TheRouter.build("http://zenvetia.com/jixiang/pay_guide")
            .withInAnimation(0)
            .withOutAnimation(0)
            .navigation()
    }
}
