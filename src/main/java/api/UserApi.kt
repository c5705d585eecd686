package api

import androidx.lifecycle.LiveData
import com.zenvetia.jixiang.base.BaseResponse
import com.zenvetia.jixiang.user.response.UserInfoResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {
    /** 发送短信验证码 */
    @FormUrlEncoded
    @POST("user/sendCode")
    fun sendCode(@Field("mobile") mobile: String): LiveData<BaseResponse<Any>>

    /** 手机号与验证码登录 */
    @FormUrlEncoded
    @POST("user/login")
    fun login(@Field("mobile") mobile: String, @Field("code") code: String): LiveData<BaseResponse<UserInfoResponseBody>>

    /** 退出登录 */
    @POST("user/logout")
    fun logout(): LiveData<BaseResponse<Any>>

    /** 注销账号 */
    @POST("user/cancelAccount")
    fun cancelAccount(): LiveData<BaseResponse<Any>>
}
