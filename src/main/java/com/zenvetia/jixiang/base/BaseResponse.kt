/*
 * Holds a server reply as code, msg and data; only code 200 counts as success, so the default code
 * -1 does not.
 */
package com.zenvetia.jixiang.base

import androidx.annotation.Keep
import toast.ToastUtil

@Keep
data class BaseResponse<T>(
    val code: Int = -1,
    val msg: String? = null,
    val data: T? = null
) {
    var serverTime: Long = 0

    fun isSuccess(): Boolean = code == 200

    companion object {
        /**
         * Toasts every mapped error except UnknownException, then returns the error's code and
         * message with null data.
         */
        fun fromThrowable(throwable: Throwable): BaseResponse<*> {
            val error = BaseHttpException.from(throwable)
            if (error !is UnknownException) {
                ToastUtil.show(error.errorMsg)
            }
            return BaseResponse<Any?>(code = error.errorCode, msg = error.errorMsg)
        }
    }
}
