package com.zenvetia.jixiang.video

import android.net.Uri
import android.os.Bundle
import app.viewbinding.VideoBinding
import com.zenvetia.jixiang.base.BaseActivity

/**
 * 课程视频播放
 */
class VideoActivity : BaseActivity() {
    @JvmField
    var videoUrl: String? = null

    lateinit var binding: VideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoUrl?.let {
            binding.vvVideo.setVideoURI(Uri.parse(it))
            binding.vvVideo.start()
        }
    }
}
