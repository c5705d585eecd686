package com.zenvetia.jixiang.login;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.b_2;

import java.util.List;

import t7.a_2;

/**
 * 自动装配页面参数的服务
 */
@Keep
public class LoginMobileNumberActivity__TheRouter__Autowired {

    public final static String THEROUTER_APT_VERSION = "1.1.2";
    public final static String TAG = "Created by jdoe, and APT Version is 1.1.2.";

    /**
     * Every service in the list is asked for isFromGuide. If none answers with a non-null value,
     * the field keeps its current value.
     */
    public static void autowiredInject(LoginMobileNumberActivity _target) {
        List<a_2> list = TheRouter.l();
        for (a_2 autowiredService : list) {
            Object serviceObject = autowiredService.a(
            "boolean",
            _target,
            new b_2(  // java doc: No desc.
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
                // The cast unboxes the result. Any answer that is not a Boolean throws
                // ClassCastException, and a later non-null answer overwrites an earlier one.
                _target.isFromGuide = (boolean) serviceObject;
            }
        }
    }
}
