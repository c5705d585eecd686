package app.network

import app.common.AppPrefs
import com.zenvetia.jixiang.user.response.UserInfoResponseBody
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 创建 Retrofit 接口：Gson 解析，返回 LiveData<BaseResponse<T>>，请求头带上已登录用户的 token
 */
object ServiceFactory {
    const val TOKEN_HEADER = "token"

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val user = AppPrefs.instance.mmkv.decodeParcelable(
                    AppPrefs.USER_INFO, UserInfoResponseBody::class.java, null
                )
                val request = chain.request().newBuilder()
                user?.token?.let { request.header(TOKEN_HEADER, it) }
                chain.proceed(request.build())
            }
            .build()
    }

    @JvmStatic
    fun <T> create(api: Class<T>, baseUrl: String): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .build()
        .create(api)
}
