package a;

import android.content.Context;

import androidx.annotation.Keep;

import com.therouter.flow.Digraph;
import com.zenvetia.jixiang.home.HomeDetailActivity;
import com.zenvetia.jixiang.home.HomeDetailActivity__TheRouter__Autowired;
import com.zenvetia.jixiang.login.LoginMobileNumberActivity;
import com.zenvetia.jixiang.login.LoginMobileNumberActivity__TheRouter__Autowired;
import com.zenvetia.jixiang.update.ApkUpdateActivity;
import com.zenvetia.jixiang.update.ApkUpdateActivity__TheRouter__Autowired;
import com.zenvetia.jixiang.video.VideoActivity;
import com.zenvetia.jixiang.video.VideoActivity__TheRouter__Autowired;
import com.zenvetia.jixiang.web.WebViewActivity;
import com.zenvetia.jixiang.web.WebViewActivity__TheRouter__Autowired;

/**
 * What TheRouter's Gradle plugin would generate for this app: TheRouter calls these statics.
 * The app declares no service providers and no flow tasks, so trojan and addFlowTask add none.
 */
@Keep
public final class TheRouterServiceProvideInjecter {

    public static void trojan() {
    }

    public static void addFlowTask(Context context, Digraph digraph) {
    }

    /** Fills the @Autowired fields of the target through its generated class. */
    public static void autowiredInject(Object target) {
        if (target instanceof WebViewActivity) {
            WebViewActivity__TheRouter__Autowired.autowiredInject((WebViewActivity) target);
        } else if (target instanceof VideoActivity) {
            VideoActivity__TheRouter__Autowired.autowiredInject((VideoActivity) target);
        } else if (target instanceof ApkUpdateActivity) {
            ApkUpdateActivity__TheRouter__Autowired.autowiredInject((ApkUpdateActivity) target);
        } else if (target instanceof LoginMobileNumberActivity) {
            LoginMobileNumberActivity__TheRouter__Autowired.autowiredInject((LoginMobileNumberActivity) target);
        } else if (target instanceof HomeDetailActivity) {
            HomeDetailActivity__TheRouter__Autowired.autowiredInject((HomeDetailActivity) target);
        }
    }

    public static void initDefaultRouteMap() {
        RouterMap__TheRouter__534526850.addRoute();
    }
}
