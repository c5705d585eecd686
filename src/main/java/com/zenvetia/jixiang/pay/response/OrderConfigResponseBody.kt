package com.zenvetia.jixiang.pay.response

import androidx.annotation.Keep

@Keep
data class OrderConfigResponseBody(
    val landingPageUrl: String?,//落地页图片
    val landingPagePayUrl: String?//落地页支付按钮图片
)
