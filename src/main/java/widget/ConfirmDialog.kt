package widget

import android.app.Activity
import android.app.Dialog
import app.viewbinding.DialogConfirmContextBinding
import com.feibian.shufaxuetang.R

/**
 * 确认弹窗：标题、内容、确定与取消
 */
class ConfirmDialog(activity: Activity) : Dialog(activity, R.style.confirm_default_dialog) {

    interface ConfirmDialogListener {
        fun onSure()
        fun onCancel()
    }

    private val binding = DialogConfirmContextBinding.inflate(layoutInflater)
    private var listener: ConfirmDialogListener? = null

    init {
        setContentView(binding.root)
        binding.btnSure.setOnClickListener { listener?.onSure() }
        binding.btnCancel.setOnClickListener { listener?.onCancel() }
    }

    fun setMessage(title: String, content: String, sure: String, cancel: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnSure.text = sure
        binding.btnCancel.text = cancel
    }

    fun setListener(listener: ConfirmDialogListener) {
        this.listener = listener
    }
}
