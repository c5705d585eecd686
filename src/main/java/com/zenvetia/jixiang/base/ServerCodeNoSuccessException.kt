package com.zenvetia.jixiang.base

/**
 * 服务端返回的状态码不成功
 *
 */
class ServerCodeNoSuccessException(bean: BaseResponse<*>) :
    BaseHttpException(bean.code, bean.msg, null)
