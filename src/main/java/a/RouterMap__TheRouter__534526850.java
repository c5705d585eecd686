/*
 * Registers a fixed set of eleven page routes with TheRouter. addRoute builds one RouteItem per
 * route and hands each one to RouteMapKt.addRouteItem. The same table is also kept as a JSON
 * string in ROUTERMAP, next to two version strings. The class keeps no instance state; every
 * member is static.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;
import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteMapKt;

@Keep
public class RouterMap__TheRouter__534526850 implements IRouterMapAPT {
    /**
     * TAG embeds the same version text as THEROUTER_APT_VERSION, so if one is changed the other
     * must be changed to match; nothing in this class reads TAG.
     */
    public static final String TAG = "Created by devuser, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";
    /**
     * Each JSON object holds path, className, action, description and an empty params map. The
     * eleven entries follow the same order and path suffixes as the calls in addRoute, so adding a
     * route means editing both places.
     */
    public static final String ROUTERMAP = "[{\"path\":\"http://sunland.com/jixiang/webview\",\"className\":\"com.sunland.jixiang.web.WebViewActivity\",\"action\":\"\",\"description\":\"WebView展示\",\"params\":{}},{\"path\":\"http://sunland.com/jixiang/course_detail_video\",\"className\":\"com.sunland.jixiang.video.VideoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"http://sunland.com/jixiang/user_setting\",\"className\":\"com.sunland.jixiang.user.UserSettingActivity\",\"action\":\"\",\"description\":\"账号设置\",\"params\":{}},{\"path\":\"http://sunland.com/jixiang/user_cancellation_account\",\"className\":\"com.sunland.jixiang.user.UserCancellationAccountActivity\",\"action\":\"\",\"description\":\"注销账号\",\"params\":{}},{\"path\":\"http://sunland.com/jixiang/update\",\"className\":\"com.sunland.jixiang.update.ApkUpdateActivity\",\"action\":\"\",\"description\":\"版本更新\",\"params\":{}},{\"path\":\"http://sunland.com/jixiang/pay_guide\",\"className\":\"com.sunland.jixiang.pay.PayGuideActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"http://sunland.com/jixiang/about_us\",\"className\":\"com.sunland.jixiang.mine.AboutUsActivity\",\"action\":\"\",\"description\":\"关于我们\",\"params\":{}},{\"path\":\"http://sunland.com/jixiang/loginMobileNumber\",\"className\":\"com.sunland.jixiang.login.LoginMobileNumberActivity\",\"action\":\"\",\"description\":\"手机号登录页\",\"params\":{}},{\"path\":\"http://sunland.com/jixiang/course_detail\",\"className\":\"com.sunland.jixiang.home.HomeDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"http://sunland.com/jixiang/course_guide\",\"className\":\"com.sunland.jixiang.course.GuideActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"http://sunland.com/jixiang/main\",\"className\":\"com.sunland.jixiang.MainActivity\",\"action\":\"\",\"description\":\"主界面\",\"params\":{}}]";

    /**
     * Passes one RouteItem per route to RouteMapKt.addRouteItem. The arguments are path, target activity class name,
     * action and description, matching the JSON fields in that order. Action is always empty here,
     * and some descriptions are empty too.
     */
    public static void addRoute() {
        // For this route, the call passes the path, then the WebViewActivity class name, then an
        // empty action, then a non-empty description.
        RouteMapKt.addRouteItem(new RouteItem("http://zenvetia.com/jixiang/webview","com.zenvetia.jixiang.web.WebViewActivity","","WebView展示"));
        // Routes such as this one pass an empty string rather than null when they have no
        // description.
        RouteMapKt.addRouteItem(new RouteItem("http://zenvetia.com/jixiang/course_detail_video","com.zenvetia.jixiang.video.VideoActivity","",""));
        RouteMapKt.addRouteItem(new RouteItem("http://zenvetia.com/jixiang/user_setting","com.zenvetia.jixiang.user.UserSettingActivity","","账号设置"));
        RouteMapKt.addRouteItem(new RouteItem("http://zenvetia.com/jixiang/user_cancellation_account","com.zenvetia.jixiang.user.UserCancellationAccountActivity","","注销账号"));
        RouteMapKt.addRouteItem(new RouteItem("http://zenvetia.com/jixiang/update","com.zenvetia.jixiang.update.ApkUpdateActivity","","版本更新"));
        RouteMapKt.addRouteItem(new RouteItem("http://zenvetia.com/jixiang/pay_guide","com.zenvetia.jixiang.pay.PayGuideActivity","",""));
        RouteMapKt.addRouteItem(new RouteItem("http://zenvetia.com/jixiang/about_us","com.zenvetia.jixiang.mine.AboutUsActivity","","关于我们"));
        RouteMapKt.addRouteItem(new RouteItem("http://zenvetia.com/jixiang/loginMobileNumber","com.zenvetia.jixiang.login.LoginMobileNumberActivity","","手机号登录页"));
        RouteMapKt.addRouteItem(new RouteItem("http://zenvetia.com/jixiang/course_detail","com.zenvetia.jixiang.home.HomeDetailActivity","",""));
        RouteMapKt.addRouteItem(new RouteItem("http://zenvetia.com/jixiang/course_guide","com.zenvetia.jixiang.course.GuideActivity","",""));
        // The last call registers the main screen; the calls are independent, so their order only
        // decides the order in which items are added.
        RouteMapKt.addRouteItem(new RouteItem("http://zenvetia.com/jixiang/main","com.zenvetia.jixiang.MainActivity","","主界面"));
    }
}
