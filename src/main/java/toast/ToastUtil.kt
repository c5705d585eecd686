package toast

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

object ToastUtil {
    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun show(msg: String?) {
        val context = appContext ?: return
        if (!msg.isNullOrEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showToast(msg: String?) = show(msg)
}
