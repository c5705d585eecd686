package com.zenvetia.jixiang.login

import android.os.Bundle
import androidx.lifecycle.Observer
import app.common.ApiConfig
import app.common.AppPrefs
import app.network.ServiceFactory
import app.viewbinding.LoginMobileNumberBinding
import api.UserApi
import com.zenvetia.jixiang.base.BaseActivity
import toast.ToastUtil

/**
 * 手机号登录页：获取验证码，手机号与验证码登录；从引导页打开时返回结果 2
 */
class LoginMobileNumberActivity : BaseActivity() {
    @JvmField
    var isFromGuide: Boolean = false

    private lateinit var binding: LoginMobileNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginMobileNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val userApi = ServiceFactory.create(UserApi::class.java, ApiConfig.instance.baseUrl())
        binding.tvVerificationCode.setOnClickListener {
            userApi.sendCode(mobile()).observe(this, Observer {
                if (it.isSuccess()) {
                    ToastUtil.showToast("验证码已发送")
                }
            })
        }
        binding.btLogin.setOnClickListener {
            userApi.login(mobile(), binding.etVerificationCode.text.toString().trim())
                .observe(this, Observer {
                    val user = it.data
                    if (it.isSuccess() && user != null) {
                        AppPrefs.instance.mmkv.encode(AppPrefs.USER_INFO, user)
                        if (isFromGuide) {
                            setResult(LOGIN_RESULT_CODE)
                        }
                        finish()
                    }
                })
        }
    }

    private fun mobile() = binding.etMobileNumberInput.text.toString().trim()

    companion object {
        const val LOGIN_RESULT_CODE = 2
    }
}
