package com.zenvetia.jixiang

import android.os.Bundle
import app.viewbinding.MainActivityBinding
import com.zenvetia.jixiang.base.BaseActivity

/**
 * 主界面
 */
class MainActivity : BaseActivity() {
    lateinit var binding: MainActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
