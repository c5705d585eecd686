package com.zenvetia.jixiang.pay

import android.os.Bundle
import app.viewbinding.PayGuideBinding
import com.zenvetia.jixiang.base.BaseActivity

/**
 * 支付引导页
 */
class PayGuideActivity : BaseActivity() {
    lateinit var binding: PayGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
