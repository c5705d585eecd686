package com.zenvetia.jixiang.base

/**
 * 其它未知异常
 *
 */
class UnknownException(errorMessage: String, realException: Throwable?) :
    BaseHttpException(-1024, errorMessage, realException)
