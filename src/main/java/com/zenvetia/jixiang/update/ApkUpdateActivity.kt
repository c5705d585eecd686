/*
 * Shows a non-cancellable update prompt built from updateData, which is read only in onCreate. Its
 * confirm button opens ApkUpdateDialog with the package path and version and starts the download.
 * Cancelling that dialog finishes the activity.
 */
package com.zenvetia.jixiang.update

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.base.BaseActivity
import com.zenvetia.jixiang.update.response.ApkUpdateResponseBody

class ApkUpdateActivity : BaseActivity() {
    /**
     * If this is still null when onCreate runs, the prompt appears with no title, message or
     * buttons.
     */
    @JvmField
    var updateData: ApkUpdateResponseBody? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apk_update)

        val builder = AlertDialog.Builder(this)
        val dialog = ApkUpdateDialog(this)

        dialog.setOnCancelListener {
            finish()
        }

        updateData?.let {
            // Each context line gets a trailing newline, so ["a","b"] gives "a\nb\n". A null or
            // empty list leaves ctx empty, and no message is set.
            var ctx = ""
            it.context?.forEach {
                ctx += "$it\n"
            }
            if (ctx.length > 0) {
                builder.setMessage(ctx)
            }
            it.title?.let {
                builder.setTitle(it)
            }

            builder.setCancelable(false)
            builder.setPositiveButton("马上更新") { _, _ ->
                dialog.show()
                dialog.setUpdateInfo(it.sdkPath ?: "", it.version ?: "")
                dialog.startDownload()
            }

            // Type 3 gets no "later" button, so updating is the only way to leave the prompt.
            if (it.type != 3) {
                builder.setNegativeButton("以后再说") { _, _ ->
                    finish()
                }
            }
        }
        builder.setOnDismissListener {  }
        // Returning true for the back key consumes it, so back never closes the prompt.
        builder.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                true
            } else {
                false
            }
        }
        builder.show()
    }
}
