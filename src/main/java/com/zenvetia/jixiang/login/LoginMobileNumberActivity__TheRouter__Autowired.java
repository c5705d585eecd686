/*
 * Fills LoginMobileNumberActivity's isFromGuide flag by asking each autowired parser registered
 * with TheRouter to resolve a boolean under the key isFromGuide. Each non-null result overwrites
 * the flag in parser order, so the last parser that answers wins; with no parsers or only null
 * results the flag keeps its existing value.
 */
package com.zenvetia.jixiang.login;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import java.util.List;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * 自动装配页面参数的服务
 */
@Keep
public class LoginMobileNumberActivity__TheRouter__Autowired {

    public final static String THEROUTER_APT_VERSION = "1.1.2";
    public final static String TAG = "Created by jdoe, and APT Version is 1.1.2.";

    public static void autowiredInject(LoginMobileNumberActivity _target) {
        List<AutowiredParser> list = TheRouter.getParserList();
        for (AutowiredParser autowiredService : list) {
            Object serviceObject = autowiredService.parse(
            "boolean",
            _target,
            new AutowiredItem(  // java doc: No desc.
                "boolean",
                "isFromGuide",
                0,
                "",
                "com.zenvetia.jixiang.login.LoginMobileNumberActivity",
                "isFromGuide",
                false,
                "No desc."
                )
            );
            if (serviceObject != null) {
                // Casting Object to boolean unboxes through Boolean, so a non-null result of any
                // other type throws ClassCastException here.
                _target.isFromGuide = (boolean) serviceObject;
            }
        }
    }
}
