package app.common

import com.tencent.mmkv.MMKV

/**
 * 应用的键值存储
 */
class AppPrefs private constructor() {

    val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    /** Forgets the logged-in user. */
    fun clearUserSession() {
        mmkv.removeValueForKey(USER_INFO)
    }

    companion object {
        const val USER_INFO = "user_info"

        @JvmStatic
        val instance = AppPrefs()
    }
}
