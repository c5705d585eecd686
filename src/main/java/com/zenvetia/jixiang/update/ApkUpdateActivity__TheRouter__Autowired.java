/*
 * Fills ApkUpdateActivity's updateData with the ApkUpdateResponseBody that the registered
 * TheRouter autowired parsers resolve. The lookup key is data while the field is updateData, so
 * senders must use data and not the field name. Parsers run in list order; each non-null result
 * replaces the field, and the last one wins.
 */
package com.zenvetia.jixiang.update;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import java.util.List;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * 自动装配页面参数的服务
 */
@Keep
public class ApkUpdateActivity__TheRouter__Autowired {

    public final static String THEROUTER_APT_VERSION = "1.1.2";
    public final static String TAG = "Created by jdoe, and APT Version is 1.1.2.";

    public static void autowiredInject(ApkUpdateActivity _target) {
        List<AutowiredParser> list = TheRouter.getParserList();
        for (AutowiredParser autowiredService : list) {
            Object serviceObject = autowiredService.parse(
            "com.zenvetia.jixiang.update.response.ApkUpdateResponseBody",
            _target,
            new AutowiredItem(  // java doc: 更新提示内容
                "com.zenvetia.jixiang.update.response.ApkUpdateResponseBody",
                "data",
                0,
                "",
                "com.zenvetia.jixiang.update.ApkUpdateActivity",
                "updateData",
                false,
                "更新提示内容"
                )
            );
            if (serviceObject != null) {
                // The cast throws ClassCastException if a parser returns an object that is not an
                // ApkUpdateResponseBody.
                _target.updateData = (com.zenvetia.jixiang.update.response.ApkUpdateResponseBody) serviceObject;
            }
        }
    }
}
