package app.common

import android.content.Context
import java.util.UUID

/**
 * 设备标识：首次初始化时生成并保存，之后保持不变
 */
object DeviceId {
    const val PREFS = "device_id"
    const val KEY = "device_id"

    @JvmStatic
    fun init(context: Context) {
        val sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (sp.getString(KEY, null) == null) {
            sp.edit().putString(KEY, UUID.randomUUID().toString()).apply()
        }
    }
}
