package com.zenvetia.jixiang.base

/**
 * 网络异常
 *
 */
class NetworkBadException(errorMessage: String, realException: Throwable) :
    BaseHttpException(-1025, errorMessage, realException)
