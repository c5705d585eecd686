package dialog

import android.app.Dialog
import android.content.Context
import app.viewbinding.LoadingLayoutBinding
import com.feibian.shufaxuetang.R

/**
 * 加载中弹窗
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.confirm_default_dialog) {
    init {
        setContentView(LoadingLayoutBinding.inflate(layoutInflater).root)
        setCanceledOnTouchOutside(false)
    }
}
