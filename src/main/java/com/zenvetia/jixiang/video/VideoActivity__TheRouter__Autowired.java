/*
 * Fills VideoActivity's videoUrl by asking each autowired parser registered with TheRouter to
 * resolve a String under the key videoUrl. A parser returning null leaves the field as it is.
 * Otherwise its value overwrites any earlier one, so with several parsers the last one that
 * answers decides the URL.
 */
package com.zenvetia.jixiang.video;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import java.util.List;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * 自动装配页面参数的服务
 */
@Keep
public class VideoActivity__TheRouter__Autowired {

    public final static String THEROUTER_APT_VERSION = "1.1.2";
    public final static String TAG = "Created by jdoe, and APT Version is 1.1.2.";

    public static void autowiredInject(VideoActivity _target) {
        List<AutowiredParser> list = TheRouter.getParserList();
        for (AutowiredParser autowiredService : list) {
            Object serviceObject = autowiredService.parse(
            "java.lang.String",
            _target,
            new AutowiredItem(  // java doc: No desc.
                "java.lang.String",
                "videoUrl",
                0,
                "",
                "com.zenvetia.jixiang.video.VideoActivity",
                "videoUrl",
                false,
                "No desc."
                )
            );
            if (serviceObject != null) {
                _target.videoUrl = (java.lang.String) serviceObject;
            }
        }
    }
}
