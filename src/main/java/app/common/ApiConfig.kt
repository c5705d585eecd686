package app.common

/**
 * 接口地址：系统属性 api.base.url 指向的服务器，未设置时为线上地址
 */
class ApiConfig private constructor() {

    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    companion object {
        const val BASE_URL_PROPERTY = "api.base.url"
        const val DEFAULT_BASE_URL = "https://api.zenvetia.com/"

        @JvmStatic
        val instance = ApiConfig()
    }
}
