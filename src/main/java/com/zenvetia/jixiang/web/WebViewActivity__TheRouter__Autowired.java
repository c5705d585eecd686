/*
 * Fills seven WebViewActivity fields (three boolean flags, one Boolean, three Strings) from the
 * autowired parsers registered with TheRouter. The outer loop walks the parsers and, for each one,
 * every field is tried in turn, so a later parser overrides only the fields it resolves while
 * fields it returns null for keep an earlier parser's value. Most keys match their field names;
 * requestAgreement is the exception, feeding isRequestAgreement.
 */
package com.zenvetia.jixiang.web;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import java.util.List;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * 自动装配页面参数的服务
 */
@Keep
public class WebViewActivity__TheRouter__Autowired {

    public final static String THEROUTER_APT_VERSION = "1.1.2";
    public final static String TAG = "Created by jdoe, and APT Version is 1.1.2.";

    public static void autowiredInject(WebViewActivity _target) {
        // An empty parser list skips the loop, and every field keeps the value it held before
        // injection.
        List<AutowiredParser> list = TheRouter.getParserList();
        for (AutowiredParser autowiredService : list) {
            Object serviceObject = autowiredService.parse(
            "boolean",
            _target,
            new AutowiredItem(  // java doc: 是否来源于课程，来源课程需请求Token
                "boolean",
                "isFormCourse",
                0,
                "",
                "com.zenvetia.jixiang.web.WebViewActivity",
                "isFormCourse",
                false,
                "是否来源于课程，来源课程需请求Token"
                )
            );
            // The primitive cast unboxes, so a non-null result that is not a Boolean throws
            // ClassCastException and stops the remaining fields from being filled.
            if (serviceObject != null) {
                _target.isFormCourse = (boolean) serviceObject;
            }
            // serviceObject is reused for each field, and every assignment is guarded by its own
            // null check, so one field's result never leaks into another.
            serviceObject = autowiredService.parse(
            "boolean",
            _target,
            new AutowiredItem(  // java doc: 是否显示关闭按钮
                "boolean",
                "isShowCloseBt",
                0,
                "",
                "com.zenvetia.jixiang.web.WebViewActivity",
                "isShowCloseBt",
                false,
                "是否显示关闭按钮"
                )
            );
            if (serviceObject != null) {
                _target.isShowCloseBt = (boolean) serviceObject;
            }
            serviceObject = autowiredService.parse(
            "boolean",
            _target,
            new AutowiredItem(  // java doc: 是否显示Bar
                "boolean",
                "isShowTitleBar",
                0,
                "",
                "com.zenvetia.jixiang.web.WebViewActivity",
                "isShowTitleBar",
                false,
                "是否显示Bar"
                )
            );
            if (serviceObject != null) {
                _target.isShowTitleBar = (boolean) serviceObject;
            }
            // Unlike the three flags above, this field is the boxed Boolean type and is looked up
            // under requestAgreement rather than its field name isRequestAgreement.
            serviceObject = autowiredService.parse(
            "java.lang.Boolean",
            _target,
            new AutowiredItem(  // java doc: 是否需要获取用户协议
                "java.lang.Boolean",
                "requestAgreement",
                0,
                "",
                "com.zenvetia.jixiang.web.WebViewActivity",
                "isRequestAgreement",
                false,
                "是否需要获取用户协议"
                )
            );
            // The cast keeps the value boxed, with no unboxing step.
            if (serviceObject != null) {
                _target.isRequestAgreement = (java.lang.Boolean) serviceObject;
            }
            // The three String fields follow: a result that is not a String throws
            // ClassCastException at its cast.
            serviceObject = autowiredService.parse(
            "java.lang.String",
            _target,
            new AutowiredItem(  // java doc: No desc.
                "java.lang.String",
                "cacheLongPicUrl",
                0,
                "",
                "com.zenvetia.jixiang.web.WebViewActivity",
                "cacheLongPicUrl",
                false,
                "No desc."
                )
            );
            if (serviceObject != null) {
                _target.cacheLongPicUrl = (java.lang.String) serviceObject;
            }
            serviceObject = autowiredService.parse(
            "java.lang.String",
            _target,
            new AutowiredItem(  // java doc: 加载标题
                "java.lang.String",
                "loadTitle",
                0,
                "",
                "com.zenvetia.jixiang.web.WebViewActivity",
                "loadTitle",
                false,
                "加载标题"
                )
            );
            if (serviceObject != null) {
                _target.loadTitle = (java.lang.String) serviceObject;
            }
            // loadUrl is tried last for each parser, so an exception on an earlier field leaves it
            // unset.
            serviceObject = autowiredService.parse(
            "java.lang.String",
            _target,
            new AutowiredItem(  // java doc: 加载地址
                "java.lang.String",
                "loadUrl",
                0,
                "",
                "com.zenvetia.jixiang.web.WebViewActivity",
                "loadUrl",
                false,
                "加载地址"
                )
            );
            if (serviceObject != null) {
                _target.loadUrl = (java.lang.String) serviceObject;
            }
        }
    }
}
