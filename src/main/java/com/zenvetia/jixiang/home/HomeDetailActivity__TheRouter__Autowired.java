/*
 * Fills HomeDetailActivity's customerLink field by asking each autowired parser registered with
 * TheRouter to resolve a String under the key customerLink. Parsers are tried in list order and
 * every non-null result overwrites the field, so the last parser returning a value wins; an empty
 * parser list leaves the field untouched.
 */
package com.zenvetia.jixiang.home;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import java.util.List;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * 自动装配页面参数的服务
 */
@Keep
public class HomeDetailActivity__TheRouter__Autowired {

    public final static String THEROUTER_APT_VERSION = "1.1.2";
    public final static String TAG = "Created by jdoe, and APT Version is 1.1.2.";

    public static void autowiredInject(HomeDetailActivity _target) {
        List<AutowiredParser> list = TheRouter.getParserList();
        for (AutowiredParser autowiredService : list) {
            Object serviceObject = autowiredService.parse(
            "java.lang.String",
            _target,
            new AutowiredItem(  // java doc: No desc.
                "java.lang.String",
                "customerLink",
                0,
                "",
                "com.zenvetia.jixiang.home.HomeDetailActivity",
                "customerLink",
                false,
                "No desc."
                )
            );
            // A null result means this parser found nothing, and the field keeps its current
            // value.
            if (serviceObject != null) {
                _target.customerLink = (java.lang.String) serviceObject;
            }
        }
    }
}
