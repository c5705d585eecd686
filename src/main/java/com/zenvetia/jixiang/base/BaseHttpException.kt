package com.zenvetia.jixiang.base

import java.io.IOException

/**
 * 网络请求异常的基类
 *
 */
open class BaseHttpException(
    val errorCode: Int,
    val errorMsg: String?,
    val realException: Throwable?
) : Exception(errorMsg, realException) {

    companion object {
        fun from(throwable: Throwable): BaseHttpException = when (throwable) {
            is BaseHttpException -> throwable
            is IOException -> NetworkBadException("网络异常，请检查网络后重试", throwable)
            else -> UnknownException(throwable.message ?: "未知错误", throwable)
        }
    }
}
