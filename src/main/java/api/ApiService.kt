package api

import androidx.lifecycle.LiveData
import com.zenvetia.jixiang.base.BaseResponse
import com.zenvetia.jixiang.pay.response.OrderConfigResponseBody
import retrofit2.http.GET

interface ApiService {
    /** 订单配置：落地页图片 */
    @GET("order/config")
    fun getOrderConfig(): LiveData<BaseResponse<OrderConfigResponseBody>>
}
